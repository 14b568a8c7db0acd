// Stand-in for the B4A runtime: File keyword (internal files; the marker dir "AssetsDir" reads the app's assets).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

public class File {
    public static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }

    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try (InputStream in = BA.applicationContext.getAssets().open(name)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, name).exists();
    }

    /** An asset not found under its name is read under the lower-case name. */
    public static InputStream OpenInput(String dir, String name) throws IOException {
        if (!ASSETS.equals(dir)) return new FileInputStream(new java.io.File(dir, name));
        try { return BA.applicationContext.getAssets().open(name); }
        catch (IOException e) { return BA.applicationContext.getAssets().open(name.toLowerCase(Locale.ROOT)); }
    }

    public static byte[] ReadBytes(String dir, String name) throws IOException { return readAll(OpenInput(dir, name)); }

    /** Reads the stream to its end and closes it. */
    public static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    public static String ReadString(String dir, String name) throws IOException {
        return new String(ReadBytes(dir, name), StandardCharsets.UTF_8);
    }

    /** Reads a java.util.Properties-style file (key=value lines) into a Map. */
    public static Map ReadMap(String dir, String name) throws IOException {
        Properties p = new Properties();
        try (InputStream in = OpenInput(dir, name)) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map m = new Map();
        m.Initialize();
        for (String k : p.stringPropertyNames()) m.Put(k, p.getProperty(k));
        return m;
    }
}

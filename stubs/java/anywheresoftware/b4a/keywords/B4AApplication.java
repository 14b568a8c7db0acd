// Stand-in for the B4A runtime: Application keyword (label, version).
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.pm.PackageInfo;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    private static PackageInfo info() {
        try {
            Context c = BA.applicationContext;
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getLabelName() {
        Context c = BA.applicationContext;
        return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
    }

    public static String getVersionName() {
        PackageInfo p = info();
        return p == null || p.versionName == null ? "" : p.versionName;
    }
}

// Stand-in for the B4A HttpUtils2 library: httpjob, one HTTP request run off the main thread, answered by jobdone.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class httpjob {
    /**
     * One daemon thread runs every job, so requests go out one at a time here; HttpUtils2 hands
     * its jobs to an OkHttp client, which can run several at once.
     */
    private static final ExecutorService EXEC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "httpjob");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger PENDING = new AtomicInteger();

    /** Jobs started and not yet handed back to the main thread. */
    public static int pending() { return PENDING.get(); }

    public String _jobname = "", _errormessage = "";
    public boolean _success;
    public Object _target;
    public BA ba;
    public int _responsecode;
    private final Request request = new Request();
    private String method, url;
    private byte[] data, response;
    private Map multiFields;
    private List multiFiles;

    public static class _multipartfiledata {
        public String Dir = "", FileName = "", KeyName = "", ContentType = "";

        public void Initialize() {}
    }

    /** Request settings applied when the job runs. */
    public static class Request {
        final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        String contentType;
        int timeout = 30000;

        public void SetHeader(String k, String v) { headers.put(k, v); }

        public void SetContentType(String ct) { contentType = ct; }
    }

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        _target = target;
        return "";
    }

    public Request _getrequest() { return request; }

    public String _download(String link) { return start("GET", link, null, null); }

    public String _download2(String link, String[] params) {
        StringBuilder sb = new StringBuilder(link);
        for (int i = 0; params != null && i + 1 < params.length; i += 2)
            sb.append(i == 0 ? (link.contains("?") ? "&" : "?") : "&").append(enc(params[i])).append('=').append(enc(params[i + 1]));
        return start("GET", sb.toString(), null, null);
    }

    public String _poststring(String link, String text) { return _postbytes(link, text.getBytes(StandardCharsets.UTF_8)); }

    public String _postbytes(String link, byte[] bytes) { return start("POST", link, bytes, "application/x-www-form-urlencoded"); }

    public String _postmultipart(String link, Map fields, List files) {
        multiFields = fields;
        multiFiles = files;
        return start("POST", link, null, null);
    }

    public String _getstring() { return response == null ? "" : new String(response, StandardCharsets.UTF_8); }

    /**
     * Does nothing because the response stays in memory here; in HttpUtils2 the body is written to
     * a temp file, which GetString reads and Release deletes.
     */
    public String _release() { return ""; }

    private static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (IOException e) { throw new RuntimeException(e); }
    }

    private String start(String m, String link, byte[] body, String ct) {
        method = m;
        url = link;
        data = body;
        if (ct != null) request.contentType = ct;
        PENDING.incrementAndGet();
        BA.handler.post(() -> EXEC.execute(this::run));
        return "";
    }

    private void run() {
        try {
            if (multiFields != null || multiFiles != null) buildMultipart();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(request.timeout);
            c.setReadTimeout(request.timeout);
            c.setRequestMethod(method);
            c.setUseCaches(false);
            for (java.util.Map.Entry<String, String> h : request.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (data != null) {
                if (request.contentType != null) c.setRequestProperty("Content-Type", request.contentType);
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(data.length);
                try (OutputStream out = c.getOutputStream()) { out.write(data); }
            }
            _responsecode = c.getResponseCode();
            InputStream in = _responsecode >= 400 ? c.getErrorStream() : c.getInputStream();
            response = in == null ? new byte[0] : File.readAll(in);
            c.disconnect();
            _success = _responsecode >= 200 && _responsecode < 300;
            _errormessage = _success ? "" : response.length > 0 ? _getstring() : "HTTP " + _responsecode;
        } catch (Exception e) {
            _success = false;
            _errormessage = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        BA.handler.post(this::deliver);
    }

    private void buildMultipart() throws IOException {
        String b = "---------------------------" + Long.toHexString(System.nanoTime());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (multiFields != null && multiFields.IsInitialized())
            for (int i = 0; i < multiFields.getSize(); i++)
                write(out, "--" + b + "\r\nContent-Disposition: form-data; name=\"" + multiFields.GetKeyAt(i) + "\"\r\n\r\n"
                        + BA.ObjectToString(multiFields.GetValueAt(i)) + "\r\n");
        if (multiFiles != null && multiFiles.IsInitialized())
            for (int i = 0; i < multiFiles.getSize(); i++) {
                _multipartfiledata fd = (_multipartfiledata) multiFiles.Get(i);
                java.io.File f = fd.Dir == null || fd.Dir.isEmpty() ? new java.io.File(fd.FileName) : new java.io.File(fd.Dir, fd.FileName);
                String ct = fd.ContentType == null || fd.ContentType.isEmpty() ? "application/octet-stream" : fd.ContentType;
                write(out, "--" + b + "\r\nContent-Disposition: form-data; name=\"" + fd.KeyName + "\"; filename=\"" + f.getName()
                        + "\"\r\nContent-Type: " + ct + "\r\n\r\n");
                out.write(File.ASSETS.equals(fd.Dir) ? File.ReadBytes(fd.Dir, fd.FileName) : File.ReadBytes(f.getParent(), f.getName()));
                write(out, "\r\n");
            }
        write(out, "--" + b + "--\r\n");
        data = out.toByteArray();
        request.contentType = "multipart/form-data; boundary=" + b;
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
    }

    /** On the main thread: raises jobdone(this) to the target, queued while the target's activity is paused. */
    private void deliver() {
        PENDING.decrementAndGet();
        final BA t = _target instanceof Class ? (BA) BA.staticField((Class<?>) _target, "processBA")
                : _target instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) _target).ba : ba;
        if (t == null) {
            BA.LogInfo("jobdone dropped, no target: " + _jobname);
            return;
        }
        Runnable r = () -> t.raiseEvent2(this, true, "jobdone", false, this);
        if (t.isActivityPaused()) BA.addDelayed(t.root().className, r, false);
        else r.run();
    }
}

// Stand-in for the app's HTTP API (the real server can't be had): in-memory data, sessions, uploads, charges.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.zip.*;
import static java.nio.charset.StandardCharsets.*;

@SuppressWarnings("unchecked")
public class StubServer {
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final Object NOT_FOUND = new Object();
    static final String JSON_TYPE = "application/json; charset=utf-8";
    static final List<String> JOB_KEYS = List.of("title", "number", "salary", "requirement", "workplace", "sex", "area",
            "areaId", "category", "typeId", "startDate", "endDate", "payMethod", "timeType", "hoursPerDay", "longitude", "latitude");
    static final Set<String> NUM_KEYS = Set.of("number", "salary", "category", "payMethod", "timeType", "hoursPerDay", "longitude", "latitude");
    static final Set<String> LOCKED = Set.of("id", "password", "isStudent", "isCompany", "level", "credit", "availableCredit",
            "frozeCredit", "loginname", "opAt", "opAtStr", "createTime");
    static final Set<String> PRIVATE = Set.of("jobCollections", "sysmsgs", "users", "jobApplications", "jobs",
            "EmployeeRatings", "EmployerRatings", "consults");
    static final Map<String, Object> USER_DEF = mk("username", "", "name", "", "mobile", "", "avatar", "", "alipay", "", "sex", "",
            "birthday", "", "graduated", false, "school", "", "education", "", "major", "", "entrance", "", "address", "",
            "idCard", "", "idCardUrl", "", "studentCardUrl", "", "isStudent", false, "isCompany", false, "level", 1L, "credit", 0L,
            "availableCredit", 0L, "frozeCredit", 0L, "loginname", "", "opAt", 0L, "opAtStr", "", "createTime", "");
    static final Map<String, Object> JOB_DEF = mk("good", false, "titleImageThumb", "", "titleImage", "", "requirement", "",
            "workplace", "", "sex", "不限", "payMethod", 0L, "timeType", 0L, "hoursPerDay", 8L, "topTime", 0L, "delFlag", false,
            "enabled", true, "bus", "", "publishTime", "", "state", 2L, "chargeState", 1L, "latitude", 0.0, "longitude", 0.0,
            "opAt", 0L, "opAtStr", "", "createTime", "");

    private final int wantedPort;
    private final Path dataFile;
    private HttpServer http;
    private Map<String, Object> db;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 1000;

    public StubServer(int port, Path dataFile) { this.wantedPort = port; this.dataFile = dataFile; }

    public synchronized void start() throws IOException {
        db = (Map<String, Object>) Json.parse(Files.readString(dataFile, UTF_8));
        for (Map<String, Object> u : rows("users")) USER_DEF.forEach(u::putIfAbsent);
        for (Map<String, Object> j : rows("jobs")) JOB_DEF.forEach(j::putIfAbsent);
        for (String k : List.of("users", "jobs", "areas", "jobTypes", "applications", "collections", "ratings", "points",
                "sysmsgs", "consults", "helps", "stuinfos")) db.putIfAbsent(k, new ArrayList<>());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public final List<Req> received = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void stop() { if (http != null) http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    public synchronized Map<String, Object> data() { return db; }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18089,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
        s.start();
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    /** A request as the server received it (the tests read them from {@link #received}). */
    public static final class Req {
        public String method, path, sid, setCookie;
        String[] seg;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            seg = path.split("/");
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (ct.toLowerCase().startsWith("multipart/") && bm.find()) multipart(body, bm.group(1));
            else if (body.length > 0) form(new String(body, UTF_8));
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String c : h.split(";")) if (c.trim().startsWith("sid=")) sid = c.trim().substring(4);
        }

        void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int e = kv.indexOf('=');
                if (e < 0) p.put(URLDecoder.decode(kv, UTF_8), "");
                else p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
            }
        }

        void multipart(byte[] b, String boundary) {
            for (String part : new String(b, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), body = part.substring(h + 4);
                if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
                Matcher n = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                byte[] bytes = body.getBytes(ISO_8859_1);
                if (f.find()) { files.put(n.group(1), bytes); fileNames.put(n.group(1), f.group(1)); }
                else p.put(n.group(1), new String(bytes, UTF_8));
            }
        }

        String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                String key = path.substring(5);
                byte[] b;
                synchronized (this) { b = uploads.get(key); }
                send(ex, 200, key.matches("(?i).*\\.jpe?g") && b != null ? "image/jpeg" : "image/png", b != null ? b : png(64, 64, 0x808080 | key.hashCode() & 0x7f7f7f));
                return;
            }
            Req r = new Req(ex);
            received.add(r);
            Object out;
            try {
                synchronized (this) { out = route(r); }
                if (out == NOT_FOUND) { send(ex, 404, JSON_TYPE, Json.write(mk("code", 404, "msg", "not found")).getBytes(UTF_8)); return; }
                out = mk("code", 0, "msg", "", "data", out);
            } catch (Fail f) {
                out = f.code == 99 ? mk("code", 99, "msg", f.getMessage()) : mk("code", f.code, "msg", f.getMessage(), "data", null);
            }
            if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            send(ex, 200, JSON_TYPE, Json.write(out).getBytes(UTF_8));
        } catch (Exception e) {
            send(ex, 500, JSON_TYPE, Json.write(mk("code", 500, "msg", String.valueOf(e))).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private Object route(Req r) {
        String[] s = r.seg;
        int n = s.length;
        if (n < 2) return NOT_FOUND;
        boolean get = r.method.equals("GET"), post = r.method.equals("POST");
        String b = s[1], c = n > 2 ? s[2] : "", d = n > 3 ? s[3] : null;
        Map<String, Object> u = session(r);
        if (s[0].equals("public")) {
            if (b.equals("links") && n == 3 && get) {
                List<Object> l = (List<Object>) ((Map<String, Object>) db.get("links")).get(c);
                return l == null ? NOT_FOUND : mk("pageNo", 1, "pageSize", l.size(), "type", c, "list", l);
            }
            if (b.equals("jobs") && n == 3 && get) {
                if (Set.of("good", "new", "like", "list", "kw").contains(c)) return jobList(r, c, u);
                return jobView(must(find("jobs", c), "职位不存在"), u);
            }
            if (b.equals("areas") && c.equals("citiesAndDistricts") && n == 3 && get) return db.get("areas");
            if (b.equals("jobTypes") && n == 2 && get) return db.get("jobTypes");
            if (b.equals("conf") && n == 2 && get) return db.get("conf");
            if (b.equals("helps") && n == 2 && get) return page(r, rows("helps"), 50);
            if (b.equals("EmployeeRatings") && c.equals("received") && n == 4 && get)
                return page(r, ratings("employee", x -> d.equals(x.get("employerId"))), 20);
            if (b.equals("users") && c.equals("login") && n == 3 && post) return login(r);
            if (b.equals("users") && c.equals("register") && n == 3 && post) return register(r);
            return NOT_FOUND;
        }
        if (!s[0].equals("private") || !PRIVATE.contains(b)) return NOT_FOUND;
        if (u == null) throw new Fail(99, "登录状态过期");
        String uid = str(u.get("id"));
        switch (b) {
            case "jobCollections":
                if (c.equals("my") && n == 3 && get) {
                    List<Object> l = new ArrayList<>();
                    for (Map<String, Object> x : rows("collections")) {
                        Map<String, Object> j = find("jobs", str(x.get("jobId")));
                        if (uid.equals(x.get("userId")) && j != null) l.add(jobView(j, u));
                    }
                    Collections.reverse(l);
                    return page(r, l, 20);
                }
                if (post && (n == 2 || c.equals("cancel") && n == 3)) {
                    String jid = r.get("jobId");
                    must(find("jobs", jid), "职位不存在");
                    rows("collections").removeIf(x -> uid.equals(x.get("userId")) && jid.equals(x.get("jobId")));
                    if (n == 2) rows("collections").add(mk("userId", uid, "jobId", jid, "opAtStr", now()));
                    return null;
                }
                break;
            case "sysmsgs":
                if (c.equals("my") && n == 3 && get) {
                    List<Map<String, Object>> l = new ArrayList<>();
                    for (Map<String, Object> x : rows("sysmsgs")) if (str(x.get("userId")).isEmpty() || uid.equals(x.get("userId"))) l.add(x);
                    desc(l, "opAtStr");
                    Map<String, Object> res = page(r, l, 20);
                    res.put("unread", l.stream().filter(x -> !truthy(x.get("read"))).count());
                    return res;
                }
                break;
            case "users": return users(r, u, c, d, n, get, post);
            case "jobApplications": return applications(r, u, c, d, n, get, post);
            case "jobs": return jobs(r, u, c, d, n, get, post);
            case "EmployeeRatings":
            case "EmployerRatings": {
                String kind = b.equals("EmployeeRatings") ? "employee" : "employer";
                if (c.equals("my") && n == 3 && get)
                    return page(r, ratings(kind, x -> uid.equals(x.get("employeeId")) || uid.equals(x.get("employerId"))), 20);
                if (n == 2 && post) return rate(r, uid, kind);
                break;
            }
            case "consults":
                if (c.equals("my") && n == 3 && get) {
                    String ty = r.get("type");
                    List<Map<String, Object>> l = new ArrayList<>();
                    for (Map<String, Object> x : rows("consults"))
                        if (uid.equals(x.get("userId")) && (ty.isEmpty() || ty.equals(str(x.get("type"))))) l.add(x);
                    desc(l, "opAtStr");
                    return page(r, l, 20);
                }
                break;
        }
        return NOT_FOUND;
    }

    private Object login(Req r) {
        Map<String, Object> u = one("users", x -> r.get("mobile").equals(x.get("mobile")));
        if (r.get("mobile").isEmpty() || r.get("password").isEmpty()) throw new Fail(1, "请输入手机号和密码");
        if (u == null) throw new Fail(1, "用户不存在");
        if (!r.get("password").equals(u.get("password"))) throw new Fail(1, "密码错误");
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, str(u.get("id")));
        r.setCookie = "sid=" + sid + "; Path=/";
        return mk("sid", sid, "user", pub(u));
    }

    private Object register(Req r) {
        String mobile = r.get("mobile"), pw = r.get("password");
        if (!mobile.matches("1\\d{10}")) throw new Fail(1, "手机号格式错误");
        if (pw.length() < 6) throw new Fail(1, "密码至少6位");
        if (one("users", x -> mobile.equals(x.get("mobile"))) != null) throw new Fail(1, "该手机号已注册");
        Map<String, Object> u = new LinkedHashMap<>(USER_DEF);
        u.putAll(mk("id", newId("u"), "username", "用户" + mobile.substring(7), "mobile", mobile, "password", pw, "loginname", mobile,
                "isStudent", truthy(r.get("isStudent")), "opAt", epoch(), "opAtStr", now(), "createTime", today()));
        rows("users").add(u);
        return pub(u);
    }

    private Object users(Req r, Map<String, Object> u, String c, String d, int n, boolean get, boolean post) {
        String uid = str(u.get("id"));
        if (c.equals("profile") && n == 3 && get) return pub(u);
        if (c.equals("profile") && n == 3 && post) {
            String mob = r.get("mobile");
            if (!mob.isEmpty() && one("users", x -> mob.equals(x.get("mobile")) && x != u) != null) throw new Fail(1, "手机号已被使用");
            r.p.forEach((k, v) -> { if (!LOCKED.contains(k)) u.put(k, conv(u.get(k), v)); });
            return pub(u);
        }
        String field = Map.of("avatar", "avatar", "idcard", "idCardUrl", "stucard", "studentCardUrl").get(c);
        if (field != null && n == 3 && post) {
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) throw new Fail(1, "没有上传文件");
            String fn = r.fileNames.getOrDefault("file", ""), ext = fn.matches("(?i).*\\.(png|jpe?g|gif)") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".jpg";
            String path = "upload/" + newId("f") + ext;
            uploads.put(path, f);
            u.put(field, path);
            return path;
        }
        if (c.equals("company") && n == 4 && get) {
            Map<String, Object> co = new LinkedHashMap<>(pub(must(find("users", d), "公司不存在")));
            co.put("opBy", co.get("id"));
            co.put("name", name(co));
            return co;
        }
        if (c.equals("stuinfo") && n == 3) {
            Map<String, Object> si = one("stuinfos", x -> uid.equals(x.get("userId")));
            if (get) return si != null ? si : mk("id", "", "userId", uid, "userName", u.get("username"), "realName", "", "mobile", u.get("mobile"),
                    "state", 0, "complete", false, "opAt", 0, "opAtStr", "", "createTime", "", "opBy", uid, "delFlag", false, "enabled", true);
            if (!post) return NOT_FOUND;
            if (r.get("realName").isEmpty() || r.get("mobile").isEmpty()) throw new Fail(1, "请填写姓名和手机号");
            if (si == null) rows("stuinfos").add(si = mk("id", newId("s"), "userId", uid, "userName", u.get("username"), "createTime", today(),
                    "opBy", uid, "delFlag", false, "enabled", true));
            si.putAll(mk("realName", r.get("realName"), "mobile", r.get("mobile"), "state", 1L, "complete", true, "opAt", epoch(), "opAtStr", now()));
            return si;
        }
        if (c.equals("points") && n == 3 && get) {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : rows("points")) if (uid.equals(x.get("userId"))) l.add(x);
            desc(l, "opAtStr");
            return page(r, l, 10);
        }
        if (c.equals("withdraw") && n == 3 && post) {
            long amount, avail = (long) num(u.get("availableCredit"));
            try { amount = Long.parseLong(r.get("amount")); } catch (NumberFormatException e) { throw new Fail(1, "提现金额格式错误"); }
            if (str(u.get("alipay")).isEmpty()) throw new Fail(1, "请先设置支付宝账号");
            if (amount < 1 || amount > avail) throw new Fail(1, "提现金额超出可用余额");
            u.putAll(mk("availableCredit", avail - amount, "frozeCredit", (long) num(u.get("frozeCredit")) + amount));
            rows("points").add(mk("id", newId("p"), "userId", uid, "reason", "提现", "growth", "-" + amount, "opAt", epoch(), "opAtStr", now()));
            return pub(u);
        }
        return NOT_FOUND;
    }

    private Object applications(Req r, Map<String, Object> u, String c, String d, int n, boolean get, boolean post) {
        String uid = str(u.get("id"));
        if (n == 2 && post) {
            Map<String, Object> j = must(find("jobs", r.get("jobId")), "职位不存在");
            boolean stu = truthy(u.get("isStudent")), zone = num(j.get("category")) == 4;
            if (stu && !zone) throw new Fail(1, "您的账户只能参与学生专区的职位");
            if (!stu && zone) throw new Fail(1, "您的账户不能参加学生专区的职位");
            if (uid.equals(j.get("opBy"))) throw new Fail(1, "不能报名自己发布的职位");
            if (num(j.get("state")) != 2) throw new Fail(1, "职位未发布");
            if (expired(j)) throw new Fail(1, "职位已结束");
            if (hired(j).size() >= num(j.get("number"))) throw new Fail(1, "职位已招满");
            if (appOf(uid, str(j.get("id"))) != null) throw new Fail(1, "您已报名该职位");
            Map<String, Object> a = mk("id", newId("a"), "jobId", j.get("id"), "employeeId", uid, "employerId", j.get("opBy"), "state", 0L,
                    "employeeRated", false, "employerRated", false, "createTime", today(), "opAt", epoch(), "opAtStr", now());
            rows("applications").add(a);
            return appView(a);
        }
        if ((c.equals("my") || c.equals("received")) && n == 3 && get) {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : rows("applications")) {
                Map<String, Object> j = find("jobs", str(a.get("jobId")));
                if (c.equals("my") ? uid.equals(a.get("employeeId")) : j != null && uid.equals(j.get("opBy"))) l.add(appView(a));
            }
            Collections.reverse(l);
            Map<String, Object> res = page(r, l, 20);
            res.put("type", c);
            return res;
        }
        if ((c.equals("accept") || c.equals("reject")) && n == 4 && post) {
            Map<String, Object> a = must(find("applications", d), "申请不存在"), j = find("jobs", str(a.get("jobId")));
            if (j == null || !uid.equals(j.get("opBy"))) throw new Fail(1, "无权操作该申请");
            if (num(a.get("state")) != 0) throw new Fail(1, "该申请已处理");
            if (c.equals("accept") && hired(j).size() >= num(j.get("number"))) throw new Fail(1, "职位已招满");
            a.putAll(mk("state", c.equals("accept") ? 1L : 9L, "opAt", epoch(), "opAtStr", now()));
            rows("sysmsgs").add(mk("id", newId("m"), "userId", a.get("employeeId"), "content", "您报名的职位《" + j.get("title") + "》" +
                    (c.equals("accept") ? "已被录用" : "未被录用"), "opAtStr", now(), "read", false));
            return appView(a);
        }
        return NOT_FOUND;
    }

    private Object jobs(Req r, Map<String, Object> u, String c, String d, int n, boolean get, boolean post) {
        String uid = str(u.get("id"));
        if (c.equals("my") && n == 3 && get) {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> j : rows("jobs")) if (uid.equals(j.get("opBy"))) l.add(jobView(j, u));
            desc(l, "createTime");
            Map<String, Object> res = page(r, l, 20);
            res.put("type", "my");
            return res;
        }
        if (c.equals("v1") && n == 3 && post) {
            Map<String, Object> j = new LinkedHashMap<>(JOB_DEF);
            j.putAll(mk("id", newId("j"), "opBy", uid, "state", 0L, "chargeState", 0L, "titleImageThumb", "thumb/job.png",
                    "createTime", today(), "opAt", epoch(), "opAtStr", now()));
            setJob(j, r);
            for (String k : List.of("title", "number", "salary", "category", "typeId", "startDate", "endDate"))
                if (str(j.get(k)).isEmpty()) throw new Fail(1, "缺少参数:" + k);
            rows("jobs").add(j);
            return mk("charge", charge(j), "job", jobView(j, u));
        }
        if (c.equals("update") && n == 3 && post) {
            Map<String, Object> j = must(find("jobs", r.get("id")), "职位不存在");
            if (!uid.equals(j.get("opBy"))) throw new Fail(1, "无权修改该职位");
            setJob(j, r);
            if (num(j.get("state")) == 3) j.put("state", 1L);
            j.putAll(mk("opAt", epoch(), "opAtStr", now()));
            return jobView(j, u);
        }
        if (c.equals("charge") && n == 4 && get) {
            Map<String, Object> j = must(find("jobs", d), "职位不存在");
            if (!uid.equals(j.get("opBy"))) throw new Fail(1, "无权操作该职位");
            if (num(j.get("chargeState")) == 1) throw new Fail(1, "该职位已支付");
            return mk("charge", charge(j), "job", jobView(j, u));
        }
        return NOT_FOUND;
    }

    private void setJob(Map<String, Object> j, Req r) {
        for (String k : JOB_KEYS) {
            if (!r.p.containsKey(k)) continue;
            String v = r.get(k);
            if (!NUM_KEYS.contains(k)) { j.put(k, v); continue; }
            try { j.put(k, number(v)); }
            catch (NumberFormatException e) { throw new Fail(1, "参数格式错误:" + k); }
        }
        long cat = (long) num(j.get("category"));
        if (j.containsKey("category") && (cat < 1 || cat > 4)) throw new Fail(1, "参数格式错误:category");
        if (j.containsKey("number") && num(j.get("number")) < 1) throw new Fail(1, "招聘人数至少为1");
        if (str(j.get("endDate")).compareTo(str(j.get("startDate"))) < 0) throw new Fail(1, "结束日期早于开始日期");
        Map<String, Object> ty = find("jobTypes", str(j.get("typeId")));
        if (ty != null) j.put("typeName", ty.get("name"));
    }

    private String charge(Map<String, Object> j) {
        String id = "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        j.put("chargeId", id);
        long amount = Math.max(1, Math.round(num(j.get("number")) * num(j.get("salary")) * 100));
        return Json.write(mk("id", id, "object", "charge", "livemode", false, "paid", false, "amount", amount, "currency", "cny",
                "channel", "alipay", "order_no", j.get("id"), "subject", "职位发布", "body", j.get("title"), "created", epoch()));
    }

    private Object rate(Req r, String uid, String kind) {
        Map<String, Object> a = must(find("applications", r.get("applicationId")), "申请不存在");
        boolean byEmployee = kind.equals("employee");
        if (!uid.equals(a.get(byEmployee ? "employeeId" : "employerId"))) throw new Fail(1, "无权评价");
        if (num(a.get("state")) != 1) throw new Fail(1, "只能评价已录用的兼职");
        if (truthy(a.get(kind + "Rated"))) throw new Fail(1, "已经评价过了");
        if (r.get("comment").isEmpty()) throw new Fail(1, "请填写评价内容");
        double rating;
        try { rating = Double.parseDouble(r.get("rating")); } catch (NumberFormatException e) { rating = 5; }
        Map<String, Object> x = mk("id", newId("r"), "kind", kind, "applicationId", a.get("id"), "employeeId", a.get("employeeId"),
                "employerId", a.get("employerId"), "rating", rating, "comment", r.get("comment"), "opAt", epoch(), "opAtStr", now());
        rows("ratings").add(x);
        a.putAll(mk(kind + "Rated", true, kind + "RatingId", x.get("id")));
        return rateView(x);
    }

    private Map<String, Object> jobList(Req r, String type, Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        String sex = r.get("sex"), kw = r.get("kw");
        for (Map<String, Object> j : rows("jobs")) {
            if (num(j.get("state")) != 2 || !inArea(j, r.get("areaId"))) continue;
            if (type.equals("good") && !truthy(j.get("good")) || type.equals("like") && truthy(j.get("good"))) continue;
            if (!r.get("typeId").isEmpty() && !r.get("typeId").equals(str(j.get("typeId")))) continue;
            if (!r.get("category").isEmpty() && !r.get("category").equals(str(j.get("category")))) continue;
            if (!sex.isEmpty() && !sex.equals("不限") && !sex.equals(j.get("sex")) && !"不限".equals(j.get("sex"))) continue;
            if (!kw.isEmpty() && !(str(j.get("title")) + str(j.get("requirement")) + str(j.get("workplace")) + str(j.get("typeName"))).contains(kw)) continue;
            l.add(jobView(j, u));
        }
        l.sort(Comparator.comparing((Map<String, Object> x) -> truthy(x.get("expired")))
                .thenComparing(x -> str(x.get("createTime")), Comparator.reverseOrder()));
        Map<String, Object> res = page(r, l, 20);
        res.put("type", type);
        return res;
    }

    private boolean inArea(Map<String, Object> j, String areaId) {
        if (areaId.isEmpty() || areaId.equals(j.get("areaId"))) return true;
        Map<String, Object> a = find("areas", str(j.get("areaId")));
        return a != null && areaId.equals(a.get("pid"));
    }

    private Map<String, Object> jobView(Map<String, Object> j, Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(j);
        String id = str(j.get("id")), uid = u == null ? "" : str(u.get("id"));
        List<String> names = hired(j);
        Map<String, Object> co = find("users", str(j.get("opBy"))), ty = find("jobTypes", str(j.get("typeId")));
        v.put("expired", expired(j));
        v.put("fullHired", names.size() >= num(j.get("number")));
        v.put("employeeNames", String.join(",", names));
        v.put("userName", co == null ? "" : name(co));
        v.put("typeName", ty == null ? "" : ty.get("name"));
        v.put("type", v.get("typeName"));
        v.put("collected", one("collections", x -> uid.equals(x.get("userId")) && id.equals(x.get("jobId"))) != null);
        v.put("applied", appOf(uid, id) != null);
        v.remove("chargeId");
        return v;
    }

    private Map<String, Object> appView(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a), j = find("jobs", str(a.get("jobId")));
        Map<String, Object> e = find("users", str(a.get("employeeId"))), er = find("users", str(a.get("employerId")));
        Map<String, Object> res = new LinkedHashMap<>();
        if (e != null) {
            for (String k : List.of("sex", "birthday", "school", "education", "major", "entrance", "graduated", "mobile", "address", "idCard"))
                if (!str(e.get(k)).isEmpty()) res.put(k, e.get(k));
            res.putAll(mk("id", "rs_" + e.get("id"), "userId", e.get("id"), "userName", e.get("username"), "name", name(e)));
        }
        v.putAll(mk("job", j == null ? mk() : jobView(j, e), "jobName", j == null ? "" : j.get("title"), "expired", j != null && expired(j),
                "startDate", j == null ? "" : j.get("startDate"), "endDate", j == null ? "" : j.get("endDate"),
                "employee", e == null ? mk() : pub(e), "employeeName", e == null ? "" : name(e), "userName", e == null ? "" : name(e),
                "imgurl", e == null ? "" : e.get("avatar"), "resume", res, "resumeId", res.getOrDefault("id", ""),
                "employerName", er == null ? "" : name(er), "mstate", a.get("state")));
        return v;
    }

    private List<Map<String, Object>> ratings(String kind, Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : rows("ratings")) if (kind.equals(x.get("kind")) && f.test(x)) l.add(rateView(x));
        desc(l, "opAtStr");
        return l;
    }

    private Map<String, Object> rateView(Map<String, Object> x) {
        Map<String, Object> v = new LinkedHashMap<>(x), a = find("applications", str(x.get("applicationId")));
        Map<String, Object> j = a == null ? null : find("jobs", str(a.get("jobId")));
        Map<String, Object> ee = find("users", str(x.get("employeeId"))), er = find("users", str(x.get("employerId")));
        v.putAll(mk("jobApplication", mk("id", x.get("applicationId"), "jobId", j == null ? "" : j.get("id"), "jobName", j == null ? "" : j.get("title")),
                "employer", brief(er), "employee", brief(ee), "employerName", name(er), "employeeName", name(ee),
                "userName", name("employee".equals(x.get("kind")) ? ee : er)));
        return v;
    }

    private Map<String, Object> brief(Map<String, Object> u) { return u == null ? mk() : mk("id", u.get("id"), "username", name(u), "avatar", u.get("avatar")); }

    private Map<String, Object> pub(Map<String, Object> u) { Map<String, Object> v = new LinkedHashMap<>(u); v.remove("password"); return v; }

    private static String name(Map<String, Object> u) {
        return u == null ? "" : str(u.get("username"));
    }

    private List<String> hired(Map<String, Object> j) {
        List<String> l = new ArrayList<>();
        for (Map<String, Object> a : rows("applications"))
            if (str(j.get("id")).equals(a.get("jobId")) && num(a.get("state")) == 1) l.add(name(find("users", str(a.get("employeeId")))));
        return l;
    }

    private Map<String, Object> appOf(String uid, String jobId) {
        return one("applications", a -> !uid.isEmpty() && uid.equals(a.get("employeeId")) && jobId.equals(a.get("jobId")));
    }

    private static boolean expired(Map<String, Object> j) { String e = str(j.get("endDate")); return !e.isEmpty() && e.compareTo(today()) < 0; }

    private Map<String, Object> session(Req r) {
        String uid = r.sid == null ? null : sessions.get(r.sid);
        return uid == null ? null : find("users", uid);
    }

    private static <T extends Map<String, Object>> void desc(List<T> l, String k) { l.sort((x, y) -> str(y.get(k)).compareTo(str(x.get(k)))); }

    private List<Map<String, Object>> rows(String table) { return (List<Map<String, Object>>) db.get(table); }

    private Map<String, Object> find(String table, String id) { return one(table, x -> id != null && id.equals(str(x.get("id")))); }

    private Map<String, Object> one(String table, Predicate<Map<String, Object>> f) {
        for (Map<String, Object> x : rows(table)) if (f.test(x)) return x;
        return null;
    }

    private static <T> T must(T v, String msg) { if (v == null) throw new Fail(1, msg); return v; }

    private static Map<String, Object> page(Req r, List<?> all, int def) {
        int no = Math.max(1, intParam(r, "pageNo", 1)), size = Math.max(1, intParam(r, "pageSize", def));
        int from = (int) Math.min(all.size(), (long) (no - 1) * size), to = Math.min(all.size(), from + size);
        return mk("pageNo", no, "pageSize", size, "total", all.size(), "list", new ArrayList<>(all.subList(from, to)));
    }

    private static int intParam(Req r, String k, int def) {
        try { return Integer.parseInt(r.get(k)); } catch (NumberFormatException e) { return def; }
    }

    private static Object conv(Object old, String v) {
        if (old instanceof Boolean) return truthy(v);
        if (old instanceof Number) try { return number(v); } catch (NumberFormatException e) { return old; }
        return v;
    }

    private static Object number(String v) { return v.matches("-?\\d+") ? (Object) Long.parseLong(v) : (Object) Double.parseDouble(v); }

    static Map<String, Object> mk(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Number && ((Number) o).doubleValue() == Math.rint(((Number) o).doubleValue())) return String.valueOf(((Number) o).longValue());
        return o.toString();
    }

    static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try { return Double.parseDouble(str(o)); } catch (NumberFormatException e) { return 0; }
    }

    static boolean truthy(Object o) { return o instanceof Boolean ? (Boolean) o : Set.of("true", "1").contains(str(o).toLowerCase()); }

    private String newId(String prefix) { return prefix + (++seq); }

    static String today() { return LocalDate.now().toString(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    static long epoch() { return System.currentTimeMillis() / 1000; }

    // placeholder image for sample paths: a w x h one-colour RGB PNG
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), o = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) { raw.write(rgb >> 16 & 255); raw.write(rgb >> 8 & 255); raw.write(rgb & 255); }
            }
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
            o.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(o, "IDAT", z.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return o.toByteArray();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] tb = type.getBytes(ISO_8859_1);
        crc.update(tb); crc.update(data);
        o.write(ByteBuffer.allocate(4).putInt(data.length).array()); o.write(tb); o.write(data);
        o.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

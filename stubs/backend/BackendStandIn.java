// Stand-in for the app's backend server (Constants.baseUrl: the /im/** API, file upload and payment services), in memory on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement for the server behind ApiService: a route table (method + path
 * pattern → handler), state in memory, answers as BaseResponse JSON {code, msg, data}. The token
 * in the Authorization header names the user; an unknown token answers code 401. Payments stay
 * unpaid until a test calls {@link #markOrderPaid(String)}.
 */
public class BackendStandIn {

    static final String OK = "操作成功！";

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A BaseResponse as sent. */
    static final class Resp {
        final int code;
        final String msg;
        final Object data;

        Resp(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A stored record; its keys are the JSON field names of the bean it is sent as. */
    static final class Rec extends LinkedHashMap<String, Object> {
        Rec with(String k, Object v) {
            put(k, v);
            return this;
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        long l(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).longValue();
            return v == null || v.toString().isEmpty() ? 0 : (long) Double.parseDouble(v.toString());
        }

        double d(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).doubleValue();
            return v == null || v.toString().isEmpty() ? 0 : Double.parseDouble(v.toString());
        }

        Rec copy() {
            Rec r = new Rec();
            r.putAll(this);
            return r;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.open = open;
            this.handler = handler;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ServerSocket fileHost;
    private ExecutorService executor;
    private long nextId = 1000;

    // accounts
    final Map<Long, Rec> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Long> replacedTokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    // every other kind of record, by table name
    final Map<String, List<Rec>> tables = new HashMap<>();
    // server settings (prices, rates, texts) a test may change with setConfig
    final Rec config = new Rec();
    // files served back: path → bytes
    final Map<String, byte[]> files = new HashMap<>();
    // version info a test can set
    Rec latestVersion;

    public static BackendStandIn start() {
        return start(0);
    }

    public static BackendStandIn start(int port) {
        BackendStandIn b = new BackendStandIn();
        Accounts.register(b);
        Social.register(b);
        Business.register(b);
        Content.register(b);
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.server.createContext("/", b::serve);
        b.executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        try {
            if (fileHost != null) fileHost.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendStandIn b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.baseUrl());
    }

    // ---- test hooks ----

    /** The last code sendCode issued for this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Stands in for the payment service confirming an order: only a test calls this. */
    public synchronized boolean markOrderPaid(String outTradeNo) {
        return Business.markPaid(this, outTradeNo);
    }

    /** The outTradeNo of the newest order (paid or not), or null. */
    public synchronized String lastOrderNo() {
        List<Rec> orders = t("orders");
        return orders.isEmpty() ? null : orders.get(orders.size() - 1).s("outTradeNo");
    }

    /** The version getVersion answers from now on; the apk bytes are served at its url. */
    public synchronized void setLatestVersion(int versionCode, String versionName, String content, String isUpdate, byte[] apk) {
        String path = "/files/online_" + versionName + ".apk";
        files.put(path, apk);
        latestVersion = new Rec().with("versionCode", String.valueOf(versionCode)).with("versionName", versionName)
                .with("content", content).with("isUpdate", isUpdate).with("url", fileHostUrl() + path.substring(1));
    }

    /**
     * The download host of the update file, answering a Range with 206 as a file host does. The JDK's HttpServer
     * writes the header as "Content-length", and the download library looks it up in the header map by
     * "Content-Length", so this host writes its own answer.
     */
    private String fileHostUrl() {
        try {
            if (fileHost == null) {
                fileHost = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
                executor.execute(() -> {
                    while (!fileHost.isClosed()) {
                        try {
                            Socket s = fileHost.accept();
                            executor.execute(() -> sendFile(s));
                        } catch (IOException ignored) {
                        }
                    }
                });
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "http://127.0.0.1:" + fileHost.getLocalPort() + "/";
    }

    private void sendFile(Socket s) {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String request = in.readLine();
            String range = null;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase().startsWith("range: bytes=")) range = line.substring(13).trim();
            }
            if (request == null) return;
            String[] parts = request.split(" ");
            byte[] f;
            synchronized (this) {
                f = files.get(decode(parts[1]));
            }
            String head;
            int from = 0, to = f == null ? -1 : f.length - 1;
            if (f == null) {
                head = "HTTP/1.1 404 Not Found";
            } else if (range != null) {
                String[] fromTo = range.split("-", 2);
                from = Integer.parseInt(fromTo[0]);
                if (!fromTo[1].isEmpty()) to = Math.min(to, Integer.parseInt(fromTo[1]));
                head = "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + f.length;
            } else {
                head = "HTTP/1.1 200 OK";
            }
            head += "\r\nContent-Type: " + contentType(parts[1]) + "\r\nAccept-Ranges: bytes\r\nContent-Length: " + (to - from + 1)
                    + "\r\nConnection: close\r\n\r\n";
            OutputStream out = socket.getOutputStream();
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            if (f != null && !"HEAD".equals(parts[0])) out.write(f, from, to - from + 1);
            out.flush();
        } catch (IOException ignored) {
        }
    }

    /** The user id of a registered phone, or 0. */
    public synchronized long userIdOf(String phone) {
        Rec u = Accounts.byPhone(this, phone);
        return u == null ? 0 : u.l("userid");
    }

    /** The token of the user's current login, or null. */
    public synchronized String tokenOf(long userId) {
        for (Map.Entry<String, Long> e : tokens.entrySet()) {
            if (e.getValue() == userId) return e.getKey();
        }
        return null;
    }

    /** Publishes a platform notice (what the operators' console would do); returns its id. */
    public synchronized long addNotice(String title, String content, String imageUrl) {
        return Content.notice(this, title, content, imageUrl).l("id");
    }

    /** Adds a circle users can follow and post demands in (operators' console); returns its id. */
    public synchronized long addCircle(String name, String instructions) {
        return addCircleTo(this, name, instructions);
    }

    static long addCircleTo(BackendStandIn b, String name, String instructions) {
        long id = b.newId();
        b.t("circles").add(new Rec().with("id", id).with("circleId", id).with("circleName", name).with("instructions", instructions));
        return id;
    }

    /**
     * Changes a server setting: "handlingCharge" and "withdrawalCommission" (percent), "timeRequired"
     * (minutes online before sign-in), "signInReward" (yuan, default 0), "dailyTradingLimit", "adminLimit",
     * "copywriting", "friendImage", "card", and the texts "userAgreement", "privacyPolicy", "aboutUs",
     * "memberRights", "memberAgreement".
     */
    public synchronized void setConfig(String key, Object value) {
        config.put(key, value);
    }

    /** Told of group changes made on the server side, e.g. to mirror them in a chat SDK stand-in. */
    public interface GroupListener {
        /** event: "created" (owner first), "joined" or "left"; userIds as text. */
        void onGroupChanged(String event, String groupId, String groupName, List<String> userIds);
    }

    private GroupListener groupListener;

    public synchronized void setGroupListener(GroupListener l) {
        groupListener = l;
    }

    /** The chat cloud's callback: members it removed ("kicked") or a group it dismissed ("dismissed"). */
    public synchronized void chatGroupChanged(String event, String groupId, List<String> userIds) {
        Social.cloudGroupChange(this, event, groupId, userIds);
    }

    void groupEvent(String event, Rec group, List<Long> userIds) {
        if (groupListener == null) return;
        List<String> ids = new ArrayList<>();
        for (Long id : userIds) ids.add(String.valueOf(id));
        groupListener.onGroupChanged(event, group.s("groupId"), group.s("groupName"), ids);
    }

    // ---- routing ----

    List<Rec> t(String table) {
        List<Rec> l = tables.get(table);
        if (l == null) {
            l = new ArrayList<>();
            tables.put(table, l);
        }
        return l;
    }

    /** The record of a table with this id, or null. */
    Rec find(String table, long id) {
        for (Rec x : t(table)) {
            if (x.l("id") == id) return x;
        }
        return null;
    }

    void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, false, h));
    }

    void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, false, h));
    }

    void put(String pattern, Handler h) {
        routes.add(new Route("PUT", pattern, false, h));
    }

    void delete(String pattern, Handler h) {
        routes.add(new Route("DELETE", pattern, false, h));
    }

    /** A route that needs no login. */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    synchronized long newId() {
        return ++nextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Resp ok(String msg, Object data) {
        return new Resp(200, msg, data);
    }

    static Resp fail(String msg) {
        return new Resp(500, msg, null);
    }

    /** One page {total, rows} of a list; pageNum starts at 1. */
    static Rec page(List<?> all, Req r) {
        int num = Math.max(1, r.i("pageNum", 1));
        int size = r.i("pageSize", 10);
        int from = Math.min(all.size(), (num - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new Rec().with("total", all.size()).with("rows", new ArrayList<>(all.subList(from, to)));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(decode(path));
                }
                send(ex, f == null ? 404 : 200, contentType(path), f == null ? new byte[0] : f);
                return;
            }
            Resp resp;
            synchronized (this) {
                resp = dispatch(ex, path, body);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", resp.code);
            out.put("msg", resp.msg);
            out.put("data", resp.data);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Resp dispatch(HttpExchange ex, String rawPath, byte[] body) throws Exception {
        String[] segs = rawPath.substring(1).split("/");
        Route best = null;
        int bestScore = -1;
        for (Route rt : routes) {
            if (!rt.method.equals(ex.getRequestMethod()) || rt.parts.length != segs.length) continue;
            int score = 0;
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (rt.parts[i].startsWith("{")) continue;
                if (rt.parts[i].equals(segs[i])) score++;
                else match = false;
            }
            if (match && score > bestScore) {
                best = rt;
                bestScore = score;
            }
        }
        if (best == null) return new Resp(404, "接口不存在", null);
        Req r = new Req(this);
        for (int i = 0; i < segs.length; i++) {
            if (best.parts[i].startsWith("{")) {
                r.params.put(best.parts[i].substring(1, best.parts[i].length() - 1), decode(segs[i]));
            }
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq < 0) r.params.put(URLDecoder.decode(kv, "UTF-8"), "");
                else r.params.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Req.parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type != null && type.contains("x-www-form-urlencoded")) {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.params.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        } else if (body.length > 0) {
            r.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        r.token = ex.getRequestHeaders().getFirst("Authorization");
        Long uid = r.token == null ? null : tokens.get(r.token);
        r.user = uid == null ? null : users.get(uid);
        if (r.user == null && !best.open) {
            boolean replaced = r.token != null && replacedTokens.containsKey(r.token);
            return new Resp(401, replaced ? "该账号已在别的设备登录" : "登录已失效", null);
        }
        Object res = best.handler.handle(r);
        return res instanceof Resp ? (Resp) res : ok(OK, res == null ? OK : res);
    }

    private static String decode(String seg) throws IOException {
        return URLDecoder.decode(seg.replace("+", "%2B"), "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".amr")) return "audio/amr";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}

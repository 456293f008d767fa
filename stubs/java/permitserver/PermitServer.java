/*
 * Stand-in for the permit server (oversized-cargo transport permits) that the app talks to. The real
 * server can't be had here; this small replacement serves the same paths (see the app's
 * utils.Constants) from a data file of its own, stubs/permit-server.json, and the files named there
 * from stubs/files/. It looks each answer up by the parameters sent: code 1 with the rows asked for,
 * or code 0 and a message for an unknown number, user or wrong password; a file by key, or 404.
 *
 * Start it with PermitServer.start(port) (idempotent), or run main: it listens on 127.0.0.1:18009
 * unless a port is given. System property permitserver.data names the data file (default
 * stubs/permit-server.json, relative to the working directory); the files are in "files" next to it.
 */
package permitserver;

import com.bratenor.www.dajian.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class PermitServer {

    public static final int DEFAULT_PORT = 18009;
    private static final String STARTED_FLAG = "permitserver.started";

    /** Path -> {section of an application in the data file, key of the answer's result}. */
    private static final Map<String, String[]> SECTIONS = new HashMap<>();

    static {
        SECTIONS.put(Constants.BASEINFO_PATH, new String[]{"basic", "data"});
        SECTIONS.put(Constants.GOODS_PATH, new String[]{"cargo", "data"});
        SECTIONS.put(Constants.VEHICLE_PATH, new String[]{"vehicle", "data"});
        SECTIONS.put(Constants.REVIEW_PATH, new String[]{"review", "data"});
        SECTIONS.put(Constants.CONVOY_PATH, new String[]{"distPlan", "data"});
        SECTIONS.put(Constants.TRANSPORT_PATH, new String[]{"transPlan", "data"});
        SECTIONS.put(Constants.PHOTO_PATH, new String[]{"images", "data"});
        SECTIONS.put(Constants.SCHEDULE_PATH, new String[]{"messages", "mls"});
        SECTIONS.put(Constants.CARRIER_PATH, new String[]{"carrier", "orgDetail"});
    }

    private static HttpServer server;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final File filesDir;
    /** host:port this server listens on, without scheme. */
    private final String address;

    private PermitServer(JsonObject data, File filesDir, String address) {
        this.data = data;
        this.filesDir = filesDir;
        this.address = address;
    }

    /** Starts the server on 127.0.0.1:port; does nothing if it already runs in this JVM or the port is taken. */
    public static synchronized void start(int port) {
        if (server != null || System.getProperty(STARTED_FLAG) != null) {
            return;
        }
        File dataFile = new File(System.getProperty("permitserver.data", "stubs/permit-server.json")).getAbsoluteFile();
        JsonObject data;
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("permit server: cannot read data file " + dataFile, e);
        }
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            return; // already served on this port (another class loader or process)
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String address = s.getAddress().getAddress().getHostAddress() + ":" + s.getAddress().getPort();
        PermitServer handler = new PermitServer(data, new File(dataFile.getParentFile(), "files"), address);
        s.createContext("/", handler::handle);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "permit-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes its daemon status from the thread that starts it: start it
        // from a daemon thread so that a running server never keeps a finished JVM (tests) alive.
        Thread starter = new Thread(s::start, "permit-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
        System.setProperty(STARTED_FLAG, address);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        if (server == null) {
            System.err.println("Permit server: port " + port + " is already in use");
            System.exit(1);
        }
        System.out.println("Permit server (stand-in) listening on http://" + System.getProperty(STARTED_FLAG));
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            String[] section = SECTIONS.get(path);
            if (section != null) {
                sendJson(ex, section(p.get("reqNo"), section[0], section[1]));
            } else if (Constants.LOGIN_PATH.equals(path)) {
                sendJson(ex, login(p.get("username"), p.get("password")));
            } else if (Constants.TODO_PATH.equals(path)) {
                sendJson(ex, list(p.get("userId"), "todo", "cls", true));
            } else if (Constants.DONE_PATH.equals(path)) {
                sendJson(ex, list(p.get("userId"), "done", "fls", false));
            } else if (Constants.CONTACT_GET.equals(path)) {
                sendJson(ex, contacts(p.get("orgId")));
            } else if (Constants.VERSION_GET.equals(path)) {
                sendJson(ex, version());
            } else if (Constants.PHOTO_GET.equals(path)) {
                sendFile(ex, p.get("key"), !"false".equals(p.get("inline")));
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- answers ----

    private JsonObject login(String username, String password) {
        JsonObject user = user(username);
        if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
            return answer(0, "用户名或密码错误");
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"USER_ID", "USER_NAME", "ROLE_NAME"}) {
            info.add(k, user.get(k));
        }
        JsonObject answer = answer(1, "登录成功");
        answer.add("result", result("userInfo", info));
        return answer;
    }

    /** An application's rows of one section; code 0 for an unknown number or a section it lacks. */
    private JsonObject section(String reqNo, String section, String key) {
        JsonObject app = reqNo == null ? null : data.getAsJsonObject("applications").getAsJsonObject(reqNo);
        JsonElement rows = app == null ? null : app.get(section);
        if (rows == null) {
            JsonObject answer = answer(0, app == null ? "没有查询到该编号的相关信息" : "暂无数据");
            if (!"orgDetail".equals(key)) {
                answer.add("result", result(key, new JsonArray()));
            }
            return answer;
        }
        JsonObject answer = answer(1, "获取成功");
        answer.add("result", result(key, rows));
        return answer;
    }

    /** A user's to-do (cls) or done (fls) list, each row the application's list fields; no list for an unknown user. */
    private JsonObject list(String userId, String which, String key, boolean todo) {
        JsonObject user = user(userId);
        JsonArray rows = new JsonArray();
        JsonObject answer = answer(user == null ? 0 : 1, user == null ? "用户不存在" : "获取成功");
        if (user != null) {
            for (JsonElement reqNo : user.getAsJsonArray(which)) {
                JsonObject app = data.getAsJsonObject("applications").getAsJsonObject(reqNo.getAsString());
                JsonObject row = new JsonObject();
                row.add("REQ_NO", reqNo);
                for (Map.Entry<String, JsonElement> e : app.getAsJsonObject("list").entrySet()) {
                    if (todo || !(e.getKey().equals("TASK_NAME") || e.getKey().equals("REQ_TYPE"))) {
                        row.add(e.getKey(), e.getValue());
                    }
                }
                rows.add(row);
            }
            answer.add("result", result(key, rows));
        }
        return answer;
    }

    private JsonObject contacts(String orgId) {
        JsonObject user = user(orgId);
        JsonObject answer = answer(user == null ? 0 : 1, user == null ? "用户不存在" : "获取成功");
        for (String group : new String[]{"supOrg", "organization", "subOrg"}) {
            JsonElement members = user == null ? null : user.getAsJsonObject("contacts").get(group);
            answer.add(group, members == null ? new JsonArray() : members);
        }
        return answer;
    }

    private JsonObject version() {
        JsonObject v = data.getAsJsonObject("version");
        JsonObject answer = new JsonObject();
        answer.add("CODE", v.get("CODE"));
        answer.addProperty("DOWNLOADURL", address + Constants.PHOTO_GET + "?key=" + encode(v.get("APK_KEY").getAsString()));
        answer.add("UPDATELOG", v.get("UPDATELOG"));
        return answer;
    }

    private void sendFile(HttpExchange ex, String key, boolean inline) throws IOException {
        JsonElement name = key == null ? null : data.getAsJsonObject("files").get(key);
        File file = name == null ? null : new File(filesDir, name.getAsString());
        if (file == null || !file.isFile()
                || !file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
            send(ex, 404, "text/plain; charset=UTF-8", "no file for this key".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Disposition",
                (inline ? "inline" : "attachment") + "; filename=\"" + file.getName() + "\"");
        send(ex, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
    }

    // ---- helpers ----

    private JsonObject user(String name) {
        return name == null ? null : data.getAsJsonObject("users").getAsJsonObject(name);
    }

    private static JsonObject answer(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject result(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain; charset=UTF-8";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    /** Query string and, for a form POST, the urlencoded body (UTF-8); a body value wins. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), p);
            }
        }
        return p;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                into.put(decode(k), decode(v));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, JsonObject answer) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

package stubserver;

// Stands in for the app's backend (app.php, region.php), its config host (/config/soldier/...) and
// its update check: an HTTP server on the JDK's com.sun.net.httpserver, state in memory,
// reference data from /stubserver/data.json. This file: HTTP plumbing, dispatch, settings, config,
// and the helpers the areas share (paging, numbers, newest first, days).

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class StubServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final Map<String, String> settings = new ConcurrentHashMap<>();
    final RefData data;
    final Accounts accounts;
    final Uploads uploads;
    final Substations substations;
    final Feedback feedback;
    final Positions positions;
    final Companies companies;
    final Resumes resumes;
    final Talent talent;
    final Deliveries deliveries;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        settings.put("config_ver", "1");
        settings.put("share_title", "退役军人就业招聘");
        settings.put("share_subtitle", "为退役军人和企业搭建就业桥梁");
        settings.put("platform_logo", "");
        settings.put("jump_web", "0");
        settings.put("version", "1.0");
        settings.put("force_update", "false");
        settings.put("update_content", "修复已知问题|优化使用体验");
        data = new RefData(this);
        accounts = new Accounts(this);
        uploads = new Uploads(this);
        substations = new Substations(this);
        feedback = new Feedback(this);
        positions = new Positions(this);
        companies = new Companies(this);
        resumes = new Resumes(this);
        talent = new Talent(this);
        deliveries = new Deliveries(this);
        on("config/soldier/remotever.json", r -> ok(map("ver", settings.get("config_ver"))));
        on("config/soldier/config_*", this::config);
        on("app.php?c=android", this::update);
        on("download/soldier.apk", r -> ("soldier " + settings.get("version")).getBytes(StandardCharsets.UTF_8));
        // Stub-only: the last SMS code of a phone, and settings (jump_web, version, ...) for tests.
        on("stub/sms", r -> map("phone", r.p("phone"), "code", lastCode(r.p("phone"))));
        on("stub/set", r -> {
            settings.putAll(r.params);
            return ok(settings);
        });
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(1);
    }

    /** The last SMS code issued to the phone, or null. */
    public String lastCode(String phone) {
        return accounts.codes.get(phone);
    }

    /** Changes a setting: jump_web, version, force_update, update_content ("|" between lines), config_ver, share_title... */
    public void set(String key, String value) {
        settings.put(key, value);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server on " + s.baseUrl());
    }

    /** Adds an endpoint: the path without its leading "/", then "?c=" and the command if it has one; a key ending in "*" matches by prefix. */
    void on(String key, Handler h) {
        routes.put(key, h);
    }

    private Handler route(String key) {
        if (routes.containsKey(key)) {
            return routes.get(key);
        }
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body = null;
        int status = 404;
        try {
            Req r = new Req(ex);
            String path = ex.getRequestURI().getPath().substring(1);
            Handler h = route(r.params.containsKey("c") ? path + "?c=" + r.p("c") : path);
            Object out = h == null ? null : h.handle(r);
            if (out != null) {
                status = 200;
                body = out instanceof byte[] ? (byte[]) out : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private Object config(Req r) {
        String base = baseUrl();
        if (!r.path.equals("/config/soldier/config_" + settings.get("config_ver") + ".json")) {
            return null;
        }
        return map("share_title", settings.get("share_title"), "share_subtitle", settings.get("share_subtitle"),
                "platform_logo", settings.get("platform_logo"), "test_baseUrl", base, "on_baseUrl", base,
                "cdn_domain", base, "on_cdn", base, "jump_web", Integer.parseInt(settings.get("jump_web")));
    }

    // Update check: the app posts its version name and compares it with ours as a plain string.
    private Object update(Req r) {
        String version = settings.get("version");
        if (r.p("version").compareTo(version) >= 0) {
            return fail("已是最新版本");
        }
        return ok(map("version", version, "update_content", Arrays.asList(settings.get("update_content").split("\\|")),
                "force_update", Boolean.parseBoolean(settings.get("force_update")), "new_url", baseUrl() + "download/soldier.apk"));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = map("success", true, "msg", "操作成功", "message", "操作成功", "cmd", "");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        return map("success", false, "msg", msg, "message", msg, "cmd", "");
    }

    /** The answer to an unknown or stale token. */
    static Map<String, Object> relogin() {
        return map("success", false, "msg", "登录已失效，请重新登录", "message", "登录已失效，请重新登录", "cmd", "popup_to_login");
    }

    /** The request's page (from 1) of the list, limit rows a page (10 when absent or not above 0). */
    static <T> List<T> page(List<T> list, Req r) {
        int limit = number(r.p("limit"), 10);
        int page = Math.max(1, number(r.p("page"), 1));
        limit = limit <= 0 ? 10 : limit;
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    /** The int in v, or dflt when v holds none. */
    static int number(String v, int dflt) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The items of the list that keep passes, the last added first (callers hold the list's lock). */
    static <T> List<T> newest(List<T> list, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (keep.test(list.get(i))) {
                out.add(list.get(i));
            }
        }
        return out;
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    /** One request: its path and its parameters, query and form body together (a later one wins). */
    static class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        // Files of a multipart body, by part name: {file name, bytes}; a PUT's body under "".
        final Map<String, Object[]> files = new LinkedHashMap<>();
        final String auth;

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            auth = authorization == null ? "" : authorization;
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = read(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                files.put("", new Object[]{"", body});
            }
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        // Splits the body at "--boundary"; a part with a filename is a file, the others parameters.
        private void multipart(byte[] body, String boundary) throws IOException {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                byte[] content = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                String name = attribute(head, "name");
                String file = attribute(head, "filename");
                if (file != null) {
                    // Parts under one name ("file[]") are kept apart.
                    files.put(files.containsKey(name) ? name + files.size() : name, new Object[]{file, content});
                } else if (name != null) {
                    // Retrofit's Gson converter sends a String part (@PartMap) as a JSON string, typed application/json.
                    String value = new String(content, StandardCharsets.UTF_8);
                    params.put(name, head.contains("application/json") ? GSON.fromJson(value, String.class) : value);
                }
            }
        }

        private static String attribute(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private void parse(String s) throws IOException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                params.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}

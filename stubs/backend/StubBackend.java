/*
 * Stands in for the app's backend servers (https://api.portal.example, https://api.example/,
 * https://payment.example and the SDK's hosts in com.meltavel.smart_sdk.Constants): a small HTTP
 * server on the JDK's com.sun.net.httpserver, with its own in-memory data loaded from ONE file,
 * stubs/backend/data.json (one top-level key per area; "core" is the shared part).
 *
 * Start it:
 *   java -cp <the app's class path> backend.StubBackend [port]       (default port 8089)
 *   It prints its base URL. Point the app at it with -Dsc.backend=<that URL> (see
 *   com.meltavel.sc.basenetworkframe.net.BackendRedirectInterceptor). The data file is found as
 *   stubs/backend/data.json under the working directory (the project root), or wherever the
 *   system property sc.backend.data names.
 * In a test:
 *   String url = StubBackend.start(0);   // free port; returns e.g. "http://127.0.0.1:41234"
 *   System.setProperty("sc.backend", url);
 *   ... StubBackend.running().core() gives the shared state (SMS log, tokens, accounts) ...
 *   StubBackend.stop();                  // the next start() reloads data.json afresh
 *
 * How an area adds its calls: write backend/XxxCalls.java with
 *   static void register(StubBackend b) {
 *       b.on("GET", "/commonData/api/foo/{id}", req -> Core.ok(...req.pathInt("id")...));
 *   }
 * read its data with b.core().data("xxx") (the "xxx" key of data.json, a mutable JsonObject),
 * keep what calls change in its own fields, and add one line "XxxCalls.register(this);" to
 * registerAreas() below. Paths are matched without the host; {name} matches one path segment.
 * Routes need a valid token (Authorization: Bearer ...) unless registered with onOpen(...); a
 * missing, unknown or expired token is answered {"code":"AU0002"}, a revoked one {"code":"AU0001"},
 * as the app's RxService expects. Handlers return the body (Core.ok(data), Core.page(...),
 * Core.fail(code, msg), or any object that Gson writes) and may throw Core.Fail.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubBackend {

    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A call's handler: returns the reply body, written as JSON. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static StubBackend running;

    private final List<Route> routes = new ArrayList<>();
    private final Core core;
    private HttpServer server;

    private StubBackend(Core core) {
        this.core = core;
        AuthCalls.register(this);
        // Files (images) that the data names by a path such as "/files/x.png".
        onOpen("GET", "/files/{name}", req -> Files.readAllBytes(core.filesDir().resolve(req.pathVar("name"))));
        registerAreas();
    }

    /** One line per area. */
    private void registerAreas() {
        HomeCalls.register(this);
        SdkCalls.register(this);
        DeviceCalls.register(this);
        ContentCalls.register(this);
        FamilyCalls.register(this);
        UserCalls.register(this);
        AccessCalls.register(this);
        LoginCalls.register(this);
        BillCalls.register(this);
    }

    public Core core() {
        return core;
    }

    /** A call that needs a valid token. */
    public void on(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler, false));
    }

    /** A call open without a token (the token endpoint itself, public pages). */
    public void onOpen(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler, true));
    }

    /** Starts the backend on 127.0.0.1 (port 0: any free port) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        StubBackend b = new StubBackend(Core.load());
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::serve);
        b.server.setExecutor(Executors.newCachedThreadPool());
        b.server.start();
        running = b;
        return url();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static String url() {
        return "http://127.0.0.1:" + running.server.getAddress().getPort();
    }

    /** The running backend (its core() holds the shared state: SMS log, tokens, accounts). */
    public static StubBackend running() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub backend running at " + url);
        System.out.println("Start the app with -D" + "sc.backend=" + url);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        String path = ex.getRequestURI().getRawPath();
        try {
            Route route = null;
            Map<String, String> vars = null;
            for (Route r : routes) {
                if (r.method.equalsIgnoreCase(ex.getRequestMethod())) {
                    vars = r.match(path);
                    if (vars != null) {
                        route = r;
                        break;
                    }
                }
            }
            if (route == null) {
                status = 404;
                body = Core.fail("NOT_FOUND", "接口不存在: " + ex.getRequestMethod() + " " + path);
            } else {
                Req req = new Req(ex, vars, ex.getRequestBody().readAllBytes(), core);
                if (!route.open) {
                    req.session = core.checkAccessToken(req.bearerToken());
                }
                body = route.handler.handle(req);
            }
        } catch (Core.Fail f) {
            status = f.status;
            body = Core.fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Core.fail("SERVER_ERROR", String.valueOf(e));
        }
        byte[] out;
        if (body instanceof byte[]) {
            out = (byte[]) body;
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/octet-stream");
        } else {
            out = (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;
        final boolean open;

        Route(String method, String pathPattern, Handler handler, boolean open) {
            this.method = method;
            this.handler = handler;
            this.open = open;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pathPattern);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(pathPattern.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(pathPattern.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }

        Map<String, String> match(String path) {
            Matcher m = pattern.matcher(path);
            if (!m.matches()) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < names.size(); i++) {
                vars.put(names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return vars;
        }
    }

    /** One incoming call, as a handler sees it. */
    public static final class Req {
        private final HttpExchange ex;
        private final Map<String, String> vars;
        private final Map<String, String> query;
        private final String body;
        private final byte[] raw;
        private final Core core;
        /** The form fields of the body, parsed on first use (a JSON body is never parsed as one). */
        private Map<String, String> form;
        Core.Session session;

        Req(HttpExchange ex, Map<String, String> vars, byte[] raw, Core core) {
            this.ex = ex;
            this.vars = vars;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.core = core;
        }

        /** A path of this backend ("/files/x.png") as a full URL on the host the call came to. */
        public String url(String path) {
            return path != null && path.startsWith("/") ? "http://" + header("Host") + path : path;
        }

        public String pathVar(String name) {
            return vars.get(name);
        }

        public int pathInt(String name) {
            return Integer.parseInt(vars.get(name));
        }

        public String query(String name) {
            return query.get(name);
        }

        public int queryInt(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        public Map<String, String> queries() {
            return query;
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String body() {
            return body;
        }

        /** Sets a header of the reply (before the handler returns its body). */
        public void replyHeader(String name, String value) {
            ex.getResponseHeaders().set(name, value);
        }

        /** The body as sent (a multipart upload's file bytes intact). */
        public byte[] bodyBytes() {
            return raw;
        }

        /** Fields of an application/x-www-form-urlencoded body (@FormUrlEncoded calls). */
        public Map<String, String> form() {
            if (form == null) {
                form = parseForm(body);
            }
            return form;
        }

        public String form(String name) {
            return form().get(name);
        }

        /** The JSON body (@Body calls), or JsonNull when empty. */
        public JsonElement json() {
            return body == null || body.trim().isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(body);
        }

        public JsonObject jsonObject() {
            return json().getAsJsonObject();
        }

        public String bearerToken() {
            String auth = header("Authorization");
            if (auth == null) {
                return null;
            }
            return auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
        }

        /** The caller's token session (anonymous or a user's); null on open routes. */
        public Core.Session session() {
            return session;
        }

        /** The logged-in user's account; fails for anonymous callers. */
        public JsonObject user() throws Core.Fail {
            if (session == null || session.userOpenId == null) {
                throw new Core.Fail("NOT_LOGIN", "请先登录");
            }
            return core.account(session.userOpenId);
        }

        public Core core() {
            return core;
        }
    }
}

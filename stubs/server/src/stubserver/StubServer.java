// Stand-in for the app's own server (network/ApiService on Constant.url) and for the Qiniu upload
// host: a small HTTP server on the JDK's com.sun.net.httpserver that answers every path the app
// calls from an in-memory Store, in the app's envelope {code, msg, data}.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    private final HttpServer server;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<String>> received = new HashMap<>();

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private record Route(boolean login, Handler handler) {}

    /** A reply outside the envelope: status, content type, body and extra headers. */
    record Raw(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Raw json(int status, Object body, Map<String, String> headers) {
            return new Raw(status, "application/json;charset=utf-8",
                    Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), headers);
        }
    }

    /** A refusal: answered as {code, msg, data: null}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    record Part(String name, String filename, byte[] bytes) {
        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** One request: its path, parameters from query, JSON, form or multipart body, and its user. */
    static final class Call {
        final HttpExchange exchange;
        final String path;
        final String token;
        final Store.User user;
        String pathParam = "";
        private final Map<String, String> query;
        private final byte[] body;
        private JsonObject json;
        private Map<String, String> form;
        private Map<String, Part> parts;

        Call(HttpExchange exchange, String path, byte[] body, Store store) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
            this.query = decodeForm(exchange.getRequestURI().getRawQuery());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            this.token = auth == null ? "" : auth.replaceFirst("^Bearer ", "").trim();
            this.user = store.userByToken(token);
        }

        String contentType() {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            return type == null ? "" : type;
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement e = text.startsWith("{") ? JsonParser.parseString(text) : null;
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        Map<String, Part> parts() {
            if (parts == null) parts = contentType().startsWith("multipart/") ? parseMultipart(body, contentType()) : Map.of();
            return parts;
        }

        /** A parameter by name from the query, then the JSON body, the form body or a multipart text part. */
        String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (json().has(name)) return Store.s(json(), name);
            if (form == null) form = contentType().startsWith("application/x-www-form-urlencoded")
                    ? decodeForm(new String(body, StandardCharsets.UTF_8)) : Map.of();
            if (form.containsKey(name)) return form.get(name);
            Part part = parts().get(name);
            return part == null ? "" : part.text();
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** This server as the app reaches it, e.g. http://127.0.0.1:8080 */
        String base() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        }
    }

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        AccountHandlers.register(this, store);
        StudyHandlers.register(this, store);
        WordHandlers.register(this, store);
        ContentHandlers.register(this, store);
        server.createContext("/", exchange -> serve(exchange, store));
        server.start();
    }

    /** Starts the server on the port (0 picks a free one) with the data file named by -Dstubserver.data. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, new Store(Path.of(System.getProperty("stubserver.data", "stubs/server/data.json"))));
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The bodies of the requests received on a path (no leading slash), oldest first, as text. */
    public List<String> received(String path) {
        synchronized (store) {
            return new ArrayList<>(received.getOrDefault(path, List.of()));
        }
    }

    /** The SMS code last sent to a phone and not yet used (as printed on the console), or null. */
    public String smsCode(String areaCode, String phone) {
        synchronized (store) {
            String[] sent = store.smsCodes.get(areaCode + ":" + phone);
            return sent == null ? null : sent[0];
        }
    }

    /** The promotion posts kept so far (app/promote/v1/save), each as JSON. */
    public java.util.List<String> promotions() {
        synchronized (store) {
            return store.promotions.stream().map(Store.GSON::toJson).toList();
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at http://127.0.0.1:" + s.port() + "/  (run the app with -Dkorean.api.url=http://127.0.0.1:" + s.port() + "/)");
    }

    /** Registers a path (no leading slash; "{}" as the last segment takes a path parameter). */
    void route(String path, boolean login, Handler handler) {
        routes.put(path, new Route(login, handler));
    }

    private void serve(HttpExchange exchange, Store store) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object reply;
            int status = 200;
            synchronized (store) {
                received.computeIfAbsent(path, p -> new ArrayList<>()).add(new String(body, StandardCharsets.UTF_8));
                Call call = new Call(exchange, path, body, store);
                Route route = routes.get(path);
                int cut = path.lastIndexOf('/');
                if (route == null && cut > 0) {
                    String prefix = path.substring(0, cut);
                    route = routes.get(prefix + "/{}");
                    if (route == null) route = routes.get(prefix.split("/")[0] + "/*");
                    call.pathParam = path.substring(cut + 1);
                }
                if (route == null && path.isEmpty()) route = routes.get("qiniu");
                try {
                    if (route == null) {
                        status = 404;
                        throw new Fail(404, "接口不存在: " + path);
                    }
                    if (route.login && call.user == null) throw new Fail(401, "登录已失效，请重新登录");
                    Object data = route.handler.handle(call);
                    reply = data instanceof Raw ? data : Store.obj("code", 200, "msg", "操作成功", "data", data);
                } catch (Fail f) {
                    reply = Store.obj("code", f.code, "msg", f.getMessage(), "data", null);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Store.obj("code", 500, "msg", String.valueOf(e), "data", null);
                }
                if (!(reply instanceof Raw)) {
                    reply = new Raw(status, "application/json;charset=utf-8",
                            absolute(Store.GSON.toJson(reply), call.base()).getBytes(StandardCharsets.UTF_8), Map.of());
                }
            }
            Raw raw = (Raw) reply;
            raw.headers().forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            exchange.getResponseHeaders().add("Content-Type", raw.contentType());
            exchange.sendResponseHeaders(raw.status(), raw.body().length == 0 ? -1 : raw.body().length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.body());
            }
        }
    }

    /** Media paths of the data file ("/files/...") become addresses on this server. */
    static String absolute(String json, String base) {
        return json.replace("\"/files/", "\"" + base + "/files/").replace(",/files/", "," + base + "/files/");
    }

    static Map<String, String> decodeForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Splits a multipart/form-data body at its boundary; bytes stay as sent (ISO-8859-1 maps them 1:1). */
    static Map<String, Part> parseMultipart(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            String filename = headers.contains("filename=") ? headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            parts.put(name, new Part(name, filename, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }
}

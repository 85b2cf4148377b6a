/*
 * Stand-in for the shop's backend: a small local HTTP server that answers the paths and
 * actions the app calls under /app/, serves placeholder images and plain web pages, and keeps its
 * state in memory. Its catalogue comes from shop-data.json beside it. It is not the shop's server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The server: parses each request, hands it to the handler of its path and wraps the answer. */
public class ShopServer {
    /** One request: its path under /app/, its parameters (query and body) and the signed-in user. */
    public static class Req {
        public String path, method, host;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public Store.User user;
        public Store store;
        public int livePort;
        public String sessionid;

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int num(String key, int fallback) {
            try {
                return (int) Double.parseDouble(params.get(key).trim());
            } catch (Exception e) {
                return fallback;
            }
        }

        public String action() {
            return params.containsKey("action") ? get("action") : get("act");
        }
    }

    /** The answer a handler gives: a JSON object (enveloped), the body "unlogin", or any other text. */
    public interface Handler {
        Object handle(Req req);
    }

    /** Thrown by a handler for a call that needs a signed-in user when there is none. */
    public static class Unlogin extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public Unlogin() {
            super("unlogin", null, false, false);
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static byte[] png;

    private final HttpServer server;
    public final Store store;
    final LiveSocket liveSocket;

    private ShopServer(HttpServer server, Store store) throws IOException {
        this.server = server;
        this.store = store;
        this.liveSocket = new LiveSocket(store);
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[backend] listening on http://127.0.0.1:" + shop.port() + "/app/");
    }

    public static ShopServer start(int port) throws IOException {
        Store store = new Store();
        // Unlike the shop's public server, this one binds only to the loopback address, so only
        // programs on the same machine can reach it.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ShopServer shop = new ShopServer(server, store);
        CatalogApi.register(shop.routes, store);
        AccountApi.register(shop.routes, store);
        OrderApi.register(shop.routes, store);
        CommunityApi.register(shop.routes, store);
        server.createContext("/", shop::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return shop;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        try {
            liveSocket.stop();
        } catch (IOException ignored) {
            // already closed
        }
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String lower = path.toLowerCase();
            if (lower.endsWith("/captcha.php")) {
                // the picture's code, for the sign-in of this session (the picture itself is a placeholder)
                String query = ex.getRequestURI().getRawQuery(), session = query == null ? "" : query.replaceAll(".*sessionid=([^&]*).*", "$1");
                String code = String.format("%04d", new java.util.Random().nextInt(10000));
                store.codes.put("captcha:" + session, code);
                log("captcha for session " + session + ": " + code);
            }
            if (lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$") || lower.endsWith("/captcha.php")
                    || lower.contains("/static/") || lower.contains("/img/")) {
                reply(ex, 200, "image/png", png());
                return;
            }
            Req req = parse(ex);
            req.store = store;
            req.livePort = liveSocket.port();
            int at = path.indexOf("/app/");
            Handler handler = at >= 0 ? route(path.substring(at + 5), req) : null;
            if (handler == null) {
                if (at >= 0 && path.endsWith(".php") && !isPage(path)) {
                    log("no handler for " + path);
                    reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(ex, 200, "text/html; charset=utf-8", page(path, req).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            req.path = path.substring(at + 5);
            Object answer;
            synchronized (store) {
                store.attach(req);
                try {
                    answer = handler.handle(req);
                } catch (Unlogin e) {
                    answer = "unlogin";
                }
                if (answer instanceof JsonObject) {
                    answer = GSON.toJson(envelope((JsonObject) answer, req));
                }
                if (!req.host.endsWith("shop.example")) {
                    // pointed at this stand-in: the shop's images come from it; its links stay the shop's, as the app's router reads them
                    answer = String.valueOf(answer).replace("https://s1.shop.example", "http://" + req.host);
                }
            }
            String text = String.valueOf(answer);
            reply(ex, 200, text.startsWith("{") || text.startsWith("[") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8",
                    text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The web pages the app opens in WebViews are plain HTML. */
    private static boolean isPage(String path) {
        return path.matches(".*/(team_detail|event_html|member|membert|article|product_lottery|refundSubmit|tracking|collection_point|my_card|questionnaire|index)\\.php");
    }

    /** The handler of a path: one registered for path#action first, else the path's own. */
    private Handler route(String path, Req req) {
        Handler handler = routes.get(path + "#" + req.action());
        return handler != null ? handler : routes.get(path);
    }

    private JsonObject envelope(JsonObject body, Req req) {
        if (!body.has("result")) body.addProperty("result", "success");
        if (!body.has("msg")) body.addProperty("msg", "success".equals(body.get("result").getAsString()) ? "OK" : "Failed");
        if (!body.has("error_code")) body.addProperty("error_code", "success".equals(body.get("result").getAsString()) ? 0 : 1);
        if (!body.has("sessionid") && req.sessionid != null) body.addProperty("sessionid", req.sessionid);
        body.addProperty("img_prefix", req.host.endsWith("shop.example") ? "https://s1.shop.example/static/" : "http://" + req.host + "/static/");
        if (req.user != null) {
            body.addProperty("shopcartnum", store.cartCount(req.user));
            if (!body.has("userInfo")) body.add("userInfo", store.userInfo(req.user));
        }
        return body;
    }

    private String page(String path, Req req) {
        String title = path.replaceAll(".*/", "").replace(".php", "");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        String id = req.get("id");
        if (path.endsWith("team_detail.php") && !id.isEmpty()) {
            synchronized (store) {
                JsonObject product = store.product(req.num("id", 0));
                if (product != null) {
                    html.append("<h2>").append(product.get("product").getAsString()).append("</h2><p>")
                            .append(product.get("detail").getAsString()).append("</p>");
                }
            }
        } else if (path.endsWith("product_lottery.php") && !id.isEmpty()) {
            // the lucky draw page: joining it goes through the draw action with the user's secret
            html.append("<form method=\"post\" action=\"/app/ajax.php\"><input type=\"hidden\" name=\"action\" value=\"lottery_submit\">")
                    .append("<input type=\"hidden\" name=\"id\" value=\"").append(id.replaceAll("\\D", "")).append("\">")
                    .append("<input type=\"hidden\" name=\"usersecre\" value=\"").append(req.get("usersecre").replaceAll("\\W", "")).append("\">")
                    .append("<button type=\"submit\">Join the draw</button></form>");
        } else if (path.matches(".*/(payment/authorize|payall/index|linepay/index)\\.php")) {
            html.append("<p>Payment service stand-in: this payment was not made, and the order stays unpaid.</p>");
        } else if (path.endsWith("collection_point.php")) {
            // choosing a collection point hands its JSON and its text to the app's page (android.getMessage)
            synchronized (store) {
                for (JsonElement e : store.list("collection_points")) {
                    String text = e.getAsJsonObject().get("name").getAsString() + ", " + e.getAsJsonObject().get("address").getAsString();
                    html.append("<p><button onclick='android.getMessage(JSON.stringify(").append(e).append("), \"").append(text)
                            .append("\")'>").append(text).append("</button></p>");
                }
            }
        } else if (!req.params.isEmpty()) {
            html.append("<p>").append(req.params.keySet().stream().filter(k -> !k.equals("usersecre") && !k.equals("sessionid"))
                    .map(k -> k + "=" + req.get(k)).reduce((a, b) -> a + ", " + b).orElse("")).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.host = ex.getRequestHeaders().getFirst("Host");
        if (req.host == null) req.host = "127.0.0.1:" + port();
        decodeForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null && type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                into.put(key, value);
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                req.files.put(name + "#" + req.files.size(), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 16x16 solid placeholder PNG, made once. */
    static synchronized byte[] png() {
        if (png != null) return png;
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) 0xE9; raw[i++] = (byte) 0x7A; raw[i++] = (byte) 0x9B;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[4096];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(out, "IEND", new byte[0]);
        return png = out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        out.write(head, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** Builds a JSON object from key, value pairs; values may be JSON, strings, numbers, booleans or collections. */
    public static JsonObject o(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            JsonElement value = Store.json(keyValues[i + 1]);
            if (value != null) object.add((String) keyValues[i], value);
        }
        return object;
    }

    public static JsonObject fail(String msg) {
        return o("result", "fail", "msg", msg, "error_code", 1);
    }

    public static JsonObject ok(String msg) {
        return o("result", "success", "msg", msg);
    }
}

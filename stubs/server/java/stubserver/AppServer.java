/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * keeps its data in memory, seeded from stub-server-seed.json, and implements the endpoints the
 * app's Retrofit clients call, with the server's rules. Tests and ./start run it in-process.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    /** A refusal: the HTTP status and the message the app shows. */
    public static class ApiError extends RuntimeException {
        final int status;
        /** More fields of the error answer (e.g. the shop's "error_type"); with any, "message" is one string. */
        public final JsonObject extra = new JsonObject();

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request, as a handler sees it. */
    public static class Request {
        public final String method;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        public final String token;
        /** The body as JSON (an object, a string, ...), or null when it is empty or not JSON. */
        public JsonElement json;
        /** The body's bytes and type, for bodies that are not JSON (file uploads). */
        public byte[] raw;
        public String contentType;

        Request(String method, JsonObject body, String token) {
            this.method = method;
            this.body = body;
            this.token = token;
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A required field: missing or empty is refused with 422. */
        public String required(String name, String label) {
            String value = str(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(422, label + "不能为空");
            }
            return value;
        }

        public int queryInt(String name, int def) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? def : Integer.parseInt(value);
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
            this.handler = handler;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    /** A seed file of the stand-in's resources ("/stub-server-....json"), parsed. */
    static JsonElement seed(String resource) {
        try (InputStream in = AppServer.class.getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public AppServer() {
        this.store = new Store(seed("/stub-server-seed.json").getAsJsonObject());
        new AccountApi(this).register();
        new VipApi(this).register();
        new MessageApi(this).register();
        new SettingsApi(this).register();
        new MineApi(this).register();
        new WalletApi(this).register();
        new PeopleApi(this).register();
        new UserPageApi(this).register();
        new KnowledgeApi(this).register();
        new FeedApi(this).register();
        new CircleApi(this).register();
        new ShopApi(this).register();
        (store.shopSell = new ShopSellApi(this)).register();
        new ShopOrderApi(this).register();
        (store.shopShip = new ShopShipApi(this)).register();
        new QaApi(this).register();
        new ChatApi(this).register();
        new EventsApi(this).register();
        new NewsApi(this).register();
        new AdvertApi(this).register();
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Starts on 127.0.0.1 on a free port; returns the base address the app is pointed at. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        store.baseUrl = baseUrl();
        return store.baseUrl;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public Store store() {
        return store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        String response;
        byte[] binary = null;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            byte[] rawBytes = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String raw = new String(rawBytes, StandardCharsets.UTF_8);
            JsonElement json = raw.trim().isEmpty() || (contentType != null && (contentType.startsWith("multipart/") || contentType.startsWith("application/x-www-form-urlencoded")))
                    ? null : JsonParser.parseString(raw);
            JsonObject body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            Object result = null;
            boolean found = false;
            synchronized (store) {
                for (Route route : routes) {
                    Matcher m = route.pattern.matcher(path);
                    if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) {
                        continue;
                    }
                    Request request = new Request(exchange.getRequestMethod(), body, token);
                    request.json = json;
                    request.raw = rawBytes;
                    request.contentType = contentType;
                    for (int i = 0; i < route.names.size(); i++) {
                        request.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                    }
                    String q = exchange.getRequestURI().getRawQuery();
                    if (q != null) {
                        for (String pair : q.split("&")) {
                            String[] kv = pair.split("=", 2);
                            request.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                        }
                    }
                    result = route.handler.handle(request);
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new ApiError(404, "接口不存在");
            }
            status = "POST".equals(exchange.getRequestMethod()) ? 201 : 200;
            binary = result instanceof byte[] ? (byte[]) result : null;
            response = binary != null ? null : gson.toJson(result);
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            JsonArray messages = new JsonArray();
            messages.add(e.getMessage());
            error.add("message", messages);
            if (e.extra.size() > 0) {
                error = e.extra;
                error.addProperty("message", e.getMessage());
            }
            response = gson.toJson(error);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            response = "{\"message\":[\"服务器错误\"]}";
        }
        byte[] bytes = binary != null ? binary : response.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", binary != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

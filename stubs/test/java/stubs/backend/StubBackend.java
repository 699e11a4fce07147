// Stands in for the app's backend, which can't be had: one HTTP server on 127.0.0.1 that serves every
// POST endpoint the app's Retrofit interfaces name (all under /api/), with in-memory state and the
// catalogue of backend/data.json, plus the online-payment page the checkout hands to the web view.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server: a routing table of the 38 endpoints (registered by {@link Accounts}, {@link Catalog} and
 * {@link Orders}), the bearer-token check, the {"data": ..., "errors": ...} envelope and the error format
 * {"errors": {field: [message]}} the app's ErrorResponse reads.
 */
public final class StubBackend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    // A 1x1 PNG served for every image URL of the data, so image loading finds a picture.
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final Catalog catalog;
    final Accounts accounts;
    final Orders orders;
    private volatile boolean offline;
    private volatile boolean proxyDown;

    private StubBackend(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        this.catalog = new Catalog(this);
        this.accounts = new Accounts(this);
        this.orders = new Orders(this);
    }

    /** Binds 127.0.0.1 on a free port and returns the running server. */
    public static StubBackend start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "stub-backend");
                thread.setDaemon(true);
                return thread;
            });
            StubBackend backend = new StubBackend(server, executor);
            server.createContext("/", backend::serve);
            server.setExecutor(executor);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("the stand-in backend could not bind 127.0.0.1", e);
        }
    }

    /** http://127.0.0.1:port/api/ — the base every Retrofit interface of the app resolves its paths against. */
    public String baseUrl() {
        return origin() + "/api/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The SMS outbox: the last code sent to that number by login or resend/code, or null. */
    public synchronized String lastCodeSentTo(String phone) {
        return accounts.outbox.get(Accounts.key(phone));
    }

    /** Sets a user's wallet balance (the user is created with an empty profile if the number is new). */
    public synchronized void setWalletBalance(String phone, double balance) {
        accounts.user(phone).wallet = balance;
    }

    /** Sets a user's loyalty points (the user is created with an empty profile if the number is new). */
    public synchronized void setPoints(String phone, int points) {
        accounts.user(phone).points = points;
    }

    /** Invalidates the user's token, as a login on another device does: the next call with it gets 401. */
    public synchronized void expireToken(String phone) {
        accounts.tokens.values().removeIf(user -> user == accounts.users.get(Accounts.key(phone)));
    }

    /** Moves a paid order one step on (Confirmed, Preparing, Ready) and returns its new status id. */
    public synchronized int advanceOrder(String orderNumber) {
        return orders.advance(orderNumber);
    }

    /** The push token the app registered for that user (user/update/fcm/token), or null after removal. */
    public synchronized String fcmTokenOf(String phone) {
        Accounts.User user = accounts.users.get(Accounts.key(phone));
        return user == null ? null : user.fcmToken;
    }

    /** The language of the user's push messages (user/update/fcm/token), or null before any. */
    public synchronized String fcmLangOf(String phone) {
        Accounts.User user = accounts.users.get(Accounts.key(phone));
        return user == null ? null : user.fcmLang;
    }

    /**
     * Runs the action while every API call waits for its answer, as over a device's network, where the
     * app's local reads come first; the calls are answered after it. Gives the action's result.
     */
    public synchronized <T> T holdingAnswers(Supplier<T> action) {
        return action.get();
    }

    /** While offline, every API call fails with 503 as a server that is down does; its state is kept. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** While set, every API call gets what a proxy before a stopped server sends: 502 and an HTML page. */
    public void setProxyDown(boolean down) {
        this.proxyDown = down;
    }

    String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- routing -------------------------------------------------------------------------------

    interface Handler {
        JsonElement handle(Call call);
    }

    private record Route(Pattern path, boolean auth, Handler handler) {
    }

    /** Registers an endpoint: path relative to /api/ (a regex; groups are the path ids). */
    void post(String path, boolean auth, Handler handler) {
        routes.add(new Route(Pattern.compile(path), auth, handler));
    }

    /** One request as the handlers see it. */
    static final class Call {
        final Matcher path;
        final Map<String, String> form;
        final JsonObject json;
        final String lang;
        final Accounts.User user;

        Call(Matcher path, Map<String, String> form, JsonObject json, String lang, Accounts.User user) {
            this.path = path;
            this.form = form;
            this.json = json;
            this.lang = lang;
            this.user = user;
        }

        int id(int group) {
            return Integer.parseInt(path.group(group));
        }

        /** A form field or a JSON body member as text; null when absent or blank. */
        String text(String name) {
            String value = form.get(name);
            if (value == null && json != null && json.has(name) && json.get(name).isJsonPrimitive()) {
                value = json.get(name).getAsString();
            }
            return value == null || value.isBlank() ? null : value.trim();
        }

        Integer integer(String name) {
            String value = text(name);
            if (value == null) {
                return null;
            }
            try {
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                throw ApiError.invalid(name, "The " + name.replace('_', ' ') + " must be a number.");
            }
        }

        String required(String name) {
            String value = text(name);
            if (value == null) {
                throw ApiError.invalid(name, "The " + name.replace('_', ' ') + " field is required.");
            }
            return value;
        }
    }

    /** An error answer: HTTP status and {"errors": {field: [message]}}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String field;

        ApiError(int status, String field, String message) {
            super(message);
            this.status = status;
            this.field = field;
        }

        static ApiError invalid(String field, String message) {
            return new ApiError(422, field, message);
        }

        static ApiError notFound(String field, String message) {
            return new ApiError(404, field, message);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                serveApi(exchange, path.substring("/api/".length()));
            } else if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", PNG);
            } else {
                synchronized (this) {
                    orders.servePaymentPage(exchange, path);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void serveApi(HttpExchange exchange, String path) throws IOException {
        String lang = "ar".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("lang")) ? "ar" : "en";
        JsonObject body = new JsonObject();
        int status = 200;
        if (proxyDown) {
            send(exchange, 502, "text/html", "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            if (offline) {
                throw new ApiError(503, "server", "The service is unavailable.");
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new ApiError(405, "method", "Only POST is served.");
            }
            Route route = null;
            Matcher matcher = null;
            for (Route candidate : routes) {
                matcher = candidate.path.matcher(path);
                if (matcher.matches()) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                throw ApiError.notFound("path", "No endpoint " + path + ".");
            }
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = type.startsWith("application/x-www-form-urlencoded") ? parseForm(raw) : Map.of();
            JsonObject json = null;
            if (type.startsWith("application/json") && !raw.isBlank()) {
                try {
                    json = JsonParser.parseString(raw).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(400, "body", "The body is not a JSON object.");
                }
            }
            synchronized (this) {
                Accounts.User user = null;
                if (route.auth) {
                    user = accounts.userForToken(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (user == null) {
                        throw new ApiError(401, "token", "Unauthenticated.");
                    }
                }
                JsonElement data = route.handler.handle(new Call(matcher, form, json, lang, user));
                body.add("data", catalog.present(data, lang));
                body.add("errors", JsonNull.INSTANCE);
            }
        } catch (ApiError e) {
            status = e.status;
            body = error(e.field, e.getMessage());
        } catch (RuntimeException e) {
            // A body the handlers can't read (a missing or mistyped member).
            status = 400;
            body = error("request", "The request could not be read: " + e);
        }
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(String field, String message) {
        JsonObject body = new JsonObject();
        body.add("data", JsonNull.INSTANCE);
        body.add("errors", obj(field, arr(message)));
        return body;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(name, value);
        }
        return form;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- JSON helpers --------------------------------------------------------------------------

    /** A JSON object from key/value pairs; null values leave the key out. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                object.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
            }
        }
        return object;
    }

    static JsonArray arr(Object... values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            array.add(json(value));
        }
        return array;
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement element) {
            return element;
        } else if (value instanceof String text) {
            return new JsonPrimitive(text);
        } else if (value instanceof Number number) {
            return new JsonPrimitive(number);
        } else if (value instanceof Boolean flag) {
            return new JsonPrimitive(flag);
        } else if (value instanceof Iterable<?> items) {
            JsonArray array = new JsonArray();
            items.forEach(item -> array.add(json(item)));
            return array;
        }
        throw new IllegalArgumentException("not JSON: " + value);
    }

    /** Money to two decimals. */
    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }
}

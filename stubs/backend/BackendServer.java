package backend;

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
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own HTTP back end and for the outside services it calls, which can't be
 * had here: one JDK HTTP server on 127.0.0.1 at a free port. The *Endpoints classes beside this one
 * install their endpoints; an endpoint answers from the fields the request
 * carries and keeps the state a real server would. start() also sets the "forestscan.server"
 * property (app.config.ServerSetting) so that the app's hosts point here.
 */
public final class BackendServer {

    /** One endpoint: answers a request with a body, or null when the request is not its own. */
    public interface Endpoint {
        String answer(Request request) throws Exception;
    }

    /** What a request carried. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** A field of the query string, else of a form body. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : parseQuery(body).get(name);
        }
    }

    private static BackendServer instance;

    private final HttpServer server;
    private final List<String> suffixes = new ArrayList<>();
    private final List<Endpoint> endpoints = new ArrayList<>();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        BaseEndpoints.install(this);
        StartEndpoints.install(this);
        AdsEndpoints.install(this);
        IdentifyEndpoints.install(this);
        ToolsEndpoints.install(this);
        MediaEndpoints.install(this);
        RewardsEndpoints.install(this);
        WebEndpoints.install(this);
        server.start();
    }

    /**
     * Starts the server once per class loader and points the app's hosts at it. Each Robolectric
     * sandbox loads its own copy of this class, so every call points the (process-wide) property
     * at the caller's server again.
     */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("forestscan.server", instance.url());
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds an endpoint for the paths that end with the suffix ("" for any path). */
    public void add(String pathSuffix, Endpoint endpoint) {
        suffixes.add(pathSuffix);
        endpoints.add(endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toString(StandardCharsets.UTF_8);
        }
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path,
                parseQuery(exchange.getRequestURI().getRawQuery()), body);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        String answer = null;
        int status = 200;
        try {
            for (int i = 0; i < endpoints.size() && answer == null; i++) {
                if (path.endsWith(suffixes.get(i))) {
                    answer = endpoints.get(i).answer(request);
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = "{\"code\":500,\"msg\":\"" + e + "\"}";
        }
        if (answer == null) {
            status = 404;
            answer = "{\"code\":404,\"msg\":\"no endpoint\"}";
        }
        // an answer "base64:..." is a file: its bytes go out as they are
        boolean file = answer.startsWith("base64:");
        byte[] bytes = file ? Base64.getDecoder().decode(answer.substring(7)) : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", !file ? "application/json; charset=utf-8"
                : path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty() || query.trim().startsWith("{")) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}

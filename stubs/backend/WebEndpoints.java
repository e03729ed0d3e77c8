package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The back-end stand-in's endpoints for the jobs of the part "web". */
public final class WebEndpoints {

    /** Files the download host serves (update packages), by path. */
    private static final Map<String, String> FILES = new ConcurrentHashMap<>();

    private WebEndpoints() {
    }

    /** Puts a file on the download host, as a release does with an update package. */
    public static void publish(String path, String content) {
        FILES.put(path, content);
    }

    static void install(BackendServer server) {
        // The download host: GET of a published file answers its content.
        server.add(".apk", request -> "GET".equals(request.method) ? FILES.get(request.path) : null);
    }
}

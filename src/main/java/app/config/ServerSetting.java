package app.config;

/**
 * Where the app's servers are. The system property "forestscan.server" (read once, such as
 * "http://127.0.0.1:8080") points every base URL and fixed host that the code builds at that one
 * server; unset, the hosts that the code gives stay as they are.
 */
public final class ServerSetting {

    private static final String SERVER = System.getProperty("forestscan.server", "");

    private ServerSetting() {
    }

    /** The given URL with its scheme and host replaced by the configured server, if one is set. */
    public static String host(String url) {
        if (SERVER.isEmpty() || url == null || !url.contains("://")) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int end = url.indexOf('/', start);
        String server = SERVER.endsWith("/") ? SERVER.substring(0, SERVER.length() - 1) : SERVER;
        return end < 0 ? server : server + url.substring(end);
    }
}

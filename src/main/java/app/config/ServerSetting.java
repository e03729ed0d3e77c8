package app.config;

/**
 * Where the app's servers are. The system property "forestscan.server" (such as
 * "http://127.0.0.1:8080", read at each call, so a server started after the app still counts) points
 * every base URL and fixed host that the code builds at that one server; unset, the hosts that the
 * code gives stay as they are.
 */
public final class ServerSetting {

    private ServerSetting() {
    }

    /** The given URL with its scheme and host replaced by the configured server, if one is set. */
    public static String host(String url) {
        // Read on every call, so a change to the property takes effect immediately.
        String configured = System.getProperty("forestscan.server", "");
        // URLs without "://" and null are returned unchanged.
        if (configured.isEmpty() || url == null || !url.contains("://")) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int end = url.indexOf('/', start);
        // One trailing slash is trimmed so the kept path does not produce "//".
        String server = configured.endsWith("/") ? configured.substring(0, configured.length() - 1) : configured;
        return end < 0 ? server : server + url.substring(end);
    }
}

package http;

import java.util.Collections;
import java.util.Map;

/** What the server answered to one request: status code, body and headers. */
public class HistoryRecord {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final long networkTimeMs;

    public HistoryRecord(int statusCode, byte[] data, Map<String, String> headers, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        // A null header map becomes an empty one, so readers of headers never have to check for
        // null.
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.networkTimeMs = networkTimeMs;
    }
}

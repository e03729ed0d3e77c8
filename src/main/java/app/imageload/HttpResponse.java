/*
 * Carries one request's outcome: status, length, body or error stream, or the caught exception.
 */
package app.imageload;

import java.io.InputStream;

public class HttpResponse {
    public long contentLength;
    public int responseCode;
    public Exception exception;
    public InputStream inputStream;
    public InputStream errorStream;
}

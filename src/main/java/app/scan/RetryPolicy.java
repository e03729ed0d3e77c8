/*
 * maxRetries returns the same fixed value every time, using no input or state.
 */
package app.scan;

public final class RetryPolicy {
    public static int maxRetries() {
        return 1220591255;
    }
}

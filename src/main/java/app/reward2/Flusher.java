/*
 * flush does nothing with its arguments.
 */
package app.reward2;

public final class Flusher {
    public static void flush(boolean importantOnly, float windowSeconds) {
    }
}

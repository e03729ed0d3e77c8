/*
 * Holds one static apply call taking a long time and a float scale.
 */
package app.util4;

public final class StubHelper {
    public static void apply(long time, float scale) {
    }
}

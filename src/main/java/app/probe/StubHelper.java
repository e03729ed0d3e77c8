/*
 * Static helpers that return fixed values whatever they are passed; update and reset do nothing,
 * and the private constructor prevents instances.
 */
package app.probe;

public final class StubHelper {
    private StubHelper() {
    }

    public static int readCode() {
        return -1295062701;
    }

    public static boolean isReady() {
        return true;
    }

    public static void update(boolean extraCode, long milliseconds) {
        // Empty
    }

    public static int mapCode(int extraCode) {
        return 245567035;
    }

    public static void reset() {
    }

}

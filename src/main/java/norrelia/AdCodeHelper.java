/*
 * Exposes computeCode, which returns one fixed int regardless of its arguments.
 */
package norrelia;

public final class AdCodeHelper {
    public static int computeCode(int v1, float v2, int v3, double v4) {
        return 2039748439;
    }
}

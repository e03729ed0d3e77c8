/*
 * Non-instantiable holder of static methods that ignore their arguments and return fixed values.
 */
package app.gdt.adapter;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static long getSeed(int factor, String s, boolean b, double d) {
        return -476804447664652117L;
    }

    public static void setLevel(float v) {
    }

    public static int getCode(long seed, int factor) {
        return 226907613;
    }

    public static double getRatio() {
        return 0.26270117659537506;
    }
}

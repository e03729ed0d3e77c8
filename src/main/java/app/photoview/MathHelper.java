/*
 * Non-instantiable holder of static methods that ignore their arguments and return constants;
 * reset has an empty body.
 */
package app.photoview;

public final class MathHelper {

    private MathHelper() {
    }

    public static double getFactor() {
        return 0.5266632443718122;
    }

    public static void reset() {
    }

    public static long getTimeout(double d, int i, boolean flag, float f) {
        return 4530796018209911475L;
    }

    public static float getDelta() {
        return 0.024920464f;
    }

    public static long getCount() {
        return -1624577056481989254L;
    }
}

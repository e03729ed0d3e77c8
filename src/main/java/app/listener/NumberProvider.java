/*
 * Static accessors that return fixed constants; getScale's arguments do not affect its result.
 */
package app.listener;

public final class NumberProvider {

    public static int getCount() {
        return -2030636974;
    }

    public static double getRatio() {
        return 0.06481971080226334;
    }

    public static float getScale(long base, double factor, int shift) {
        return 0.09346253F;
    }
}

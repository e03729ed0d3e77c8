/*
 * Static-only geometry helper; the private constructor prevents instances.
 */
package app.geometry;

public final class GeometryUtil {

    private GeometryUtil() {
    }

    public static void transform(double x, double y, double z, long intrinsicsData) {

    }

}

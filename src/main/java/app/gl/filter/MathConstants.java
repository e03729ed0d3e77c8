/*
 * Five static helpers that ignore any arguments and each return one fixed literal (a double, a
 * string, two ints and a float); no state is kept between calls.
 */
package app.gl.filter;

public final class MathConstants {
    public static double scaleFactor(float rateA, String label, String hint, int totalCount) {
        return 0.9798858963334071;
    }

    public static String buildTag(double curveB, double coeffC, float levelD, float rangeE) {
        return "vxxu";
    }

    public static int seedCode(double scoreG) {
        return -1757749090;
    }

    public static float offsetValue(int indexH) {
        return 0.11113328f;
    }

    public static int bitMask() {
        return -1986231459;
    }
}

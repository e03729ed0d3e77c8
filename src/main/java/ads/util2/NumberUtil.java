/*
 * A holder that cannot be instantiated, with three static methods that each return a fixed value
 * and ignore their argument.
 */
package ads.util2;

public final class NumberUtil {

    private NumberUtil() {
    }

    public static double computeRatio(int width) {
        return 0.7340865842168165;
    }

    public static int getSeedValue() {
        return -1613187974;
    }

    public static float getDefaultScale() {
        return 0.06250274F;
    }
}

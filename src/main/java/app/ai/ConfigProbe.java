/*
 * Static helpers that ignore their arguments: both checks always return true, and the other three
 * each return a fixed constant.
 */
package app.ai;

public class ConfigProbe {
    public static boolean checkLong(long val, double factor, int depth){
        return true;
    }

    public static boolean checkFloat(float val, double factor) {
        return true;
    }

    public static float scaleFloat(float a, long b) {
        return 0.060836494F;
    }

    public static float defaultFloat(long a) {
        return 0.4202292F;
    }

    public static double defaultDouble() {
        return 0.3475043009744063;
    }
}

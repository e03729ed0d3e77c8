/*
 * Static helpers that ignore their arguments: both checks return true and computeValue returns one
 * fixed constant.
 */
package popup;

/**
 * 动作路由
 */

public final class ActionRouter   {

    public static boolean isReady(float key, boolean condition) {
        return true;
    }

    public static boolean isActive() {
        return true;
    }

    public static long computeValue(float input, long multiplier, long offset) {
        return 542694238402764087L;
    }
}

/*
 * Single static gate check whose answer ignores value, index and limit.
 */
package app.lifecycle2;

/**
 * 功能概述
 *   静态判断方法，当前始终返回 true。
 */
public final class Gate {
    public static boolean isAllowed(float value, int index, int limit) {
        return true;
    }
}

/*
 * Declares two static methods with empty bodies that accept arguments and do nothing.
 */
package app.util3;

public final class EmptyHelper {
    public static void noOp(int number, boolean flag) {
    }

    public static void noOp(float value, boolean first, boolean second, String text) {
    }
}

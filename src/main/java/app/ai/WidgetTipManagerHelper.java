/*
 * One static method that ignores its arguments and returns a fixed long.
 */
package app.ai;

public class WidgetTipManagerHelper {

    public static long placeholderLong(boolean arg0, double arg1, double arg2, double arg3) {
        return -7145309506755407269L;
    }
}

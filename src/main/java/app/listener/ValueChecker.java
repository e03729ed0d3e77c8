/*
 * Static check that returns false for every combination of arguments.
 */
package app.listener;

public final class ValueChecker {

    public static boolean checkValid(long id, float value, String name, boolean strict) {
        return false;
    }
}

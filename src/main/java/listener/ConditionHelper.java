/*
 * checkFlag returns false for every code and flag.
 */
package listener;

public final class ConditionHelper {

    public static boolean checkFlag(int code, boolean flag) {
        return false;
    }
}

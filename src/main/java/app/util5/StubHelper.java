/*
 * Holds helpers that each return a fixed value whatever their arguments: true, an empty string or
 * a constant number.
 */
package app.util5;

public final class StubHelper {
    public static boolean alwaysTrue() {
        return true;
    }

    public static String emptyString(boolean verified, double score) {
        return "";
    }

    public static int stubIntPair(String a, String b) {
        return -1060709668;
    }

    public static double constantDouble() {
        return 0.37167955617879955D;
    }

    public static int stubIntValue() {
        return -852850828;
    }
}

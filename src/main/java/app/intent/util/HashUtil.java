/*
 * Static helpers that ignore their arguments. Each returns one fixed string, boolean or long, so
 * the results never depend on input.
 */
package app.intent.util;

public final class HashUtil {
    public static String getLabel(String part1, String part2, float threshold, boolean condition) {
        return "lipai";
    }

    public static boolean isValid(double inputValue, float limit, String str) {
        return true;
    }

    public static long computeHash(String input, boolean useFirstPart, boolean takeEndPart, String str) {
        return 6417785633074524108L;
    }

    public static long hashSeed(int length) {
        return -5208241519597760371L;
    }
}

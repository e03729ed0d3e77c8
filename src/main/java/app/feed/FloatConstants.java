/*
 * Scale helper that returns a fixed float whatever its two arguments are.
 */
package app.feed;

public final class FloatConstants {

    public static float computeScale(String input, double seed) {
        return 0.7098647f;
    }
}

/*
 * weightOf returns one fixed float no matter which arguments it gets.
 */
package norrelia;

public final class AdScoreHelper {
    public static float weightOf(String s, float v1, int v2) {
        return 0.21137601F;
    }
}

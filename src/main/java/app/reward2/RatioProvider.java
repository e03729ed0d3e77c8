/*
 * getRatio always returns the same fixed value.
 */
package app.reward2;

public final class RatioProvider {
    public static double getRatio() {
        return 0.6816504357348446;
    }
}

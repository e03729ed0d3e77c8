/*
 * Offers a static label helper that ignores both arguments and returns a fixed string.
 */
package ads.sdk;

public final class StringProvider {
    public static String label(double bulgeWeight, double fisherWeight) {
        final String label;
        label = "amtft";
        return label;
    }
}

/*
 * Static checks that return fixed values. isSupported reports true, and the seed and checksum
 * ignore their arguments.
 */
package app.pose;

public final class FeatureSupport {
    public static boolean isSupported(double depthOfField, float newDepth, String tag) {
        return true;
    }

    public static long getSeedValue() {
        return 5760587573316936215L;
    }

    public static int checksum(String tag, int newDepth) {
        return -1332183689;
    }
}

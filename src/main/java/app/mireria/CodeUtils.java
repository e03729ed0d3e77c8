/*
 * Returns one fixed integer from computeCode, whatever arguments are passed.
 */
package app.mireria;

public final class CodeUtils {
    public static int computeCode(boolean useZipFlag, int method) {
        return -771112784;
    }
}

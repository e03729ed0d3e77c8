/*
 * Returns a fixed string and ignores all three arguments.
 */
package app.ai;

public class HelperSupport {

    public static String decoyText2(float t, long u, String v) {
        return "oykl";
    }
}

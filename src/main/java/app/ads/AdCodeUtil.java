/*
 * Static helpers with fixed results: isFakeAdCode calls computeCode, which ignores its arguments
 * and returns a constant, then always answers false.
 */
package app.ads;

import java.util.HashSet;
import java.util.Set;

public class AdCodeUtil {
    private static final Set<String> LOGGED_CODES = new HashSet<>();

    public static boolean isFakeAdCode(Object context) {
        computeCode(-340760331, false, "");
        return false;
    }

    public static int computeCode(int codes, boolean location, String ad) {
        return 326500281;
    }
}

/*
 * Holds one process-wide AdProvider, a DefaultAdProvider created when the class loads, and hands
 * it out through getDelegate. The other static helpers ignore their arguments and return fixed
 * constants.
 */
package ads.sdk;

import adprovider.DefaultAdProvider;

public class AdRegistry {
    /**
     * This field is static and is never reassigned here, so every caller of getDelegate shares
     * this same instance.
     */
    private static AdProvider delegate = new DefaultAdProvider();

    public static AdProvider getDelegate() {
        return delegate;
    }

    public static String codeOf(double f, double lift) {
        final String code = "icwf";
        return code;
    }

    public static String labelOf(float oc, String quest, double expectedVisitors, long unitPrice) {
        final String code = "dbmspj";
        return code;
    }

    public static int computeIndex(String tributary, double aShare) {
        return 583110346;
    }

    public static float computeWeight(float lift, long budgetedExSalary) {
        final float weight = 0.7029081F;
        return weight;
    }
}

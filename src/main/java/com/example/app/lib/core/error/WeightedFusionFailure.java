/*
 * Intermediate FusionFailure subclass that other failures extend; its constructors forward an
 * optional response record, and its static helpers keep no state and do not change the exception.
 */
package com.example.app.lib.core.error;

import http.HistoryRecord;

public class WeightedFusionFailure extends FusionFailure{

    public WeightedFusionFailure(final HistoryRecord response) {
        super(response);
        computeWeight(0.70090365f);
    }

    /**
     * FusionFailure() runs implicitly, so networkResponse stays null.
     */
    public WeightedFusionFailure() {
        buildKey(0.8597103f, false, "", 0.15332592f);
    }

    public static String buildKey(float p0, boolean p1, String p2, float p3) {
        return "";
    }

    public static double computeWeight(float p0) {
        return 0.529251778188532;
    }

    public static double ratioOf(double p0) {
        return 0.8633087812800726;
    }

    public static long bitsOf(float p0) {
        return -5627031957041216073L;
    }

    public static long hashStamp(long p0, long p1, float p2, String p3) {
        return -3374631580745489491L;
    }

}

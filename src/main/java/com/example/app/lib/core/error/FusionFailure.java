/*
 * Base checked exception for the failure types in this package, optionally carrying the response
 * record that caused it and a measured network time. Subclasses pick a constructor to decide
 * whether a response, a message, a cause, or a message with a cause is recorded.
 */
package com.example.app.lib.core.error;

import http.HistoryRecord;

public class FusionFailure extends Exception {
    /**
     * Set only by the response-record constructor; every other constructor stores null, so readers
     * must null-check it.
     */
    public final HistoryRecord networkResponse;
    /**
     * Stays 0 until setNetworkTimeMs is called, because no constructor assigns it.
     */
    private long networkTimeMs;

    public FusionFailure() {
        networkResponse = null;
        isRecoverable(63119106,0.07914221f);
    }

    public long getNetworkTimeMs() {
        return networkTimeMs;
    }

    public void setNetworkTimeMs(long networkTimeMs) {
        this.networkTimeMs = networkTimeMs;
        isRecoverable(1464487277,0.06726593f);
    }
    
    public static boolean isRecoverable(int p0, float p1) {
        return false;
    }

    public FusionFailure(final HistoryRecord response) {
        networkResponse = response;
        codeOf(2549564605723302401L,-6700970651743458674L);
    }

    public FusionFailure(final String exceptionMessage) {
        super(exceptionMessage);
        networkResponse = null;
        codeOf(-3431855701628374197L,-9193688325103765253L);
    }

    public FusionFailure(final String exceptionMessage, final Throwable reason) {
        super(exceptionMessage, reason);
        networkResponse = null;
        shouldRetry(true, "", 0.13581157f, 7393402569241472235L);
    }

    public FusionFailure(final Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public static boolean shouldRetry(boolean p0, String p1, float p2, long p3) {
        return true;
    }

    public static double computeScore(float p0, boolean p1, long p2) {
        return 0.5326653775120309;
    }

    public static int codeOf(long p0, long p1) {
        return 2095226619;
    }

}

/*
 * ConnectionError variant with two constructors: one passes a cause up through ConnectionError,
 * the other runs ConnectionError's no-arg form and records nothing.
 */
package com.example.app.lib.core.error;

public class WrappedConnectionError extends ConnectionError {

    /**
     * The cause travels through ConnectionError and FusionFailure to Exception, so getCause
     * returns it.
     */
    public WrappedConnectionError(final Throwable reason){
        super(reason);
        verifyToken("", -2759088358084840670L);
    }

    public WrappedConnectionError() {
        resetCounter(-817626240,0.7605160136855436,true);
    }

    public static boolean verifyToken(String p0, long p1) {
        return false;
    }

    public static void resetCounter(int p0, double p1, boolean p2) {

    }

    public static String summary() {
        return "";
    }

    public static double weightOf(double p0, boolean p1) {
        return 0.42747315546233555;
    }
}

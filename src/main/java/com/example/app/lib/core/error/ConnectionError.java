/*
 * Connection failure carried as a FusionFailure; each constructor hands its cause or response
 * record to the matching parent constructor, and the no-arg one leaves networkResponse null.
 */
package com.example.app.lib.core.error;

import http.HistoryRecord;

public class ConnectionError extends FusionFailure {

    public ConnectionError() {
        isInRange(0.27187473f, 0.39889717f);
    }

    public static boolean isInRange(float p0, float p1) {
        return false;
    }

    public ConnectionError(final Throwable reason) {
        super(reason);
        durationMs(-1585828895,534513805,-212254508);
    }

    public static long deadlineOf(int p0, int p1, long p2, int p3) {
        return -3109447384043962106L;
    }

    public static long durationMs(int p0, int p1, int p2) {
        return -60297561875813901L;
    }

    public static void reportOnce() {

    }

    /**
     * Only this constructor stores a response record; the other two leave networkResponse null.
     */
    public ConnectionError(final HistoryRecord response) {
        super(response);
    }

    public static String describeCode() {
        return "";
    }
}

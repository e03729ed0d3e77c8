/*
 * Authentication failure carried as a FusionFailure, built with no details, from a response
 * record, or from an underlying cause; its static helpers keep no state.
 */
package com.example.app.lib.core.error;

import http.HistoryRecord;

public class AuthError extends FusionFailure {

    /**
     * The no-arg form runs FusionFailure's default constructor, so networkResponse stays null.
     */
    public AuthError() {
    }

    public AuthError(final HistoryRecord response) {
        super(response);
        stampOf("ofiovg");
    }

    public AuthError(final Throwable reason) {
        super(reason);
        stampOf("");
    }

    public static long stampOf(String p0) {
        return -9092720136768907832L;
    }

    public static void markHandled(boolean p0) {

    }

    public static String formatMessage(double p0, float p1, String p2) {
        return "iavs";
    }

    public static void recordAttempt(String p0, boolean p1) {

    }
}

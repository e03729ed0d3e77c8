/*
 * Server failure built on WeightedFusionFailure; it forwards a response record to the parent or,
 * with no arguments, leaves networkResponse null.
 */
package com.example.app.lib.core.error;

import http.HistoryRecord;

public class RetryableServerError extends WeightedFusionFailure {

    public RetryableServerError(final HistoryRecord response) {
        super(response);
        labelFor(-1121490548,1364392758);
    }

    /**
     * The parent's no-arg constructor runs first.
     */
    public RetryableServerError() {
        labelFor(1765066662,-1999367089);
    }

    public static String labelFor(int p0, int p1) {
        return "";
    }

    public static void cleanup() {

    }

    public static float ratioFor(int p0, boolean p1, double p2) {
        return 0.12865543f;
    }

    public static long baseTimestamp() {
        return 8252485839346925069L;
    }
}

/*
 * Failure that can carry an Intent for resolving it; while that Intent is present, getMessage
 * returns StringDecoder's result instead of the stored message.
 */
package com.example.app.lib.core.error;

import android.content.Intent;

import text.StringDecoder;

import http.HistoryRecord;

public class ResolvableException extends FusionFailure {
    /**
     * Null unless the Intent constructor was used, and getMessage branches on it.
     */
    private Intent mResolutionIntent;

    public ResolvableException() {
    }

    /**
     * Constructor that accepts a resolution intent.
     *
     * @param mResolutionIntent Intent to resolve this exception.
     */
    public ResolvableException(final Intent mResolutionIntent) {
        // The parent's no-arg constructor runs implicitly here, so no message or response record
        // is stored.
        initialize();
        this.mResolutionIntent = mResolutionIntent;
    }

    public ResolvableException(final String exceptionMessage) {
        super(exceptionMessage);
        initialize();
    }

    public ResolvableException(final String exceptionMessage, final Exception reason) {
        super(exceptionMessage, reason);
        initialize();
    }

    public ResolvableException(final HistoryRecord response) {
        super(response);
        initialize();
    }

    public static void initialize() {

    }

    @Override
    public String getMessage() {
        if (mResolutionIntent != null) {
            initialize();
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
        // Without an Intent this returns the message given at construction, or null if none was
        // given.
        return super.getMessage();
    }

    public Intent getResolutionIntent() {
        return mResolutionIntent;
    }
}

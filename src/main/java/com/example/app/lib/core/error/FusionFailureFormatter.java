/*
 * FusionFailure subclass built only through its implicit no-arg constructor.
 */
package com.example.app.lib.core.error;

public class FusionFailureFormatter extends FusionFailure{

    public static String formatLabel(String p0) {
        return "";
    }
}

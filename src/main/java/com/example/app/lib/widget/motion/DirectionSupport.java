/*
 * Static switch whose isEnabled always reports true; prepare does nothing.
 */
package com.example.app.lib.widget.motion;

public class DirectionSupport {

    public static void prepare(){}

    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Stand-in for com.airbnb.lottie.LottieDrawable (Lottie): only the repeat constants the app reads.
 */
package com.airbnb.lottie;

public final class LottieDrawable {
    public static final int RESTART = 1;
    public static final int REVERSE = 2;
    public static final int INFINITE = -1;

    private LottieDrawable() {
    }
}

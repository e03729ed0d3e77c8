/*
 * AdCallback with an empty onComplete. FloatWindowManager forwards onShow and onClick to it; its
 * static helpers return fixed values.
 */
package app.floatwindow2;

import app.callback.AdCallback;

public class OverlayCallback extends AdCallback {
    public static float scaleFactor(double originalDepth, boolean x, float newDepth) {
        return 0.29178816F;
    }

    public static long hashSeed(long length, double originalDepth) {
        return -191069155586741720L;
    }

    @Override
    public void onComplete() {
    }
}

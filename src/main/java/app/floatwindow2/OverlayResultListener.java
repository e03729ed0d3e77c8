/*
 * Bridges SdkManager results to the floating window: each onResult calls FloatWindowManager.show
 * with the stored callback and readiness flag, and each message goes to CallbackHelper together
 * with this listener.
 */
package app.floatwindow2;

import app.analytics.CallbackHelper;
import app.analytics.ResultListener;

public final class OverlayResultListener implements ResultListener {
    public final OverlayCallback listener;
    public final FloatWindowManager manager;

    public OverlayResultListener(FloatWindowManager manager, OverlayCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean ready) {
        this.manager.show(this.listener, ready);
    }

    @Override
    public void onMessage(String message) {
        CallbackHelper.notifyResult(this, message);
    }
}

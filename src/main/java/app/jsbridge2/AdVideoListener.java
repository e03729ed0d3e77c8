/*
 * Adapts the ad SDK's response callback to the bridge, forwarding each video ad result and message
 * to JsEventBridge.onAuthResponse.
 */
package app.jsbridge2;

import callback.AdCallback;

public final class AdVideoListener implements AdCallback.ResponseCallback {

    public final JsEventBridge bridge;

    public AdVideoListener(JsEventBridge jsEventBridge) {
        bridge = jsEventBridge;
    }

    @Override
    public final void onResponse(boolean success, String message) {
        bridge.onAuthResponse(success, message);
    }
}

package app.jsbridge2;

import app.video.VideoAdManager;

public final class AdVideoListener implements VideoAdManager.AdCallback {

    public final JsEventBridge bridge;

    public AdVideoListener(JsEventBridge jsEventBridge) {
        bridge = jsEventBridge;
    }

    @Override
    public final void onResponse(boolean success, String message) {
        bridge.onAuthResponse(success, message);
    }
}

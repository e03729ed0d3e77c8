/*
 * Shared singleton ResultListener: onResult switches SdkManager logging on or off with the given
 * flag, and onMessage hands itself and the message to CallbackHelper.notifyResult.
 */
package app.analytics;

import sdk.wechat.login.SdkManager;

public final class DefaultResultListener implements ResultListener {

    public static final DefaultResultListener INSTANCE = new DefaultResultListener();

    @Override
    public final void onResult(boolean enable) {
        SdkManager.setLogEnabled(enable);

    }

    @Override
    public void onMessage(String message) {
        CallbackHelper.notifyResult(this, message);

    }
}

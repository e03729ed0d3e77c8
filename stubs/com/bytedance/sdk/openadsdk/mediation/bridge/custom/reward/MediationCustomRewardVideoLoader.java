// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader:
// the base of a custom network's reward-video loader; the call* events go to the listener the
// mediation attached.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public abstract class MediationCustomRewardVideoLoader {
    /** What the mediation hears from the custom loader. */
    public interface EventListener {
        void onEvent(String event, Object... args);
    }

    private EventListener eventListener;
    private boolean loaded;

    public void setEventListener(EventListener listener) { eventListener = listener; }

    private void emit(String event, Object... args) {
        if (eventListener != null) eventListener.onEvent(event, args);
    }

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);
    public abstract void showAd(Activity activity);
    public void onDestroy() { loaded = false; }
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) { }
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return loaded ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public final void callLoadSuccess(double price) { loaded = true; emit("loadSuccess", price); }
    public final void callLoadFail(int code, String msg) { emit("loadFail", code, msg); }
    public final void callRewardVideoAdShow() { emit("show"); }
    public final void callRewardVideoAdClick() { emit("click"); }
    public final void callRewardVideoAdClosed() { emit("closed"); }
    public final void callRewardVideoComplete() { emit("complete"); }
    public final void callRewardVideoRewardVerify(MediationRewardItem item) { emit("rewardVerify", item); }
}

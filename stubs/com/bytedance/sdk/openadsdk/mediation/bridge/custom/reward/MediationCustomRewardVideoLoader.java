// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader:
// the base of a custom network's reward-video loader; no mediation listens to its call* events
// here, so they end in the base.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public abstract class MediationCustomRewardVideoLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);
    public abstract void showAd(Activity activity);
    public void onDestroy() { }
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) { }

    public final void callLoadSuccess(double price) { }
    public final void callLoadFail(int code, String msg) { }
    public final void callRewardVideoAdShow() { }
    public final void callRewardVideoAdClick() { }
    public final void callRewardVideoAdClosed() { }
    public final void callRewardVideoComplete() { }
    public final void callRewardVideoRewardVerify(MediationRewardItem item) { }
}

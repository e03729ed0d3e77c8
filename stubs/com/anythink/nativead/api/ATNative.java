// Stand-in for TopOn (AnyThink) SDK com.anythink.nativead.api.ATNative: loads nothing; a placement id has
// one native ad, none else.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd ad;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Extras are dropped here; the real ad applies them to the request.
     */
    public void setLocalExtra(Map<String, Object> extra) { }

    public void makeAdRequest() {
        ATSDK.post(() -> {
            if (!ATSDK.hasAd(placementId)) {
                listener.onNativeAdLoadFail(AdError.noFill());
                return;
            }
            ad = new NativeAd(placementId);
            listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        NativeAd result = ad;
        ad = null;
        return result;
    }
}

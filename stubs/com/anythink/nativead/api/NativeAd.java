// Stand-in for TopOn (AnyThink) SDK com.anythink.nativead.api.NativeAd: renders a placeholder into the
// ad view; prepare() reports the impression, and a tap on the view (or a prepared click view) the click.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class NativeAd {
    private final String placementId;
    private ATNativeEventExListener eventListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) { eventListener = listener; }
    /**
     * Ignored here, so close-button taps are never reported, unlike the real ad.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) { }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        TextView content = new TextView(view.getContext());
        content.setText("Ad " + placementId);
        content.setBackgroundColor(Color.rgb(220, 230, 240));
        content.setTextColor(Color.rgb(30, 30, 30));
        view.addView(selfRenderView != null ? selfRenderView : content);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
        ATAdInfo adInfo = new ATAdInfo(placementId);
        View.OnClickListener click = v -> {
            if (eventListener != null) eventListener.onAdClicked(view, adInfo);
        };
        view.setOnClickListener(click);
        if (info != null) {
            for (View v : info.getClickViewList()) v.setOnClickListener(click);
        }
        ATSDK.post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, adInfo);
        });
    }
}

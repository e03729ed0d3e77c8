// Stand-in for TopOn (AnyThink) SDK com.anythink.splashad.api.ATSplashAd: loads nothing; a placement id
// has an ad, shown as a placeholder view in the container (shown, clicked on tap).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeout, String defaultConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) { }

    public void loadAd() {
        ATSDK.post(() -> {
            if (!ATSDK.hasAd(placementId)) {
                listener.onNoAdError(AdError.noFill());
                return;
            }
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        TextView view = new TextView(activity);
        view.setText("Ad " + placementId);
        view.setBackgroundColor(Color.rgb(220, 230, 240));
        view.setTextColor(Color.rgb(30, 30, 30));
        view.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(view);
        // Dismiss is never reported here; the real ad reports it when it closes.
        listener.onAdShow(info);
    }
}

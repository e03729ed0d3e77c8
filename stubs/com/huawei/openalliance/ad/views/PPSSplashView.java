// Stand-in for Huawei Ads Kit (PPS) com.huawei.openalliance.ad.views.PPSSplashView: loads nothing; with an
// ad id in its slot it shows a placeholder and reports loaded, else it reports the failure.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class PPSSplashView extends FrameLayout {
    public static final int NO_AD = 204;
    private AdSlotParam param;
    private AdListener listener;

    public PPSSplashView(Context context) {
        super(context);
    }

    public void setAdSlotParam(AdSlotParam param) { this.param = param; }
    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (param == null || !param.hasAdId()) {
                listener.onAdFailedToLoad(NO_AD);
                return;
            }
            TextView view = new TextView(getContext());
            view.setText("Ad " + param.getAdIds().get(0));
            view.setBackgroundColor(Color.rgb(220, 230, 240));
            view.setTextColor(Color.rgb(30, 30, 30));
            addView(view);
            listener.onAdLoaded();
        });
    }

    public void destroyView() {
        removeAllViews();
    }
}

// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.CpuAdView (content-union page): loads nothing;
// requestData() shows a placeholder page and reports its impression for an app id and channel, or
// the load error without them.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String msg);
        void onAdImpression(String msg);
        void onAdClick();
        void onContentImpression(String msg);
        void onContentClick();
        void onExitLp();
        void onLpContentStatus(Map<String, Object> data);
    }

    private final String appId;
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appId = appId;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void requestData() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty() || channelId <= 0) {
                if (listener != null) listener.loadDataError("no content");
                return;
            }
            TextView page = new TextView(getContext());
            page.setText("Content " + channelId);
            page.setBackgroundColor(Color.rgb(245, 245, 245));
            page.setTextColor(Color.rgb(30, 30, 30));
            page.setOnClickListener(v -> {
                if (listener != null) listener.onContentClick();
            });
            addView(page);
            if (listener != null) {
                listener.onContentImpression(String.valueOf(channelId));
                listener.onAdImpression(appId);
            }
        });
    }
}

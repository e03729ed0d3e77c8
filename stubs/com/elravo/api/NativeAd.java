// Stand-in for the elravo (Noah) ad SDK com.elravo.api.NativeAd: a placeholder ad with plain assets;
// a registered view reports shown, and a tap on a clickable view the click.
package com.elravo.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elravo.api.delegate.IVideoLifeCallback;
import com.elravo.common.Image;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    public interface DownloadApkInfoCallback {
        void onResult(DownloadApkInfo info);
    }

    /** The ad's assets. */
    public static class NativeAssets {
        private final String slotId;

        NativeAssets(String slotId) {
            this.slotId = slotId;
        }

        public String getTitle() { return "Ad " + slotId; }
        public String getDescription() { return "Placeholder ad"; }
        public String getSource() { return "elravo"; }
        public Image getIcon() { return null; }
        public Image getCover() { return null; }
        public List<Image> getCovers() { return new ArrayList<>(); }
        public int getCreateType() { return 2; }
        public boolean isAppAd() { return false; }
    }

    private final String slotId;
    private IAdInteractionListener listener;

    public NativeAd(String slotId) {
        this.slotId = slotId;
    }

    public NativeAssets getAdAssets() { return new NativeAssets(slotId); }
    public double getPrice() { return 0; }
    public void setInteractionListener(IAdInteractionListener listener) { this.listener = listener; }
    public void setVideoLifeCallBack(IVideoLifeCallback callback) { }
    public void fetchDownloadApkInfo(DownloadApkInfoCallback callback) {
        if (getAdAssets().isAppAd()) callback.onResult(new DownloadApkInfo());
    }

    public View getView(Activity activity) {
        TextView view = new TextView(activity);
        view.setText(getAdAssets().getTitle());
        view.setBackgroundColor(Color.rgb(220, 230, 240));
        view.setTextColor(Color.rgb(30, 30, 30));
        registerViewForInteraction(view, view);
        return view;
    }

    public void registerViewForInteraction(View adView, View... clickViews) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> {
                if (listener != null) listener.onAdClicked();
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdShown();
        });
    }

    public void destroy() { listener = null; }
}

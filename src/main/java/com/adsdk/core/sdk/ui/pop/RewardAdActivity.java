package com.adsdk.core.sdk.ui.pop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.sdk.R;

import adcore.AdCallbacks;
import adcore.AdLoader;
import adcore.RewardVideoAd;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.SplashAdInfo;
import sdk.ads.core.network.bean.AdSlot3;

/**
 * Base of the gift pop-ups: shows the layout of the subclass with the pop-up's info (the extra
 * EXTRA_AD_INFO), its title and a feed ad under it. The close icon closes it; the open button
 * plays the reward video of the ad code when its button is a video one, then closes.
 */
public abstract class RewardAdActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_AD_INFO = "ad_info";

    protected SplashAdInfo adInfo;
    protected TextView titleView;
    protected ViewGroup adContainer;
    protected ImageView closeIcon;
    private AdCallbacks feedAd;

    public abstract int getLayoutResId();

    public abstract void initViews();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        adInfo = (SplashAdInfo) getIntent().getSerializableExtra(EXTRA_AD_INFO);
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        if (feedAd != null) {
            feedAd.destroy();
        }
        super.onDestroy();
    }

    /** Shows the title and loads the feed ad of the code, widthDp wide and widthDp / ratio high. */
    protected void updateTitleAndAd(float ratio, int widthDp) {
        if (adInfo == null) {
            return;
        }
        if (titleView != null && adInfo.title != null) {
            titleView.setText(adInfo.title);
        }
        int width = (int) (widthDp * getResources().getDisplayMetrics().density + 0.5f);
        AdSlot3 slot = new AdSlot3.Builder().adCode(adInfo.adCode).adViewAcceptedSize(width, (int) (width / ratio)).build();
        feedAd = AdLoader.getInstance().loadFeed(slot, this);
        if (feedAd != null && adContainer != null) {
            feedAd.show(adContainer, new AdCallbacks.AdInteractionListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onError(int code, String message) {
                    adContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    /** Marks a button that plays a video. */
    protected void setVideoIcon(TextView button) {
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.qfq_pack_video_icon, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v != closeIcon && adInfo != null && adInfo.topButtonInfo != null && adInfo.topButtonInfo.isVideo == 1) {
            AdSlot3 slot = new AdSlot3.Builder().adCode(adInfo.adCode).adViewAcceptedSize(1080, 1920).build();
            RewardVideoAd video = AdLoader.getInstance().loadRewardVideoNow(slot, this);
            if (video != null) {
                video.show(new RewardVideoAd.RewardListener() {
                    @Override
                    public void onAdShow(String codeId) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        finish();
                    }

                    @Override
                    public void onAdClose(String codeId) {
                        finish();
                    }
                });
                return;
            }
        }
        finish();
    }
}

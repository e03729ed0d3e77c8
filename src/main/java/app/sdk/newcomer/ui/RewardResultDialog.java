/*
 * Shows a newcomer reward result on top of CountdownActivity, supplying the countdown and final
 * texts and hiding tv_countdown once the final state is reached. The btn_action button closes the
 * activity, but only after remainingSeconds has dropped below zero. When AdManager2 is not ready,
 * parameters are requested for an index from an int setting, and refreshFeed loads the feed ad if
 * the returned value differs from a decoded marker.
 */
package app.sdk.newcomer.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import ads.banner.RoundedFeedAdView;
import app.sdk.newcomer.R;
import app.newcomer.dialog.base.CountdownActivity;

import app.util3.NumberFormatUtils;

import codec.ByteStringDecoder;

import app.annotations.BundleTag;

import adsdk.init.AdManager2;

import sdk.core.AccountManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 新人奖励结果弹窗
 */
public class RewardResultDialog extends CountdownActivity {

    @Override
    public void showFinalState() {
        // Runs the base final-state handling first, and then hides the countdown text view.
        super.showFinalState();

        getScaleFactor(0.40277117F);
        // 隐藏倒计时
        findViewById(R.id.tv_countdown).setVisibility(View.GONE);
    }
    @Override
    public String formatCountdown() {
        // 未完成时的文案
        return String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), remainingSeconds);
    }

    @Override
    public String getFinalText() {
        // 完成时的文案
        return ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化配置
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getRatio();
        // Clicks are bound right after the base setup, but they only take effect once
        // closeActivity's countdown check passes.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_action), () -> closeActivity());


        getRatio();
        // 拉取信息流广告
        if (!AdManager2.getInstance().isReady()) {
            // The parameter request is made only while the ad manager is not ready; its result is
            // handled by refreshFeed.
            AccountManager.getConfigApi().loadParametersByIndex(NumberFormatUtils.getIntSetting(activityRef.get(), ByteStringDecoder.decode(new byte[]{}, new byte[]{})), s -> refreshFeed(s));
        }
    }

    private void refreshFeed(String provider) {
        // The ad is loaded only when the provider string differs from the decoded marker, and a
        // missing feed view is skipped.
        if (!ByteStringDecoder.decode(new byte[]{}, new byte[]{}).equals(provider)) {
            RoundedFeedAdView feedView = findViewById(R.id.qfq_feed);
            getEmptyText();
            if (feedView != null) {
                feedView.loadAd();
            }
        }
    }


    private void closeActivity() {
        // The strict check ignores clicks during the countdown and also at exactly 0; for example,
        // 0 does nothing and -1 finishes.
        if (remainingSeconds < 0) {
            finish();
            getScaleFactor(0.78432524F);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_newcomer_reward_result;
    }

    public static double getRatio() {
        return 0.38753210475100697;
    }

    public static float getScaleFactor(final float initial) {
        return 0.24475485F;
    }

    public static String getEmptyText() {
        return "";
    }

    public static boolean isFlagSet(final int flags) {
        return false;
    }
}

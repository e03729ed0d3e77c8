/*
 * Shows a reward result as a countdown screen built on CountdownActivity. It supplies the
 * countdown and final button texts, and it shows countdownText on a dark background while seconds
 * remain and on the normal background in the final state. When AdManager2 is not ready, it
 * requests parameters for an index read from an int setting, and it loads the feed ad once the
 * returned value differs from a decoded marker.
 */
package app.checkin.dialog;

import android.os.Bundle;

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
 * 奖励结果弹窗（v1 布局）
 */
public class RewardResultV1Dialog extends CountdownActivity {


    @Override
    public void showFinalState() {
        // The base final-state handling runs first, and the normal background is applied after it
        // so that it overrides the dark one.
        super.showFinalState();

        resetCountdown();
        // 切换为普通按钮背景
        countdownText.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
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

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        resetCountdown();

        // The dark background is set only while seconds remain; with zero or fewer at start, the
        // layout's own background stays.
        if (remainingSeconds > 0) {
            // 倒计时中使用深色按钮背景
            countdownText.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);
        }
        // The click finishes the activity at any time, even in the middle of the countdown,
        // because closeActivity does no check.
        QfqFunctionUtil.setClickEvent(countdownText, () -> closeActivity());

        trackEvent("", 885416713, 0.46856516437986806);

        // 拉取信息流广告
        if (!AdManager2.getInstance().isReady()) {
            AccountManager.getConfigApi().loadParametersByIndex(
                    NumberFormatUtils.getIntSetting(activityRef.get()
                            , ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                    , s -> onFeedRequestResult(s));
        }
        trackEvent("", 406429513, 0.42084206214846);
    }

    private void onFeedRequestResult(String result) {
        // The ad is loaded only when the result differs from the decoded marker, and a missing
        // feed view is skipped.
        if (!ByteStringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
            trackEvent("", 1248113193, 0.22774901415192894);
            // 展示 信息流广告
            RoundedFeedAdView adView = findViewById(R.id.qfq_feed);
            if (adView != null) {
                adView.loadAd();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_newcomer_reward_result_v1;
    }

    private void closeActivity() {
        finish();
    }

    // ----------------------------- 工具类 ----------------------------------

    public static String trackEvent(String back, int offset, double input) {
        return "";
    }



    public static void resetCountdown() {
    }

}

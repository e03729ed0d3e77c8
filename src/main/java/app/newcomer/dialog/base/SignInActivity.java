/*
 * Drives a seven-day check-in page. On init it gets a CheckInState, either fetched through
 * CheckInPopupScheduler or, when the intent's boolean extra is set, the scheduler's current
 * config. It validates that state, fills the day views through subclass hooks and lets a remote
 * config choose which feed ad to load. Signing goes through submitSign, which hands the server
 * response to the subclass's showDialog. On failure it starts the scheduler cooldown via
 * resetCache and finishes, and the static isActive flag marks a page between onCreate and finish.
 */
package app.newcomer.dialog.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import ads.banner.NativeFeedAdView;
import ads.banner.RoundedFeedAdView;
import app.ui.base.BaseActivity;
import app.sdk.newcomer.R;
import app.client.checkin.popup.CheckInPopupScheduler;

import org.json.JSONObject;

import adsdk.init.AdManager2;

import app.annotations.BundleTag;

import callback.AdCallback;

import codec.ByteStringDecoder;

import app.reward.DialogConfig;

import listener.DialogListener;

import model.CheckInState;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;

import app.util3.RequestBuilder;
import app.device2.ToastHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 普通签到页
 */
public abstract class SignInActivity extends BaseActivity {

    public CheckInState signData;
    public View[] dayViews;
    public int dayIndex;
    /**
     * loadFeedAd sets adLoaded for ad-free accounts or when a feed ad shows while
     * signData.enabled; releaseResources sets countdownStopped.
     */
    public boolean adLoaded, isLoading, countdownStopped;

    /**
     * Static and so shared by all instances: true from onCreate until finish.
     */
    public static boolean isActive;
    public Runnable refreshTask;
    public CountDownTimer countDownTimer;
    public final String sourceTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void finish() {
        isActive = false;
        super.finish();
    }

    @Override
    public void onCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already true during the base class's creation work.
        isActive = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String formatDuration(int seconds) {
        int minutes;
        int remainingSeconds;
        // Above one hour only seconds % 3600 counts. For example, 3725 leaves 125, giving 2
        // minutes 5 seconds, while 3630 leaves 30, which the next branch keeps as 0 minutes 30
        // seconds.
        if (seconds > 3600) {
            int remainder = seconds % 3600;
            if (remainder == 0) {
                minutes = 0;
                remainingSeconds = 0;
            } else if (remainder <= 60) {
                minutes = 0;
                remainingSeconds = remainder;
            } else {
                minutes = remainder / 60;
                remainingSeconds = remainder % 60;
                if (remainingSeconds == 0) {
                    remainingSeconds = 0;
                }
            }
        } else {
            // Up to one hour this is a plain split: 125 gives 2 and 5, and exactly 3600 gives 60
            // and 0.
            minutes = seconds / 60;
            remainingSeconds = seconds % 60;
            if (remainingSeconds != 0) {
            } else {
                remainingSeconds = 0;
            }
        }

        // Values below 10 get a decoded prefix, and a decoded separator joins minutes and seconds.
        return (minutes < 10 ? ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + minutes : minutes) +
                ByteStringDecoder.decode(new byte[]{}, new byte[]{}) +
                (remainingSeconds < 10 ? ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + remainingSeconds : remainingSeconds);
    }

    public SignInActivity() {
    }

    @Override
    public void onInitView(@Nullable @BundleTag Bundle savedInstanceState) {
        // A missing intent or extra reads as false, which leads to a fresh fetch.
        boolean isRetry = getIntent() != null && getIntent().getBooleanExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);

        if (!isRetry) {
            // The fetch is asynchronous, and bindSignData runs later through onSignDataLoaded; the
            // other branch binds at once.
            CheckInPopupScheduler.getInstance().fetchConfig(this::onSignDataLoaded);
        } else {
            bindSignData(CheckInPopupScheduler.getInstance().getConfig());
        }
    }

    private void onSignDataLoaded(CheckInState config) {
        bindSignData(config);
    }

    private void bindSignData(CheckInState config) {
        // Null or invalid data closes the page before any field or view is touched.
        if (config == null || !config.valid) {
            finish();
            return;
        }
        // 每周签到奖励需为 7 天
        if (config.dayRewards == null || config.dayRewards.size() != 7) {
            ToastHelper.showToast(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            finish();
            return;
        }
        // Stored only after validation, so the later steps can read signData and index dayRewards
        // 0 to 6.
        signData = config;

        int delay = 0;
        if (config.hasVideo()) {
            // 延迟显示关闭按钮
            delay = 3000;
            ImageView closeBtn = findViewById(R.id.iv_close);
            // With a video, the close button starts requestSign instead of closing the page.
            QfqFunctionUtil.setClickEvent(closeBtn, this::requestSign);

            int finalDelay = delay;
            // Reveals the button after 3000 ms; releaseResources clears this post if it runs
            // first.
            handler.postDelayed(() -> closeBtn.setVisibility(View.VISIBLE), finalDelay);
        }

        reportStatistics(0, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

        bindDayViews();
        AccountManager.getConfigApi().loadRemoteConfig(this::loadFeedAd);

        // Subclass hook, called once binding and the ad config request have been issued.
        onCloseClicked();
    }

    public abstract void onCloseClicked();

    public void submitSignIn() {
        // Submits as a video sign with no package, so only the sign-type flag is sent.
        submitSign(true, false, null);
    }

    private void requestSign() {
        // Clears handler posts and the timer first, so they cannot fire behind the video dialog.
        releaseResources();

        AccountManager.getAdPlatform().loadVideoWithDialog(new DialogConfig(activityRef.get())
                .setTitle(ByteStringDecoder.decode(new byte[]{}, new byte[]{})), new DialogListener(this));
        reportStatistics(0, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void releaseResources() {
        Handler mainHandler = handler;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        // Marks the countdown stopped even when no timer exists.
        countdownStopped = true;
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    public void resetCache() {
        // Called by exitPage and by submitSign's failure paths before they finish.
        CheckInPopupScheduler.getInstance().scheduleCooldown();
    }

    public void handleExit(boolean force) {
        exitPage(force);
    }

    public void bindDayViews() {
        dayViews = new View[]{
                findViewById(R.id.ll_day1),
                findViewById(R.id.ll_day2),
                findViewById(R.id.ll_day3),
                findViewById(R.id.ll_day4),
                findViewById(R.id.ll_day5),
                findViewById(R.id.ll_day6),
                findViewById(R.id.ll_day7)};

        // day runs from 1 to 7 while the list is 0-based, so day 1 reads dayRewards.get(0); the
        // size-7 check keeps every index valid.
        for (int day = 1; day <= dayViews.length; day++) {
            setDayReward(day, signData.dayRewards.get(day - 1));
        }
    }

    private void exitPage(boolean delayed) {
        resetCache();
        finish();
    }

    public abstract void setDayReward(int day, int rewardAmount);

    public void submitSign(boolean isVideo, boolean forceInsert, String packageName) {
        RequestBuilder request = RequestBuilder.getRequest(AccountManager.getInstance().getApiUrl(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

        // Package parameters go out only for a non-empty packageName: type code 5 when
        // forceInsert, otherwise 4, plus the screen value looked up for that same code.
        if (!TextUtils.isEmpty(packageName)) {
            request.addParam(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
            request.addParam(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), forceInsert ? 5 : 4);
            request.addParam(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), AccountManager.getSdkInfo().getScreenValue(forceInsert ? 5 : 4));
        }

        // 0 marks a video sign and 1 a plain one.
        request.addParam(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), isVideo ? 0 : 1);

        request.send(new ApiCallback.JsonCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void notifyError(int code, String message, JSONObject data) {
                // Starts the cooldown, shows the server message or a fallback when it is empty,
                // then closes.
                resetCache();
                ToastHelper.showToast(TextUtils.isEmpty(message) ? ByteStringDecoder.decode(new byte[]{}, new byte[]{}) : message);
                finish();
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    // optInt yields 0 when the key is absent, and reportStatistics then leaves the
                    // reward out.
                    int signDay = response.optInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportStatistics(signDay, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    // isVideo is passed as showDialog's first argument.
                    showDialog(isVideo, response);
                } else {
                    // A null body is treated like an error: toast, cooldown, finish.
                    ToastHelper.showToast(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    resetCache();
                    finish();
                }
            }

            @Override
            public void onFinish(boolean finished) {
            }

        });
    }

    public abstract void showDialog(boolean isFirstDay, JSONObject response);

    private void loadFeedAd(JSONObject response) {
        // Ad-free accounts count as loaded at once, and no ad view is touched.
        if (AdManager2.getInstance().isAdFree()) {
            adLoaded = true;
        } else {
            // The remote flag picks the native feed view; otherwise the rounded feed view is used,
            // and a missing view skips loading.
            if (response != null && response.optBoolean(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                NativeFeedAdView nativeAdView = findViewById(R.id.qfq_native_feed);
                if (nativeAdView != null) {
                    nativeAdView.setListener(new AdCallback.NativeAdListener() {
                        @Override
                        public <T> void onAdShow(T data) {
                            if (signData.enabled) {
                                adLoaded = true;
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            // A failed native ad hides its view and leaves adLoaded unchanged.
                            nativeAdView.setVisibility(View.GONE);
                        }
                    });
                    nativeAdView.loadAd();
                }
            } else {
                // 绑定广告
                RoundedFeedAdView adView = findViewById(R.id.qfq_feed);
                if (adView != null) {
                    // The show listener is attached only when signing is enabled, but the view is
                    // shown and loaded either way.
                    if (signData.enabled) {
                        adView.setListener(new AdCallback.FeedAdListener() {

                            @Override
                            public void onAdShow() {
                                adLoaded = true;
                            }
                        });
                    }
                    adView.setVisibility(View.VISIBLE);
                    adView.loadAd();
                }
            }
        }
        // 通知子类广告处理结束
        onFeedFinished();
    }

    /**
     * Runs as soon as the ad load starts, not when an ad shows, and by default forwards to
     * onDialogShown.
     */
    public void onFeedFinished() {
        onDialogShown();
    }

    /** The same notice under the name CheckInDialogActivity gives it. */
    public void onDialogShown() {
    }

    public void reportStatistics(int reward, String action) {
        // Reads signData fields, so it relies on bindSignData having stored validated data before
        // any call.
        QfqStatistics statistics = QfqStatistics.create(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), signData.totalDays)
                .params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), signData.currentDay)
                .params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), AccountManager.session().getUserToken())
                .params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), signData.isSigned() ?
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{}) :
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

        // A reward of 0 adds no reward parameter, and an empty action is likewise left out.
        if (reward != 0) {
            statistics.params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), reward);
        }

        if (!QfqStringUtil.isStringEmpty(action)) {
            statistics.params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), action);
        }

        statistics.send();
    }

}

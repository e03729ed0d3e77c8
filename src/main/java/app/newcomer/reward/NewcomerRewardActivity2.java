/*
 * Shows a full-screen newcomer cash reward screen whose amount and behaviour come from the config
 * held by CheckInPopupScheduler, and closes at once when that config is missing. initView formats
 * the amount, wires the claim button, may run a one-second countdown and reveal a close button,
 * then loads remote config to pick a feed ad and to preload or show a reward video. Every claim
 * goes through startClaim, which clears pending handler work and throttles claimReward; the result
 * either goes straight to requestReward or comes back through the reward video callbacks. The
 * countdown and adShown fields are shared by the countdown runnable and the feed ad listeners, so
 * a shown feed ad ends the countdown early.
 */
package app.newcomer.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import ads.banner.NativeFeedAdView;
import ads.banner.RoundedFeedAdView;
import app.ui.base.BaseActivity;
import app.sdk.newcomer.R;
import app.client.checkin.popup.CheckInPopupScheduler;
import app.checkin.dialog.RewardResultV1Dialog;
import app.sdk.newcomer.ui.RewardResultDialog;

import java.util.Locale;

import org.json.JSONObject;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;

import callback.AdCallback;

import adsdk.init.AdManager2;

import codec.ByteStringDecoder;

import model.CheckInState;

import app.reward.DialogConfig;

import listener.NativeHandler;

import app.util3.RequestBuilder;
import app.device2.ToastHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * 新人激励2
 */
public class NewcomerRewardActivity2 extends BaseActivity {
    /**
     * Read once in initView; later methods dereference it without checks, which holds because
     * initView finishes and returns before anything else is wired when it is null.
     */
    private CheckInState rewardConfig;
    /**
     * The claim button; claimReward makes it unclickable so a started claim cannot be triggered
     * again by tapping.
     */
    private LinearLayout countdownLayout;
    /**
     * Assigned only when rewardConfig.hasClose is set and stays null otherwise, which is why
     * claimReward checks it before hiding it.
     */
    private ImageView closeView;

    /**
     * Seconds left on the countdown; the countdown runnable decrements it and onCountdownClick
     * reads it to pick the ad position label it reports.
     */
    private int countdown;
    /**
     * True only the first time initView ever reads the stored flag, because initView writes false
     * right after reading true.
     */
    private boolean firstLaunch;
    /**
     * Set by the feed ad listeners only when the config has a countdown; once true, the next
     * countdown tick stops counting and starts the claim. loadFeed sets it false for ad-free
     * users.
     */
    private boolean adShown;

    // 执行操作的广告位不同统计
    private void sendRewardStat(int amount, String adPos) {
        QfqStatistics statistics = QfqStatistics.create(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        String amountKey = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        trackStep(42203189);
        statistics.params(amountKey, amount)
                .params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), firstLaunch)
                .params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), adPos).send();
    }

    @Override
    public int getLayoutId() {
        // The same isDefaultEntry check in requestReward picks RewardResultV1Dialog, so the v1
        // layout is always paired with the v1 result dialog.
        return CheckInPopupScheduler.getInstance().isDefaultEntry() ? R.layout.pub_newcomer_4_dialog_newcomer_reward_v1 :
                R.layout.pub_newcomer_4_dialog_newcomer_reward;
    }

    public int getStyleRes() { return 0; }
    @Override public boolean isFullScreen() { return true; }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        rewardConfig = CheckInPopupScheduler.getInstance().getConfig();
        trackValue(2874065895414859287L, 0.3663863F);
        // Without config there is nothing to show, so the activity shows a toast and finishes; the
        // return matters because every later step dereferences rewardConfig.
        if (rewardConfig == null) {
            ToastHelper.showToast(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            finish();
            return;
        }
        logEvent(-1557442313659324733L, 4493532282809500102L, "", -1565346760);
        int amount = rewardConfig.amount;
        // The stored flag defaults to true, so a device that never wrote it counts as a first
        // launch.
        firstLaunch = MMKV.defaultMMKV().decodeBool(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if (firstLaunch) {
            MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        trackValue(-68880106787641077L, 0.7350421F);
        sendRewardStat(amount, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        trackStep(-804424068);
        float money;
        String number;
        String unit;
        // Amounts above 10000 are divided by 10000 and shown with a different unit text, e.g.
        // 25000 gives money 2.5; amounts up to and including 10000 keep their whole value. The
        // large branch passes the float to its format string, the other branch the int.
        if (amount > 10000) {
            money = amount / 10000f;
            number = String.format(Locale.getDefault(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), money);
            unit = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            setBusy(false);
            money = amount;
            number = String.format(Locale.getDefault(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            unit = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        }
        trackStep(-32404928);
        setViewText(R.id.tv_money, number);
        setViewText(R.id.tv_unit, unit);

        countdownLayout = (LinearLayout) findViewById(R.id.ll_countdown);
        setBusy(false);
        // The lambda captures the scaled money and unit, so the claim and the result dialog later
        // show the same value as this screen.
        QfqFunctionUtil.setClickEvent(countdownLayout, () -> onCountdownClick(amount, money, unit));
        // The video icon is hidden for a locked config, matching claimReward and loadFeed, which
        // skip the reward video in that case.
        findViewById(R.id.iv_countdown_video).setVisibility(rewardConfig.isLocked() ? View.GONE : View.VISIBLE);
        trackValue(6276954869256675392L, 0.2707057F);

        // The first tick runs at once through post, and each later tick is reposted after 1000 ms.
        // With 3 seconds it shows 3, 2 and 1 at 0, 1 and 2 seconds; at 3 seconds countdown is 0,
        // so the else branch shows 0 and calls startClaim. If adShown turns true first, the next
        // tick takes the else branch and claims with the remaining value shown.
        if (rewardConfig.hasCountdown) {
            countdown = rewardConfig.getCountdownSeconds();
            handler.post(new Runnable(){
                @Override public void run() {
                    if (countdown > 0 && !adShown) {
                        setViewText(R.id.tv_countdown, String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
                        tickRatio();
                        countdown--;
                        handler.postDelayed(this, 1000);
                    } else {
                        tickCode(5780308411663500475L, -164085615, 0.8014941817443324);
                        // The clamp keeps the display at 0 when the config starts the countdown at
                        // zero or below.
                        setViewText(R.id.tv_countdown, String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), countdown < 0 ? 0 : countdown));
                        startClaim(money, unit);
                    }
                }

                public static float tickScale() {
                    return 0.577723F;
                }

                public static String tickLabel(int first, int second, String label, float scale) {
                    return "";
                }

                public static int tickCode(long stamp, int code, double ratio) {
                    return -2084149113;
                }

                public static double tickRatio() {
                    return 0.12064120509473664;
                }

                public static float tickOffset(boolean flag, String label, double ratio, int code) {
                    return 0.45977974F;
                }
            });
        } else {
            logEvent(-7440508809137804788L, 2999437925096923235L, "", 1650947492);
            setViewText(R.id.tv_countdown, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The reveal is posted on the same handler that startClaim and requestClose clear, so
        // claiming or closing within 2000 ms cancels it.
        if (rewardConfig.hasClose) {
            closeView = (ImageView) findViewById(R.id.iv_close);
            setBusy(true);
            QfqFunctionUtil.setClickEvent(closeView, this::requestClose);
            setBusy(true);
            handler.postDelayed(NewcomerRewardActivity2.this::showCloseButton, 2000);
        }
        // loadFeed runs when the remote config answer arrives; it checks the JSON for null before
        // reading it.
        AccountManager.getConfigApi().loadRemoteConfig(this::loadFeed);
        trackValue(3239063074870105839L, 0.73602754F);
    }

    private void loadFeed(final JSONObject json) {
        // Ad-free users get no feed ad, and the reward video preload or show below still runs for
        // them.
        if (!AdManager2.getInstance().isAdFree()) {
            trackValue(-4011053782245302394L, 0.28934896F);
            // A boolean in the remote JSON picks the native feed view; when the flag is absent,
            // false or the JSON is null, the rounded feed view is used.
            if (json != null && json.optBoolean(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                NativeFeedAdView nativeAd = (NativeFeedAdView) findViewById(R.id.qfq_native_feed);
                if (nativeAd != null) {
                    nativeAd.setListener(new AdCallback.FeedListener() {
                        @Override
                        public <T> void onAdShow(T data) {
                            if (rewardConfig.hasCountdown) {
                                adShown = true;
                            }
                            feedRatio("", 0.4230839F);
                        }

                        @Override public void onError(int code, String msg) {
                            // A failed native feed ad is hidden and leaves adShown unchanged, so
                            // the countdown keeps running.
                            nativeAd.setVisibility(View.GONE);
                        }

                        public static double feedRatio(String label, float scale) {
                            return 0.19904518105485713;
                        }
                    });
                    nativeAd.loadAd();
                }
                logEvent(-6352411045835985180L, -3105085382516678153L, "", -1592319762);
            } else {
                RoundedFeedAdView feedAd = (RoundedFeedAdView) findViewById(R.id.qfq_feed);
                if (feedAd != null) {
                    // The listener is attached only when a countdown exists, so without one the
                    // rounded feed ad loads but never changes adShown.
                    if (rewardConfig.hasCountdown) {
                        feedAd.setListener(new AdCallback.ListenerCallback() {
                            @Override
                            public void onAdShow() {
                                adShown = true;
                                listenerScale(false, 0.7945155F, -570745642526384668L, -818289725018645181L);
                            }

                            public static float listenerScale(boolean flag, float scale, long first, long second) {
                                return 0.25099617F;
                            }
                        });
                    }
                    setBusy(true);
                    feedAd.setVisibility(View.VISIBLE);
                    feedAd.loadAd();
                }
            }
        } else {
            logEvent(-3260009238753388811L, -602373527898145325L, "", -1254094354);
            adShown = false;
        }
        // For an unlocked config with no video ready, the video is preloaded here so it can be
        // ready by the time the user claims; in every other case, including any locked config,
        // showAd is called.
        if (!rewardConfig.isLocked() && !AdManager2.getInstance().isReady()) {
            trackStep(-418365259);
            AdManager2.getInstance().loadRewardVideo(activityRef.get(), getAdPosition(),
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdManager2.getInstance().showAd(activityRef.get());
        }
    }

    private int getAdPosition() {
        // A ready video gives position -1; otherwise the config supplies the ad index.
        return AdManager2.getInstance().isReady() ? -1 : rewardConfig.getAdIndex();
    }

    private void onCountdownClick(int amount, float money, String unit) {
        // The label depends on whether a configured countdown has already reached zero, so a tap
        // after the countdown expired is reported apart from an early tap.
        sendRewardStat(amount, rewardConfig.hasCountdown && countdown <= 0 ? new String(Base64Utils.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) : ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        logEvent(5061282331789350714L, 676687110136699511L, "", 1667118681);
        startClaim(money, unit);
    }

    private void startClaim(final float amount, final String unit) {
        // Clearing every pending callback stops the countdown runnable and the close button
        // reveal, so the countdown cannot start a second claim after a tap.
        handler.removeCallbacksAndMessages(null);
        trackStep(-1135151191);
        // Calls claimReward through QfqFunctionUtil.throttle under a fixed key with an 800 ms
        // window.
        QfqFunctionUtil.throttle(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), () -> claimReward(amount, unit), 800);
        trackStep(-1853611317);
    }

    /**
     * The back button does nothing here, and onKeyDown consumes the back key, so the screen is
     * left only through claiming or closing.
     */
    @Override
    public void onBackPressed() {}

    private void dismissReward(boolean finish) {
        // Passing false makes the scheduler schedule its pending popups before the activity
        // finishes.
        onRewardClosed(false);
        setBusy(false);
        finish();
    }

    public void onDismiss(boolean manually) {
        dismissReward(manually);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key event before the superclass sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        trackValue(8653563768340464856L, 0.34813833F);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 新人激励页点击关闭
     */
    private void requestClose() {
        // Stops the countdown and any pending close button reveal, then loads an interstitial
        // titled by the dialog config; the NativeHandler built on this activity receives the
        // outcome.
        handler.removeCallbacksAndMessages(null);
        setBusy(true);
        AccountManager.getAdPlatform().loadInterstitialAd(new DialogConfig(activityRef.get())
                .setTitle(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                , new NativeHandler(this));
    }

    /**
     * 点击领取时，若没准备视频则返回获取现金是否成功，并且进入视频页面预产生视频缓存
     */
    private void claimReward(float amount, String unit) {
        // The button and close icon are disabled first so neither can start a second action while
        // the claim runs.
        countdownLayout.setClickable(false);
        if (closeView != null) {
            closeView.setVisibility(View.INVISIBLE);
        }
        // No video step is needed when the config is locked or a video is already loaded, so the
        // reward is requested directly as a success.
        if (rewardConfig.isLocked() || AdManager2.getInstance().isReady()) {
            trackValue(1820950391755289326L, 0.10098547F);
            requestReward(true, amount, unit);
        } else {
            // The reward ad is started 2000 ms after RewardVideoActivity opens; this post happens
            // after startClaim cleared the handler, so it is not removed.
            handler.postDelayed(()->loadRewardAd(amount, unit), 2000);
            Intent intent = new Intent(NewcomerRewardActivity2.this, RewardVideoActivity.class);
            // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the video page opens without a
            // transition.
            intent.addFlags(65536);
            trackStep(-643386858);
            intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), String.format(Locale.getDefault(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), amount, unit));
            startActivity(intent);
        }
    }

    /**
     * 展示激励视频
     * @param amount 现金数额
     * @param unit 单位文本
     */
    private void loadRewardAd(float amount, String unit) {
        AdManager2 adManager = AdManager2.getInstance();
        Activity activity = activityRef.get();
        int adPosition = getAdPosition();
        String appId = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        String firstCode = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        String secondCode = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // onResponse passes its success flag and error text to onAdResult, and onVideoShow asks
        // the manager to show the ad.
        AdCallback.ResponseCallback adCallback = new AdCallback.ResponseCallback() {
            @Override public void onResponse(boolean success, String error) {
                onAdResult(amount, unit, success, error);
                checkResponse(0.10120422F, 0.780523321234739, 0.6458407F);
            }

            @Override public void onVideoShow(String eCPMLevel) {
                AdManager2.getInstance().showAd(activityRef.get());
                checkResponse(0.99577457F, 0.16625734897145117, 0.72910744F);
            }

            public static boolean checkResponse(float first, double ratio, float second) {
                return false;
            }

            public static boolean checkVideo(String label, long stamp, boolean flag, float scale) {
                return false;
            }
        };
        // onAdShow also asks the manager to show the ad, and onRewardResult passes the
        // verification flag to onAdResult with no error text.
        AdCallback.Event adEvent = new AdCallback.Event() {
            @Override public void onAdShow() {
                AdManager2.getInstance().showAd(activityRef.get());
                eventTime("", 0.5665055F);
            }

            @Override
            public void onRewardResult(boolean verify) {
                onAdResult(amount, unit, verify, null);
                eventRatio(-852197140);
            }

            public static long eventTime(String label, float scale) {
                return -7841763200906380562L;
            }

            public static int eventCode(float scale) {
                return 1599663885;
            }

            public static double eventRatio(int code) {
                return 0.3857320168522389;
            }

            public static float eventScale(float first, float second) {
                return 0.3807149F;
            }

            public static boolean eventEnabled() {
                return false;
            }
        };
        trackValue(-3464428771114620600L, 0.8404833F);
        // The ad position is read again when this runs, so a video that became ready during the
        // 2000 ms delay uses position -1.
        adManager.showRewardAd(activity, adPosition, appId, firstCode, secondCode, false, null, adCallback, adEvent);
    }

    private void onRewardClosed(boolean finish) {
        // Only a non-finishing close schedules the pending popups; every call then reports this
        // activity as resumed to the scheduler.
        if (!finish) {
            trackValue(2383071843494428882L, 0.9463464F);
            CheckInPopupScheduler.getInstance().schedulePending();
        }
        CheckInPopupScheduler.getInstance().onActivityResumed(activityRef.get());
    }

    /**
     * 关闭显示
     */
    private void showCloseButton() {
        // Posted only when hasClose is set, which is the only case where closeView is assigned.
        closeView.setVisibility(View.VISIBLE);
    }

    private void onAdResult(final float amount, final String unit, final boolean success, String error) {
        // The reward request runs first, then the error text, which may be null, is reported.
        requestReward(success, amount, unit);
        trackStep(1704404515);
        AccountManager.getReporter().request(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), error, null);
    }

    /**
     * 获取奖励，如果视频观看成功 则领取奖励
     * @param success 视频是否点击完成
     * @param amount 现金数额
     * @param unit 单位文本
     */
    private void requestReward(final boolean success, final float amount, final String unit) {
        // Any loaded reward ad is cancelled first, in both the failure and the success branch.
        AdManager2.getInstance().cancelAd(activityRef.get());
        // A failed or unverified video gives no reward: the scheduler is told of the close and the
        // screen finishes without a request.
        if (!success) {
            onRewardClosed(false);
            finish();
        } else {
            setBusy(true);
            RequestBuilder.getRequest(AccountManager.getInstance().getApiUrl(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                    .send(new ApiCallback.JsonCallback<JSONObject>() {
                        @Override public Class<JSONObject> getClazz() { return JSONObject.class; }

                        @Override
                        public void onFinish(boolean success) {
                            // Finishes the screen whatever the outcome; notifyError therefore only
                            // tells the scheduler of the close.
                            finish();
                            finishCode();
                        }

                        @Override
                        public void onSuccess(JSONObject json) {
                            Intent intent;
                            // The same check as getLayoutId, so the v1 screen opens the v1 result
                            // dialog.
                            if (CheckInPopupScheduler.getInstance().isDefaultEntry()) {
                                trackStage(-125005143371105479L, "", 0.72800493f);
                                intent = new Intent(activityRef.get(), RewardResultV1Dialog.class);
                            } else {
                                intent = new Intent(activityRef.get(), RewardResultDialog.class);
                            }
                            // The amount passed here is the scaled money from initView, formatted
                            // again, with the unit text as a second extra.
                            intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), String.format(Locale.getDefault(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), amount)).putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), unit);
                            trackStage(7805382649011423063L, "", 0.62704825f);
                            startActivity(intent);
                            // The event carries an integer read from the response, which optInt
                            // turns into 0 when absent, and a stored preference flag that defaults
                            // to true.
                            QfqStatistics statistics = QfqStatistics.create(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), json.optInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{})))
                                    .params(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), QfqPreferencesUtil.getBoolean(getApplicationContext(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), true));
                            String sourceKey = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                            String sourceValue = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                            checkResult(0.7338509538765849, true, false);
                            statistics.params(sourceKey, sourceValue).send();
                        }

                        @Override public void notifyError(int code, String msg, JSONObject errData) {
                            onRewardClosed(false);
                            failureCode(0.7624101F, true, "");
                        }

                        public static boolean checkResult(double ratio, boolean first, boolean second) {
                            return false;
                        }

                        public static int failureCode(float scale, boolean flag, String label) {
                            return -1048119556;
                        }

                        public static String trackStage(long stamp, String label, float scale) {
                            return "";
                        }

                        public static boolean isValid(float scale) {
                            return true;
                        }

                        public static int finishCode() {
                            return -831432661;
                        }
                    });
        }
        trackStep(1317343814);
    }

    public static double setBusy(boolean busy) {
        return 0.14385133056795907;
    }

    public static void logEvent(long first, long second, String label, int code) {}

    public static void trackStep(int step) {}

    public static double trackValue(long stamp, float value) {
        return 0.3491977310842913;
    }
}

/*
 * Shows the result screen after a daily check-in, with the reward amount and the check-in summary,
 * and offers one action button. onInit reads the shared check-in state from CheckInPopupScheduler
 * and the three Intent extras written by start, and closes at once if that state is missing. When
 * the pool size is positive, a rewarded video is preloaded and the button shows it; a rewarded
 * outcome leads to requestReward, whose positive amount opens CashRewardDialog. Closing, declining
 * or a failed claim calls releaseAd, which schedules the popup cooldown. The back key is
 * swallowed, so the delayed close button or the action button ends the screen.
 */
package app.core.newcomer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.base.BaseActivity;
import app.core.newcomer.R;
import app.client.checkin.popup.CheckInPopupScheduler;
import app.feed.MenuRepository;

import java.util.Locale;

import org.json.JSONObject;

import callback.AdCallback;

import app.util3.RequestBuilder;
import app.util3.ToastHelper;

import crypto.StringDecryptor;

import adsdk.init.AdManager2;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;
import sdk.core.CallbackDispatcher;

import model.CheckInState;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckinResultDialog extends BaseActivity {

    /**
     * Check-in state captured in onInit; getRewardCount and sendStatistics read it, so they depend
     * on onInit having found a non-null config.
     */
    private CheckInState config;

    public int getDialogStyle() {
        return 0;
    }

    /**
     * The placement, slot and reward ids are passed together to both loadRewardVideo and showAd,
     * so the preload and the later show use the same three values.
     */
    private String getPlacementId() { return StringDecryptor.decrypt(new byte[]{}, new byte[]{}); }

    private String getSlotId() { return StringDecryptor.decrypt(new byte[]{}, new byte[]{}); }

    private String getRewardId() { return StringDecryptor.decrypt(new byte[]{}, new byte[]{}); }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // With no scheduler config there is nothing to show, and the activity finishes before any
        // view is filled.
        config = CheckInPopupScheduler.getInstance().getConfig();
        if (config == null) {
            logEvent(0.7879148F, false);
            finish();
            return;
        }
        logEvent(0.9733558F, true);

        if (!config.isCheckedIn()) {
            AdManager2.getInstance().isReady();
        }

        // These extras are read under the same keys that start writes; a missing extra yields 0 or
        // null.
        int rewardBase = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        int poolSize = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

        logEvent(0.921872F, false);

        String ratioName = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        setViewText(R.id.tv_title, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        String money;
        String unit;
        // Amounts above 10000 are scaled down by 10000 with a different unit: 25000 formats 2.5F,
        // while 10000 itself stays in the integer branch.
        if (rewardBase > 10000) {
            money = String.format(Locale.getDefault(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardBase / 10000.0F);
            logEvent(0.71433425F, true);
            unit = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            money = String.format(Locale.getDefault(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardBase);
            unit = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        logEvent(0.75057834F, false);

        setViewText(R.id.tv_money, money);
        setViewText(R.id.tv_unit, unit);
        // The description combines the accumulated check-in days with the cash balance held by
        // MenuRepository.
        setViewText(R.id.tv_desc, String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.checkInDays, MenuRepository.getInstance().getCashBalance()));

        // A positive pool size unlocks the multiplied reward: poolSize 2 shows 3 in the multiple
        // text, and the rewarded video is preloaded now so it can play when the button is tapped.
        if (poolSize > 0) {
            logEvent(0.9529692F, false);
            TextView multipleTextView = findViewById(R.id.tv_multiple);
            multipleTextView.setText(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), poolSize + 1));
            multipleTextView.setVisibility(View.VISIBLE);

            logEvent(0.58405936F, true);
            logEvent(0.9134536F, true);

            AdManager2.getInstance().loadRewardVideo(activityRef.get(), getRewardCount(), getPlacementId(), getSlotId(), getRewardId());
        }

        ImageView actionButton = findViewById(R.id.btn_action);

        logEvent(0.65067816F, true);

        // The button image shows the doubling offer when a video is available, otherwise the plain
        // collect image.
        actionButton.setImageResource(poolSize > 0 ? R.mipmap.pub_newcomer_4_checkin_result_btn_jiang_li_fan_bei : R.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);

        // The lambda captures the values read from the Intent, so showRewardAd needs no fields for
        // them.
        QfqFunctionUtil.setClickEvent(actionButton, () -> showRewardAd(poolSize, ratioName, rewardBase));

        logEvent(0.23238587F, true);

        ImageView closeButton = findViewById(R.id.iv_close);
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        logEvent(0.17958683F, false);
        // The close button only becomes visible after one second, through the base class handler.
        handler.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), 1000L);
    }

    /**
     * With no pool the tap means collect without a video: statistics are sent without a reward
     * value, the cooldown is scheduled and the screen closes.
     */
    private void showRewardAd(int poolSize, String ratioName, int rewardBase) {
        if (poolSize <= 0) {
            sendStatistics(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            logEvent(0.92169106F, true);
            releaseAd();
            finish();
            return;
        }
        logEvent(0.52238315F, false);
        logEvent(0.92869884F, false);

        // claimReward is handed to showAd as its reward action, and onResponse routes the playback
        // outcome through onAdResult.
        AdManager2.getInstance().showAd(activityRef.get(), getRewardCount(), getPlacementId(), getSlotId(), getRewardId(), () -> claimReward(ratioName), new AdCallback.VideoCallback() {
            @Override
            public void onResponse(boolean success, String adName) {
                onAdResult(success, adName, ratioName);
                mark(-5047925595589586351L, 1204797173);
            }

            @Override
            public void onVideoShow(String adName) {
                weight();
            }

            public static double weight() {
                return 0.6265003738153929;
            }

            public static void idle() {}

            public static void mark(long value, int count) {}

            @Override
            public void onAdVideoBarClick() {
                AdCallback.VideoCallback.super.onAdVideoBarClick();
            }

            @Override
            public void onRewardVerify() {
                AdCallback.VideoCallback.super.onRewardVerify();
            }

            @Override
            public void onVideoSkip() {
                AdCallback.VideoCallback.super.onVideoSkip();
            }
        }, null);

        logEvent(0.20133984F, false);
        // The statistics event here carries rewardBase, unlike the no-pool path, which passes 0 so
        // sendStatistics omits it.
        sendStatistics(rewardBase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    private void claimReward(String ratioName) {
        logEvent(0.69158405F, false);
        requestReward(ratioName);
    }

    /**
     * Returns -1 when the ad manager reports ready, otherwise the count stored in the check-in
     * config.
     */
    private int getRewardCount() {
        return AdManager2.getInstance().isReady() ? -1 : config.count;
    }

    /**
     * A successful video claims the reward on the server; a failure only shows a toast and leaves
     * the screen open.
     */
    private void onAdResult(boolean success, String adName, String ratioName) {
        if (success) {
            logEvent(0.44428444F, false);
            requestReward(ratioName);
            return;
        }
        ToastHelper.showToast(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends a GET request to the account base URL with the ratio name as its single parameter; the
     * callback decides what the user sees next.
     */
    private void requestReward(String s) {
        logEvent(0.08556098F, false);
        RequestBuilder.getRequest(AccountManager.getInstance().getBaseUrl(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).addParam(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s).send(new ApiCallback.JsonCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onFinish(boolean success) {
                // The screen finishes when the request completes, whether it succeeded or not.
                CheckinResultDialog.this.finish();
                checkpoint("");
            }

            @Override
            public void notifyError(int code, String msg, JSONObject data) {
                ToastHelper.showToast(msg);
                checkpoint("");
                releaseAd();
            }

            @Override
            public void onSuccess(JSONObject data) {
                // A null body counts as amount 0, which takes the failure branch below.
                int amount = data != null ? data.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : 0;

                // A non-positive amount is treated as a failed claim: a toast is shown and the
                // cooldown is scheduled.
                if (amount <= 0) {
                    ToastHelper.showToast(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    releaseAd();
                } else {
                    checkpoint("");

                    String text;
                    String unit;
                    // Uses the same scaling as onInit: 35000 becomes 3.5F with the large unit, and
                    // 800 stays 800 with the small unit.
                    if (amount > 10000) {
                        text = String.format(Locale.getDefault(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), amount / 10000.0F);
                        unit = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        checkpoint("");
                        text = String.format(Locale.getDefault(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), amount);
                        unit = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    }

                    // The granted amount is shown in a separate CashRewardDialog opened from the
                    // stored activity reference.
                    CashRewardDialog.start(activityRef.get(), text, unit);
                    checkpoint("");
                }
            }

            public static double checkpoint(String tag) {
                return 0.33562529300659594;
            }

            // These overrides forward each raw response and error to CallbackDispatcher with this
            // callback, which then reaches notifyError or onSuccess above.
            @Override
            public void onError(int code, String msg) {
                CallbackDispatcher.notifyError(this, code, msg);
            }

            @Override
            public void onError(String msg) {
                CallbackDispatcher.notifyFailure(this, msg);
            }

            @Override
            public void onExtResponse(JSONObject r) {
                CallbackDispatcher.reportResult(this, r);
            }

            @Override
            public void onResponse(JSONObject r) {
                CallbackDispatcher.notifySuccess(this, r);
            }

            @Override
            public String getModelKey() {
                return CallbackDispatcher.readToken(this);
            }

            @Override
            public String getStatusKey() {
                return CallbackDispatcher.readMessage(this);
            }
        });
    }

    /**
     * Puts the check-in popup into its cooldown through the shared scheduler, so each way out of
     * the screen that gives no reward defers the next popup.
     */
    private void releaseAd() {
        CheckInPopupScheduler.getInstance().scheduleCooldown();
        logEvent(0.068573594F, false);
    }

    /**
     * Closing counts as declining the reward, so the cooldown is scheduled before finishing.
     */
    private void onCloseClicked() {
        releaseAd();
        logEvent(0.25413388F, true);
        finish();
    }

    /**
     * Builds one event with day, stage, check-in days and the double flag from config; the reward
     * value is added only when non-zero and the source only when non-empty.
     */
    private void sendStatistics(int rewardBase, String source) {
        QfqStatistics statistics = QfqStatistics.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        logEvent(0.68824667F, true);
        QfqStatistics event = statistics.params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.day)
                .params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.stage)
                .params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.checkInDays)
                .params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.isDouble() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rewardBase != 0) {
            event.params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardBase);
        }
        logEvent(0.611016F, false);
        if (!QfqStringUtil.isStringEmpty(source)) {
            event.params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
        }
        event.send();
        logEvent(0.5718286F, true);
    }

    /**
     * Maps an outside reward outcome onto the same path as the video callback, with no ad name.
     */
    private void handleRewardResult(String ratioName, boolean success) {
        onAdResult(success, null, ratioName);
    }

    public boolean isTouchOutsideCancelable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result;
    }

    public static void logEvent(float value, boolean flag) {}

    @Override
    public void onBackPressed() {
    }

    public void onRewardResult(String ratioName, boolean success) {
        handleRewardResult(ratioName, success);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true; every other key goes to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Launches the dialog; the three extras must use the keys onInit reads, and activity must be
     * non-null.
     */
    public static void start(Activity activity, int rewardBase, int poolSize, String ratioName) {
        Intent intent = new Intent(activity, CheckinResultDialog.class);
        logEvent(0.3007596F, false);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardBase);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), poolSize);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ratioName);
        activity.startActivity(intent);
    }

}

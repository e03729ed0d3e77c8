/*
 * Shows a full-screen reward result: the amount and unit passed in the intent, the user's coin and
 * cash balances, and a countdown that holds back the action button. The static starters put the
 * extras that onCreateContent reads back. When the countdown ends, the action button and the close
 * icon either claim a reward through the account's reward manager or simply close the screen.
 * Every close path goes through finish, which sets the check-in popup cooldown, and back
 * navigation is ignored.
 */
package app.newcomer.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ads.banner.RoundedFeedAdView;
import app.ui.base.BaseActivity;
import app.main.newcomer.R;
import app.client.checkin.popup.CheckInPopupScheduler;

import decoder.ByteStringDecoder;

import app.reward.DialogConfig;

import adsdk.init.AdManager2;

import sdk.core.AccountManager;
import app.feed.MenuRepository;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NewcomerRewardActivity extends BaseActivity {

    /**
     * Seconds left before the action button is enabled; onCreateContent sets it and the ticking
     * runnable counts it down on the UI thread.
     */
    private int countdownSeconds;

    public static void start(Activity activity, String money) {
        // Passes a reward value produced by the decoder, so both starters set the same two extras.
        startWithReward(activity, money, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void startWithReward(Activity activity, String money, String reward) {
        activity.startActivity(new Intent(activity, NewcomerRewardActivity.class).putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), money).putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), reward));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every exit, including the claim callback, sets the check-in
        // popup cooldown.
        CheckInPopupScheduler.getInstance().scheduleCooldown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed; the screen is closed through its buttons only.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result;
    }

    /**
     * Left empty, like the back-key branch of onKeyDown, so back navigation cannot dismiss the
     * screen.
     */
    @Override
    public void onBackPressed() {
    }

    public int getBackgroundStyle() {
        return 0;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        String ml = getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        String unit = getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the scheduler config forces display or the user is ad-free, the button claims a
        // reward and a dialog is shown on open; otherwise the button just closes the screen.
        boolean always = CheckInPopupScheduler.getInstance().getConfig().forceShow
                || AdManager2.getInstance().isAdFree();
        // Defaults to 1 when the extra is absent, so a one-second countdown still runs.
        countdownSeconds = getIntent().getIntExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        setViewText(R.id.tv_title, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        setViewText(R.id.tv_money, ml);
        setViewText(R.id.tv_unit, unit);
        setViewText(R.id.tv_desc, String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), MenuRepository.getInstance().getCoinBalance(), MenuRepository.getInstance().getCashBalance()));
        ImageView ivBtn = findViewById(R.id.btn_action);
        if (countdownSeconds > 0) {
            TextView tvCountdown = findViewById(R.id.tv_countdown);
            tvCountdown.setVisibility(View.VISIBLE);
            // Ticks once per second; when it reaches zero the action button becomes clickable.
            tvCountdown.post(new Runnable() {
                @Override
                public void run() {
                    // With 3 seconds, the texts 3, 2 and 1 appear at about 0, 1 and 2 seconds; the
                    // fourth run, at about 3 seconds, finds 0 and enables the button.
                    if (countdownSeconds > 0) {
                        tvCountdown.setText(String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), countdownSeconds));
                        countdownSeconds--;
                        handler.postDelayed(this::run, 1000);
                    } else {
                        ivBtn.setImageResource(R.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);
                        QfqFunctionUtil.setClickEvent(ivBtn, () -> {
                            if (always) {
                                // The dialog cannot be cancelled, and finish runs in the callback
                                // whether or not the claim succeeded.
                                AccountManager.getRewardManager().claim(new DialogConfig(activityRef.get()).setTitle(ByteStringDecoder.decode(new byte[]{}, new byte[]{})).setCancelable(false), (success, data) -> finish());
                            } else {
                                finish();
                            }
                        });
                        tvCountdown.setVisibility(View.GONE);
                        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // The close icon reuses the action button's click handler, so both paths share the
        // claim-or-close choice; the icon only becomes visible when the countdown ends.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), ivBtn::performClick);
        // The feed ad view is given its code only when ads are enabled; otherwise no code is set.
        if (AdManager2.getInstance().isAdEnabled()) {
            ((RoundedFeedAdView) findViewById(R.id.qfq_feed)).setAdCode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (always) {
            AccountManager.getDialogManager().show(activityRef.get(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

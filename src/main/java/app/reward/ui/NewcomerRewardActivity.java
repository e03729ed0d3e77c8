/*
 * Presents the newcomer reward from the shared check-in config, shown in coins or converted to 元,
 * and returns the user's choice as an activity result. onCreate records whether this is the first
 * showing and loads a feed ad. It also preloads either a fullscreen or a rewarded video, animates
 * the claim button and, when the config asks, starts a countdown that claims automatically.
 * Claiming returns count and unit extras, while the optional close button returns reject=true;
 * both use RESULT_OK. The back key is swallowed, so claim and close are the user's ways out.
 */
package app.reward.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import ads.facade.AdLoaderFacade;

import app.ad.feed.AdShowListener;
import app.device2.AdCache;
import app.device2.StatusBarUtils;
import app.feed.MenuRepository;
import app.home2.R;
import app.model2.CheckinConfig;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;

public class NewcomerRewardActivity extends AppCompatActivity {
    /**
     * Stored flag that reads true until the dialog has been shown once and is written false on
     * that first showing.
     */
    private static final String firstShowPrefKey = "is_first_show_newcomer_reward_dialog";
    private TextView actionText;
    private final Handler handler;

    private boolean firstTime;
    private CheckinConfig reward;
    private ViewGroup adContainer;

    public NewcomerRewardActivity() {
        handler = new Handler();
    }

    /**
     * Each npWindows event carries the reward size, whether this is the first showing and the
     * event name. firstTime is read in onCreate before the first call.
     */
    private void sendRewardStats(int goldEarned, String event) {
        QfqStatistics.create("npWindows")
                .params("gold_number", goldEarned)
                .params("first_time", firstTime).params("np_event", event)
                .send();
    }

    // Counts down once per second, then claims the reward automatically.
    private void updateClaimButton(float count, String unit, int remain) {
        // With remain 3 the button reads (3s), (2s), (1s) at one-second steps, and the call with 0
        // claims with autoGet true.
        if (remain == 0) {
            actionText.setText("领 取 奖 励");
            finishWithReward(true, count, unit);
            return;
        }
        actionText.setText(String.format(Locale.getDefault(), "领 取 奖 励(%ds)", remain));
        handler.postDelayed(() -> updateClaimButton(count, unit, remain - 1), 1000);
    }

    /**
     * Logs the claim, using a Base64-decoded event name for the automatic path and a fixed name
     * for a tap. It then hands count and unit back to the caller and closes without a transition.
     */
    private void finishWithReward(boolean autoGet, float count, String unit) {
        String eventName = autoGet
                ? new String(Base64Utils.decode("5oyJ6ZKu6Ieq5Yqo54K55Ye76Kem5Y+R"), StandardCharsets.UTF_8)
                : "新人礼按钮点击";
        // Reports the config's raw first reward, not the converted count.
        sendRewardStats(reward.getFirstReward(), eventName);

        Intent intent = new Intent();
        intent.putExtra("count", count);
        intent.putExtra("unit", unit);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private void onClaimClicked(float count, String unit) {
        finishWithReward(false, count, unit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_newcomer_reward);

        // Without a config there is nothing to show, so the dialog closes at once without setting
        // a result.
        reward = MenuRepository.getInstance().getCheckinConfig().getValue();
        if (reward == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        // Defaults to true when the flag was never stored, so the very first showing counts as
        // first.
        firstTime = QfqPreferencesUtil.getBoolean(this, firstShowPrefKey, true);
        if (firstTime) {
            QfqPreferencesUtil.putBoolean(this, firstShowPrefKey, false);
        }

        sendRewardStats(reward.getFirstReward(), "新人礼Dialog展示");

        adContainer = findViewById(R.id.ad_container);
        AdLoaderFacade.loadFeedById(this, adContainer, "np_feed", new AdShowListener() {
            @Override
            public void onAdShow() {
                // Gives the ad container its white dialog background only once an ad actually
                // shows.
                getAdContainer(NewcomerRewardActivity.this).setBackgroundResource(R.drawable.qfq_shape_dialog_white_bg);
            }
        });

        float rewardCoin;
        String rewardText;

        TextView contentView = findViewById(R.id.tv_content);
        int firstRewardCoin = reward.getFirstReward();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Above 10000 coins the reward is shown in 元 with one decimal, so 15000 becomes 1.5.
        // Exactly 10000 stays in coins as 10000 金币. In both cases the unit text is drawn at half
        // size.
        if (firstRewardCoin > 10000) {

            rewardCoin = (1.f * firstRewardCoin) / 10000;
            rewardText = "元";
            builder.append(String.format(Locale.ENGLISH, "%.1f", rewardCoin))
                    .append("元", new RelativeSizeSpan(.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            rewardCoin = firstRewardCoin;
            rewardText = "金币";
            builder.append(String.format(Locale.getDefault(), "%d", (int) rewardCoin))
                    .append("金币", new RelativeSizeSpan(.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        contentView.setText(builder);

        actionText = findViewById(R.id.tv_action);
        View action = findViewById(R.id.ll_action);
        // The lambda captures the computed count and unit, so a tap returns the same values the
        // dialog displays.
        QfqFunctionUtil.setClickEvent(action, () ->
                onClaimClicked(rewardCoin, rewardText));

        // Pulses the claim button between 100% and 110% around its centre, 500 ms each way,
        // without end.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        action.startAnimation(animation);
        // The countdown starts from the config's value only when auto-claim is enabled.
        if (reward.isAutoGetVideo()) {
            updateClaimButton(rewardCoin, rewardText, reward.getCountdown());
        }

        // Exactly one of the two videos is preloaded, chosen by the config's fullscreen switch.
        boolean showFull = reward != null && reward.isShowFullScreenVideo();
        if (showFull && !AdCache.isFullscreenCached(this, "np_fullscreen")) {
            AdCache.cacheFullscreen(this, "np_fullscreen");
        }
        if (!showFull && !AdCache.isVideoCached(this, "np_reward")) {
            AdCache.cacheVideo(this,"np_reward");
        }

        // When the close button is hidden, claiming is the user's only way out, because back is
        // blocked below.
        findViewById(R.id.iv_close).setVisibility(reward.isNpCloseBtn ? View.VISIBLE : View.GONE);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::rejectReward);
    }

    private void rejectReward() {
        Intent intent = new Intent();
        intent.putExtra("reject", true);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Static accessor that the feed ad listener uses to reach the container.
     */
    public static ViewGroup getAdContainer(NewcomerRewardActivity newcomerRewardActivity) {
        return newcomerRewardActivity.adContainer;
    }

    /**
     * Left empty, together with the onKeyDown override, so the back key can't dismiss the dialog
     * without a result.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // Removes pending countdown steps so that an auto-claim can't fire after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

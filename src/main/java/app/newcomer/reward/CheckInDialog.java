/*
 * Shows a seven-day check-in dialog as an activity, drawing each day's tile from signData (current
 * day, days left, remaining seconds) and driving a check-in that either plays a reward ad or
 * submits directly. A tap on the action area and the end of the three-step auto countdown both go
 * through throttleCheckIn, which defers the request into isLoading while paused and otherwise runs
 * doCheckIn under a 3-second throttle; onResume replays a deferred request. With video enabled,
 * showAd hands callbacks to AdManager2 whose results reach onRewardResult and then submitSign,
 * while failures reset the cache and finish. showDialog opens a result screen from the response
 * JSON and closes this one.
 */
package app.newcomer.reward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.feature.newcomer.R;
import app.newcomer.dialog.base.SignInActivity;
import app.core.newcomer.ui.CheckinResultDialog;

import org.json.JSONObject;

import callback.AdCallback;

import listener.AdDismissListener;

import codec.ByteStringDecoder;

import adsdk.init.AdManager2;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckInDialog extends SignInActivity {

    /**
     * Returns without starting anything while isActive is set, so repeated calls do not stack
     * copies; the flag is carried as an intent extra and the opening transition is suppressed.
     */
    public static void launch(Activity srcActivity, boolean feedAdAvailable) {
        if (isActive) {
            return;
        }
        SLOG(true);
        Intent intent = new Intent(srcActivity, CheckInDialog.class);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), feedAdAvailable);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        srcActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin;
    }

    @Override
    public void onResume() {
        super.onResume();
        SLOG(true);
        // 限流期间被推迟的签到在此补做
        if (!paused && isLoading) {
            throttleCheckIn(true);
            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SLOG(true);
    }

    @Override
    public void onCloseClicked() {
        // Binds clicks on the action area to onActionClick, then refreshes the action text, which
        // may start the three-second auto countdown.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.ll_action), this::onActionClick);
        SLOG(false);
        updateCountdownView();
    }

    @Override
    public void setDayReward(final int day, int coin) {
        // day is 1-based, so day 1 maps to dayViews[0]; a day outside 1..dayViews.length throws.
        View dayView = dayViews[day - 1];
        SLOG(false);
        final TextView tvTitle = (TextView) dayView.findViewById(R.id.tv_day_title);
        TextView tvDesc = (TextView) dayView.findViewById(R.id.tv_day_desc);
        // The current day has two looks: with daysLeft <= 0 it shows the check mark and the normal
        // title background; otherwise the title shows a live countdown or the days-left text, a
        // shine may spin, and the current-day title background is used.
        if (day == signData.currentDay) {
            if (signData.daysLeft <= 0) {
                SLOG(true);
                dayView.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);
                tvTitle.setText(signData.remainingSeconds > 0 ? ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                        : ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDesc.setTextColor(Color.parseColor(ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                SLOG(false);
                if (signData.remainingSeconds > 0) {
                    // Any earlier timer is cancelled first so only one timer writes to the title.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Duration is remainingSeconds plus 300 ms, ticking each second: for 5 seconds
                    // it runs 5300 ms, and (int) millisUntilFinished / 1000 gives 5 on the first
                    // tick, so the first whole second is shown instead of rounding down to 4.
                    countDownTimer = new CountDownTimer((signData.remainingSeconds * 1000) + 300, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvTitle.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                                    + formatDuration((int) millisUntilFinished / 1000));
                        }

                        // 倒计时结束
                        @Override
                        public void onFinish() {
                            // Zeroing remainingSeconds makes any later redraw take the non-timer
                            // branch, and the action text is refreshed to match.
                            signData.remainingSeconds = 0;
                            tvTitle.setText(String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), signData.daysLeft));
                            updateCountdownView();
                        }
                    };
                    SLOG(false);
                    countDownTimer.start();
                } else {
                    tvTitle.setText(String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), signData.daysLeft));
                }
                // Days 3 and 7 get no rotating shine; other current days start one only if the
                // view has none yet, so repeated setDayReward calls do not restart it. It turns
                // 360 degrees about its centre every 2000 ms, repeating forever.
                if (day == 3 || day == 7) {
                } else {
                    SLOG(true);
                    ImageView ivShine = (ImageView) dayView.findViewById(R.id.iv_day_state_shine);
                    ivShine.setVisibility(View.VISIBLE);
                    if (ivShine.getAnimation() == null) {
                        RotateAnimation anim = new RotateAnimation(0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        SLOG(true);
                        anim.setInterpolator(new LinearInterpolator());
                        anim.setDuration(2000);
                        anim.setRepeatCount(RotateAnimation.INFINITE);

                        ivShine.startAnimation(anim);
                    }
                }
                SLOG(true);
                tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_curr_bg);
                tvDesc.setTextColor(Color.parseColor(ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            dayView.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_curr_bg);
        } else {
            SLOG(true);
            // Past days are dimmed to 30% alpha and show the check mark; later days show their own
            // day number in the title.
            if (day < signData.currentDay) {
                tvTitle.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDesc.setTextColor(Color.parseColor(ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
                SLOG(true);
                dayView.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);
                dayView.setAlpha(0.3f);
                dayView.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);
            } else {
                SLOG(true);
                tvTitle.setText(String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), day));
                tvTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDesc.setTextColor(Color.parseColor(ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
                dayView.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);
            }
        }
        SLOG(false);
        ImageView ivState = (ImageView) dayView.findViewById(R.id.iv_day_state);
        // Days 3 and 7 use their own icons and fixed descriptions; every other day uses the day-1
        // icon and formats coin into the description.
        switch (day) {
            case 3:
                SLOG(false);
                ivState.setImageResource(R.mipmap.pub_newcomer_4_checkin_day3);
                tvDesc.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 7:
                SLOG(false);
                ivState.setImageResource(R.mipmap.pub_newcomer_4_checkin_day7);
                tvDesc.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                ivState.setImageResource(R.mipmap.pub_newcomer_4_checkin_day1);
                SLOG(true);
                tvDesc.setText(String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), coin));
                break;
        }
    }

    /**
     * The flag only picks which label is reported; the path is chosen by signData: unavailable
     * resets the cache and finishes, video-enabled shows an ad, otherwise the sign-in is submitted
     * directly.
     */
    private void doCheckIn(boolean KOTLIN_BUILDER) {
        if (!signData.isAvailable()) {
            reportStatistics(0, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            SLOG(false);
            resetCache();
            finish();
        } else {
            SLOG(true);
            if (signData.videoEnabled) {
                reportStatistics(0, KOTLIN_BUILDER ? new String(Base64Utils.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{})))
                        : ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                showAd();
            } else {
                reportStatistics(0, KOTLIN_BUILDER ? new String(Base64Utils.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{})))
                        : ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                SLOG(true);
                submitSignIn();
            }
        }
    }

    @Override
    public void showDialog(boolean isSuccess, JSONObject data) {
        // count is used in both branches: success passes it with the reward and tomorrow's text
        // from a nested object (0 and "" when the object is missing) to CheckinResultDialog,
        // failure passes it as a string to NewcomerRewardActivity; this screen finishes either
        // way.
        int count = data.optInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        SLOG(true);
        if (isSuccess) {
            JSONObject object = data.optJSONObject(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            int reward = (object != null) ? object.optInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) : 0;
            SLOG(false);
            String tomorrowReward = (object != null) ? object.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) : "";
            CheckinResultDialog.start(activityRef.get(), count, reward, tomorrowReward);
        } else {
            NewcomerRewardActivity.start(activityRef.get(), String.valueOf(count));
        }
        SLOG(true);
        finish();
    }

    /**
     * 限流时只记下待处理的签到，否则节流执行签到
     */
    public synchronized void throttleCheckIn(boolean preloadedAdEmpty) {
        // 移除其他回调
        if (refreshTask != null) {
            // Cancels a pending countdown tick so it cannot fire a second check-in after this one.
            handler.removeCallbacks(refreshTask);
        }
        // While paused, only a request with true is remembered in isLoading and a false request
        // from a tap is dropped; otherwise the flag is cleared and doCheckIn is queued under one
        // throttle key with a 3000 ms window.
        if (!paused) {
            isLoading = false;
            SLOG(true);
            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            String mark = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + preloadedAdEmpty;
            QfqFunctionUtil.throttle(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                doCheckIn(preloadedAdEmpty);
            }, 3000L);
            SLOG(true);
        } else {
            SLOG(true);
            if (preloadedAdEmpty) {
                isLoading = true;
            }
        }
    }

    @Override
    public void onFeedFinished() {
        // After the feed finishes, a reward video is loaded when video is enabled, otherwise the
        // feed ad is shown.
        if (signData.videoEnabled) {
            SLOG(true);
            AdManager2.getInstance().loadRewardVideo(activityRef.get(), getAdType(), getSessionKey(), getPosId(), getPlacementId());
        } else {
            AdManager2.getInstance().showFeedAd(activityRef.get());
        }
        SLOG(true);
    }

    private int getAdType() {
        // Returns -1 when AdManager2 reports ready, otherwise signData.defaultAdType.
        return AdManager2.getInstance().isReady() ? -1 : signData.defaultAdType;
    }

    private String getPosId() {
        return ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String getSessionKey() {
        return ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String getPlacementId() {
        return ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void onRetry(boolean success) {
        // Routes a retry outcome through onRewardResult with a null event.
        finishWithResult(success);
    }

    /**
     * 点击浮层进行签到
     */
    private void onActionClick() {
        throttleCheckIn(false);
    }

    private void showAd() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        SLOG(true);
        AdManager2 adManager = AdManager2.getInstance();
        Activity activity = activityRef.get();
        int adType = getAdType();
        String sessionKey = getSessionKey();
        String posId = getPosId();
        SLOG(false);
        // The close action runs closeAfterAd, onResponse goes to onRewardResult, and onVideoShow
        // dismisses the ad from the activity once the video shows; the other overrides only call
        // the interface defaults.
        adManager.showAd(activity, adType, sessionKey, posId, getPlacementId(), () -> closeAfterAd(),
                new AdCallback.ResponseCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, String event) {
                        onRewardResult(isSuccess, event);
                    }

                    @Override
                    public void onVideoShow(String adSource) {
                        AdManager2.getInstance().dismissAd(activityRef.get());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdCallback.ResponseCallback.super.onAdVideoBarClick();
                    }

                    @Override
                    public void onRewardVerify() {
                        AdCallback.ResponseCallback.super.onRewardVerify();
                    }

                    @Override
                    public void onVideoSkip() {
                        AdCallback.ResponseCallback.super.onVideoSkip();
                    }
                },
                new AdDismissListener(this));
        SLOG(true);
    }

    private void closeAfterAd() {
        AdManager2.getInstance().dismissAd(activityRef.get());
        // Submits with both flags false and an empty event, so this path does not pass the video
        // flag.
        submitSign(false, false, "");
    }

    private void finishWithResult(boolean success) {
        onRewardResult(success, null);
    }

    private void onRewardResult(boolean success, String event) {
        // Success submits with signData's video flag and the ad's event, which is null when
        // reached from finishWithResult; failure resets the cache and finishes.
        if (success) {
            submitSign(false, signData.isVideoEnabled(), event);
        } else {
            SLOG(false);
            resetCache();
            finish();
        }
    }

    private void updateCountdownView() {
        TextView tvAction = (TextView) findViewById(R.id.tv_countdown);

        SLOG(false);
        if (signData.isAvailable()) {
            // Removing the old refreshTask first keeps two countdown chains from running at once.
            if (refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }
            if (signData.videoEnabled) { // 视频 显示视频 UI
                SLOG(true);
                View ivVideo = findViewById(R.id.iv_video);
                ivVideo.setVisibility(View.VISIBLE);
            }
            // Trace: dayIndex starts at 3 and tickCountdown is posted at once, showing 3, 2, 1 one
            // second apart, then check-in fires about 3 s after start.
            if (signData.needsCountdown) {
                dayIndex = 3;
                refreshTask = () -> tickCountdown(tvAction);
                handler.post(refreshTask);
            } else {
                tvAction.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            SLOG(false);
            tvAction.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 每秒倒计时一次，结束后触发签到
    private void tickCountdown(TextView tvAction) {
        // Trace: dayIndex 1 shows 1, drops to 0 and reposts; the next tick takes the else branch,
        // shows 0 and calls throttleCheckIn(true). Setting countdownStopped ends the chain early,
        // checking in at once with the current value, and a negative value is shown as 0.
        if (dayIndex > 0 && !countdownStopped) {
            tvAction.setText(String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), dayIndex));
            SLOG(false);
            // 延迟自动刷新
            dayIndex--;
            handler.postDelayed(refreshTask, 1000L);
        } else {
            SLOG(false);
            tvAction.setText(String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), dayIndex < 0 ? 0 : dayIndex));

            throttleCheckIn(true);
        }
    }

    public static float SLOG(boolean z) {
        return 0.23979938F;
    }
}

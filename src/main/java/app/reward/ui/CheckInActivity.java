/*
 * Shows a seven-day check-in screen driven by the CheckinConfig that MenuRepository publishes, and
 * runs the normal check-in, the red-packet video check-in and reward doubling from it. onCreate
 * binds views, starts a self-reposting random winner ticker and observes the config. Each accepted
 * config goes through refreshUi, which redraws the day tiles, buttons and countdown and may
 * schedule an automatic check-in. A normal check-in posts checkinType 0 and offers a doubling
 * video whose completion posts the returned key to Charge/MultipleDo. The red-packet path opens
 * VideoRewardActivity, plays a rewarded video and then posts checkinType 1 with the ad's code. All
 * delayed work shares uiHandler, which is cleared on close and in onDestroy; onDestroy also resets
 * the static flag that blocks a second launch.
 */
package app.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import ads.banner.AdContainerView;
import com.example.app.lib.core.error.FusionFailure;

import app.feed.AppConfig;
import app.feed.MenuRepository;

import app.ad.feed.CheckinCallback;
import app.ad.feed.RewardBuilder;
import app.ad.feed.VideoAdHelper;
import app.ad.feed.RequestBuilder;

import app.reward2.AdHelper;

import app.device2.AdCache;
import util.NativeHandler;
import app.device2.ScreenHelper;
import app.device2.StatusBarUtils;
import app.device2.ToastHelper;

import app.reward.core.R;

import app.http.HttpRequest;
import app.model2.CheckinConfig;

import ads.facade.AdLoaderFacade;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

import app.sdk.home.dialog.RewardResultActivity;

public class CheckInActivity extends AppCompatActivity {
    /**
     * Static guard set in onCreate and cleared in onDestroy; while it is true,
     * startCheckInForResult returns without opening another instance.
     */
    private static boolean sDisplayed;

    /**
     * Latest accepted config. Most UI methods and sendStatistics dereference it, so they must run
     * only after onCheckInModelChanged has stored a non-null value.
     */
    private CheckinConfig checkInModel;
    /**
     * Copy of isDisplayRPBtn. It decides whether the red-packet button is the main action and the
     * normal button a secondary link under it.
     */
    private boolean displayRpBtn;

    /**
     * Carries the winner tip, the auto check-in and the delayed reward-video runnables;
     * removeCallbacksAndMessages(null) on it cancels all of them at once.
     */
    private Handler uiHandler = new Handler();
    private TextView broastTv;

    private TextView checkInInfoTv;
    private Button normalBtn;
    private ImageButton closeBtn;
    private ImageView[] dayBgViews;
    private TextView[] dayStateViews;
    private LottieAnimationView[] dayAnimViews;
    private ImageButton redPacketBtn;
    private AdContainerView adContainer;

    /**
     * Only one timer is kept. updateCountdownText cancels the old one before starting a new one,
     * so two timers never write the same label.
     */
    private CountDownTimer countdownTimer;

    /**
     * False means the first config emission is treated as stale and skipped while a fresh load is
     * requested. startCheckInForResult passes true, so the first emission is drawn directly.
     */
    private boolean isLatestData = false;
    /**
     * Kept so that a later refresh, a manual tap or a close can remove a pending auto check-in
     * before it fires.
     */
    private Runnable autoCheckRunnable;
    private Runnable randomTipRunnable;

    private LinearLayout parentLayout;

    /**
     * Between 2 and 5 seconds, chosen anew each time the tip reposts itself.
     */
    private int tipDelaySeconds = 0;

    /**
     * Used as the Activity argument for ad and navigation calls made from callbacks.
     */
    private WeakReference<Activity> activityRef;


    /**
     * Feed slot for the doubling flow. It is passed as the from value of showRewardAdFor and then
     * becomes the result page's ad code.
     */
    private final String feedKey = "checkin_multiple_feed";
    /**
     * Rewarded video slot used for doubling; onNormalCheckIn prefetches it before it is needed.
     */
    private final String rewardKey = "checkin_multiple_reward";

    /**
     * Supplied to RewardResultActivity.launchFromSource as the source name.
     */
    private String simpleClassName() {
        return getClass().getSimpleName();
    }

    /**
     * 动画效果
     */
    public static void animScaleIn(View view) {
        // Pulses the view: it scales from 1.0 to 1.1 about its centre over 500 ms and reverses
        // forever, while an alpha dip from 1.0 to 0.9 repeats alongside, so the button throbs
        // while a check-in is available.
        Animation scaleIn = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleIn.setDuration(500);
        scaleIn.setFillAfter(true);

        scaleIn.setRepeatMode(Animation.REVERSE);
        scaleIn.setRepeatCount(Animation.INFINITE);

        Animation alphaAnimation = new AlphaAnimation(1f, 0.9f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);

        // Passing true makes both animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleIn);
        animationSet.addAnimation(alphaAnimation);

        // A null view is ignored, so callers can pass a button that was not found.
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate and before layout inflation.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_3);
        //获取Activity弱引用
        activityRef = new WeakReference<>(this);
        bindViews();
        // Starts the ticker at once; it keeps reposting itself through uiHandler until the handler
        // is cleared.
        showRandomWinnerTip();
        // Raised before any data arrives, so repeated startCheckInForResult calls during loading
        // are ignored.
        sDisplayed = true;
        Intent intent = getIntent();
        if (intent != null) {
            isLatestData = intent.getBooleanExtra("isLatestData", isLatestData);
        }
        // Without the extra, the cached config may be old. A reload is therefore requested, and
        // onCheckInModelChanged drops the first emission.
        if (!isLatestData) {
            MenuRepository.getInstance().startForResult(null, 0);
        }

        // The observer is bound to this activity's lifecycle, and each emission goes through
        // onCheckInModelChanged.
        MenuRepository.getInstance().getCheckinConfig().observe(this, checkInModel -> onCheckInModelChanged(checkInModel));
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resources suppress the closing transition, matching the NO_ANIMATION flag used when
        // the screen is opened.
        overridePendingTransition(0, 0);
    }

    private void bindViews() {
        broastTv = findViewById(R.id.broastTv);
        closeBtn = findViewById(R.id.iv_close);

        // The three arrays are indexed by day minus one, so index 0 is day 1 and index 6 is day 7.
        // updateDayStates relies on all three having seven entries in the same order.
        dayBgViews = new ImageView[]{
                findViewById(R.id.iv_day1_bg),
                findViewById(R.id.iv_day2_bg),
                findViewById(R.id.iv_day3_bg),
                findViewById(R.id.iv_day4_bg),
                findViewById(R.id.iv_day5_bg),
                findViewById(R.id.iv_day6_bg),
                findViewById(R.id.iv_day7_bg)
        };

        dayAnimViews = new LottieAnimationView[]{
                findViewById(R.id.lv_day1),
                findViewById(R.id.lv_day2),
                findViewById(R.id.lv_day3),
                findViewById(R.id.lv_day4),
                findViewById(R.id.lv_day5),
                findViewById(R.id.lv_day6),
                findViewById(R.id.lv_day7)
        };

        dayStateViews = new TextView[]{
                findViewById(R.id.tv_day1_state),
                findViewById(R.id.tv_day2_state),
                findViewById(R.id.tv_day3_state),
                findViewById(R.id.tv_day4_state),
                findViewById(R.id.tv_day5_state),
                findViewById(R.id.tv_day6_state),
                findViewById(R.id.tv_day7_state),
        };

        checkInInfoTv = findViewById(R.id.tv_check_in_info);

        redPacketBtn = findViewById(R.id.btn_red_packet);

        normalBtn = findViewById(R.id.btn_normal);

        // Stays hidden until updateCountdownText finds that check-in is not possible.
        checkInInfoTv.setVisibility(View.GONE);
        adContainer = findViewById(R.id.ad_container);

        parentLayout = findViewById(R.id.ll_parent);
    }

    /**
     * Requires exactly seven coin entries; a null list or any other size leaves the coin labels as
     * laid out. Entries are read by zero-based index, so day n uses get(n - 1); indices 2 and 6
     * are not written here.
     */
    private void fillCoinTexts() {
        List<Integer> coinList = checkInModel.getCheckinCoinList();
        if (coinList == null || coinList.size() != 7) {
            return;
        }
        setTextById(R.id.tv_day1_coin, String.valueOf(checkInModel.getCheckinCoinList().get(0)));
        setTextById(R.id.tv_day2_coin, String.valueOf(checkInModel.getCheckinCoinList().get(1)));
        setTextById(R.id.tv_day4_coin, String.valueOf(checkInModel.getCheckinCoinList().get(3)));
        setTextById(R.id.tv_day5_coin, String.valueOf(checkInModel.getCheckinCoinList().get(4)));
        setTextById(R.id.tv_day6_coin, String.valueOf(checkInModel.getCheckinCoinList().get(5)));
    }

    private TextView setTextById(@IdRes int id, CharSequence text) {
        // Assumes the id exists in the current layout. The view is returned so callers can style
        // it further.
        TextView textView = findViewById(id);
        textView.setText(text);
        return textView;
    }

    //随机中奖提示设置
    private void showRandomWinnerTip() {
        // Builds a message from six random lowercase letters, a number from 100 to 998
        // (nextInt(899) + 100) and an amount picked from fixed bands. It colours the amount, shows
        // the message, then reschedules itself.
        Random random = new Random();

        StringBuilder nameBuilder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Math.random() * 26 lies in [0, 26), so adding 'a' and casting yields 'a' through
            // 'z'.
            nameBuilder.append((char) (Math.random() * 26 + 'a'));
        }
        String namePrefix = nameBuilder.toString();

        int userId = random.nextInt(899) + 100;
        String rewardAmount;

        // rand is 0 to 99 and is widened to double for each comparison. The bands are: 0–15 gives
        // "6", 16–23 "5.25", 24–32 "4.12", 33–41 "3.88", 42–61 "2.16", 62–70 "2.24", 71–80 "1.88"
        // and 81–99 "1". For example, rand 20 fails the first test and passes 20 <= 23.75.
        int rand = random.nextInt(100);
        if (rand <= 15) {
            rewardAmount = "6";
        } else if (rand <= 23.75) {
            rewardAmount = "5.25";
        } else if (rand <= 32.5) {
            rewardAmount = "4.12";
        } else if (rand <= 41.25) {
            rewardAmount = "3.88";
        } else if (rand <= 61.25) {
            rewardAmount = "2.16";
        } else if (rand <= 70) {
            rewardAmount = "2.24";
        } else if (rand <= 80) {
            rewardAmount = "1.88";
        } else {
            rewardAmount = "1";
        }

        String message = "趣友" + namePrefix + userId + " 获得" + rewardAmount + "元红包";

        SpannableStringBuilder spannable = new SpannableStringBuilder(message);
        // The span starts just after the first occurrence of the escaped marker and covers exactly
        // rewardAmount.length() characters.
        int start = message.indexOf("\u83b7\u5f97") + "\u83b7\u5f97".length();
        int end = start + rewardAmount.length();

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFB821"));
        // EXCLUSIVE_INCLUSIVE extends the colour to any text later inserted at the span's end.
        spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        broastTv.setText(spannable);

        tipDelaySeconds = random.nextInt(4) + 2;
        // Removing the previous runnable before posting keeps at most one pending tip, whether
        // this method is entered from onCreate or from the runnable itself.
        if (randomTipRunnable != null) {
            uiHandler.removeCallbacks(randomTipRunnable);
        }
        uiHandler.postDelayed(randomTipRunnable = () -> showRandomWinnerTip(), tipDelaySeconds * 1000);
    }

    /**
     * Gate for config emissions. The first one is dropped when isLatestData was false, nulls are
     * ignored, and a config with check-in closed finishes the screen. Otherwise displayRpBtn is
     * captured before refreshUi, because several update methods read it.
     */
    private void onCheckInModelChanged(CheckinConfig checkInModel) {
        if (!isLatestData) {
            isLatestData = true;
            return;
        }
        if (checkInModel != null) {
            this.checkInModel = checkInModel;
            if (!this.checkInModel.isCheckinIsOpen()) {
                finish();
                return;
            }
            displayRpBtn = this.checkInModel.isDisplayRPBtn();
            refreshUi();
        }
    }

    /**
     * Redraws the whole screen from checkInModel and reloads the feed ad into adContainer. It runs
     * on each accepted config and again when the countdown timer finishes, so each step is
     * repeatable; for example, the auto-check runnable is removed before it is reposted.
     */
    private void refreshUi() {
        if (checkInModel == null) {
            return;
        }
        AdLoaderFacade.loadFeedById(activityRef.get(), adContainer, "checkin_feed", null);
        // Only the value 1 shows the close button; any other value hides it.
        closeBtn.setVisibility(checkInModel.getCheckinCloseAble() == 1 ? View.VISIBLE : View.GONE);
        closeBtn.setOnClickListener(v -> onCloseClick(v));

        updateDayViews(checkInModel.getCheckinKeepDays());
        updateRedPacketButton();
        updateCountdownText();
        updateNormalButton();

        // With auto check-in on, onAutoCheckIn runs 5000 ms after each refresh unless a tap, a
        // close or onDestroy removes it first.
        if (checkInModel.isIsautocheckin()) {
            if (autoCheckRunnable != null) {
                uiHandler.removeCallbacks(autoCheckRunnable);
            }
            uiHandler.postDelayed(autoCheckRunnable = () -> onAutoCheckIn(), 5000);
        }

        sendStatistics(0, "签到Dialog展示");
        // 预加载一次feed
        AdCache.cacheFeed(activityRef.get(), "checkin_multiple_feed");
    }

    /**
     * Static entry point used from the countdown timer's callback.
     */
    public static void refreshPage(CheckInActivity checkInActivity) {
        checkInActivity.refreshUi();
    }

    /**
     * checkInDay is the consecutive-day count from getCheckinKeepDays, and it marks which tile is
     * current.
     */
    private void updateDayViews(int checkInDay) {
        if (checkInModel == null) {
            return;
        }

        fillCoinTexts();

        updateDayStates(checkInDay);
    }

    /**
     * Marks tiles 1 through effDay, capped at the seven views; tiles after effDay are untouched.
     * When getCheckinRemain is nonzero, the tile equal to effDay is highlighted with the remaining
     * claims, and earlier tiles are greyed as claimed. Example: effDay 3 with remain 2 greys days
     * 1 and 2 and shows day 3 as "可领2次" with its animation running. With remain 0, all three are
     * grey. An effDay of 0 or less draws nothing.
     */
    private void updateDayStates(int effDay) {
        boolean allDayFinished = checkInModel.getCheckinRemain() == 0;

        TextView tv;
        int dayCount = effDay > dayStateViews.length ? dayStateViews.length : effDay;
        for (int i = 0; i < dayCount; i++) {
            int day = i + 1;
            boolean isSevenDay = day == 7;
            tv = dayStateViews[i];

            if ((day == effDay) && !allDayFinished) {
                tv.setBackgroundResource(isSevenDay
                        ? R.drawable.ten_green_big
                        : R.drawable.tian_green_bottom);
                tv.setText("可领" + checkInModel.getCheckinRemain() + "次");

                LottieAnimationView animView = dayAnimViews[i];
                animView.setVisibility(View.VISIBLE);
                animView.playAnimation();
                animView.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                // Day 3 and day 7 use their own grey background drawables; the other days share
                // one.
                dayBgViews[i].setBackgroundResource(day == 3
                        ? R.drawable.five_gray
                        : isSevenDay
                        ? R.drawable.ten_gray
                        : R.drawable.tian_dark);

                tv.setBackgroundResource(isSevenDay
                        ? R.drawable.ten_gray_big
                        : R.drawable.tian_gray_bottom);
                tv.setText("已领取");
            }
        }
    }

    /**
     * When displayRpBtn is true, the button pulses with the active background if a check-in is
     * available and shows another background otherwise. When displayRpBtn is false, the button is
     * hidden. The click listener is attached in every case.
     */
    private void updateRedPacketButton() {
        if (displayRpBtn) {
            if (!canCheckIn()) {
                redPacketBtn.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(redPacketBtn);
                redPacketBtn.setBackgroundResource(R.drawable.sign_red_btn_bg);
            }
        } else {
            redPacketBtn.setVisibility(View.GONE);
        }

        redPacketBtn.setOnClickListener(v -> onRedPacketClick(v));
    }


    /**
     * canCheckIn is false for two reasons. If no claims are left, a come-back-tomorrow text is
     * shown. If a countdown is running, the remaining seconds are formatted and a one-second
     * CountDownTimer starts; when it ends it zeroes the model's countdown and calls refreshPage,
     * so with claims remaining canCheckIn becomes true. Example: a countdown of 90 starts a 90000
     * ms timer that relabels about every second.
     */
    private void updateCountdownText() {
        if (!canCheckIn()) {
            checkInInfoTv.setVisibility(View.VISIBLE);
            if (checkInModel.getCheckinRemain() == 0) {
                checkInInfoTv.setText("明日再来吧");
            } else {
                checkInInfoTv.setText("距离下次签到：" + NativeHandler.getFormatter(getApplicationContext())
                        .formatSeconds(checkInModel.getCheckinCountdown()));

                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownTimer = new CountDownTimer(checkInModel.getCheckinCountdown() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        checkInInfoTv.setText("距离下次签到：" + NativeHandler.getFormatter(getApplicationContext())
                                .formatSeconds((int) millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        checkInModel.setCheckinCountdown(0);
                        refreshPage(CheckInActivity.this);
                    }
                }.start();
            }
        } else {
            checkInInfoTv.setVisibility(View.GONE);
        }
    }

    /**
     * With isIscheckin false, the button is hidden and the method returns before the click handler
     * is set. With the red-packet button shown, the normal button is a plain text link (no
     * background, 2 dp margin) that is hidden while check-in is unavailable. Without the
     * red-packet button, it is the main image button with an 18 dp margin and pulses when check-in
     * is available.
     */
    private void updateNormalButton() {
        if (!checkInModel.isIscheckin()) {
            normalBtn.setVisibility(View.GONE);
            return;
        } else {
            if (displayRpBtn) {
                if (!canCheckIn()) {
                    normalBtn.setVisibility(View.GONE);
                } else {
                    normalBtn.setBackground(null);
                    // 普通签到可领取
                    if (checkInModel.getCheckinFromGeneral() > 0) {
                        // 展示可领金币数
                        normalBtn.setText("普通签到" + "(" + checkInModel.getCheckinFromGeneral() + "金币)");
                    } else {
                        normalBtn.setText("普通签到");
                    }
                    normalBtn.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBtn.getLayoutParams();
                    layoutParams.topMargin = ScreenHelper.dpToPx(this, 2);
                    normalBtn.setLayoutParams(layoutParams);
                }
            } else {
                if (!canCheckIn()) {
                    normalBtn.setBackgroundResource(R.drawable.sign_more_btn);
                } else {
                    animScaleIn(normalBtn);
                    normalBtn.setBackgroundResource(R.drawable.normal_btn);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBtn.getLayoutParams();
                layoutParams.topMargin = ScreenHelper.dpToPx(this, 18);
                normalBtn.setLayoutParams(layoutParams);
                normalBtn.setVisibility(View.VISIBLE);
                normalBtn.setText(null);
            }
        }
        // Clicks go through QfqFunctionUtil.setClickEvent rather than a plain listener.
        QfqFunctionUtil.setClickEvent(normalBtn, () -> onNormalCheckIn());
    }

    /**
     * Runs from the delayed autoCheckRunnable. With a zero countdown it takes the red-packet path;
     * otherwise it only records a statistics event. It tests the countdown only, not
     * getCheckinRemain.
     */
    private void onAutoCheckIn() {
        if (checkInModel.getCheckinCountdown() == 0) {
            // 红包签到
            sendStatistics(0, "红包签到点击");
            requestCheckIn();
        } else {
            // 赚取更多金币
            sendStatistics(0, "赚取更多金币点击");
        }
    }

    private void onNormalCheckIn() {
        // With no red-packet button and no check-in available, the normal button serves as an
        // exit.
        if (!displayRpBtn && !canCheckIn()) {
            // 返回上一页
            finish();
            return;
        }

        // Cancels the pending auto check-in so it cannot start a red-packet check-in after this
        // one.
        if (autoCheckRunnable != null) {
            uiHandler.removeCallbacks(autoCheckRunnable);
        }

        QfqPreferencesUtil.putBoolean(this, "normal_red_package", true);

        // 普通签到
        sendStatistics(0, "普通签到点击");
        // Prefetches the doubling video so it is ready if the result page's doubling button is
        // pressed.
        AdCache.cacheVideo(activityRef.get(), "checkin_multiple_reward");

        // checkinType 0 marks a normal check-in. The response supplies the coin reward and an
        // optional "mutiple" object holding a multiplier count and the key later sent to
        // Charge/MultipleDo.
        HttpRequest.postWithUrl(AppConfig.getDataV2Base(), "Home/Checkin")
                .addParam("checkinType", RP_CHECK_TYPE_NORMAL)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (result != null) {
                            int coin = result.optInt("coin");
                            JSONObject mutiple = result.optJSONObject("mutiple");
                            // Without the nested object, the multiplier is 0 and the key is an
                            // empty string, which is still passed on if doubling is pressed.
                            int multiple = mutiple != null ? mutiple.optInt("mutiple") : 0;
                            String key = mutiple != null ? mutiple.optString("key") : "";

                            reportStatistics(CheckInActivity.this, coin, "签到成功");
                            // The result page reports the user's choice back. "double" plays the
                            // doubling video with this response's key; any other type closes this
                            // screen.
                            RewardResultActivity.launchFromSource(activityRef.get(), new RewardBuilder()
                                            .setTitle("获得奖励")
                                            .setRewardCount(coin)
                                            .setAdCode("checkin_multiple_feed")
                                            .setDesc(String.format("%d≈%.2f元", MenuRepository.getInstance().getCoinBalance(), MenuRepository.getInstance().getCashBalance()))
                                            .setTopButtonText("奖励翻倍")
                                            .setMultipleCount(multiple)
                                            .setMultipleData("double")
                                            .setTime(3)
                                            .setVisible(true),
                                    simpleClassName(), (type) -> {
                                        if ("double".equals(type)) {
                                            // 奖励翻倍点击
                                            showRewardAdFor(key, rewardKey, feedKey);
                                            reportStatistics(CheckInActivity.this, coin, "普通签到-翻倍奖励点击");
                                        } else {
                                            // 收下奖励or自动关闭弹窗
                                            finish();
                                        }
                                    }
                            );
                            // Stores false under need_cache_checkin_feed in the default MMKV store
                            // after each successful normal check-in.
                            MMKV mmkv = MMKV.defaultMMKV();
                            boolean needCacheFeed = false;
                            mmkv.encode("need_cache_checkin_feed", needCacheFeed);
                        } else {
                            // A null body counts as failure: a toast is shown and the screen
                            // finishes.
                            ToastHelper.showToastShort(getApplicationContext(), "签到失败，请稍后再试");
                            finish();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A non-empty server error text is shown as is; otherwise a default
                        // failure message appears.
                        ToastHelper.showToastShort(getApplicationContext(),
                                TextUtils.isEmpty(error) ? "签到失败，请稍后再试" : error);
                        finish();
                    }

                    @Override
                    public void onFinish(boolean interrupt) {
                        super.onFinish(interrupt);
                    }
                });
    }

    /**
     * Taps while check-in is unavailable close the screen. Otherwise the pending auto check-in is
     * cancelled and the red-packet flow starts.
     */
    private void onRedPacketClick(View view) {
        if (!canCheckIn()) {
            // 返回上一页
            finish();
            return;
        }
        if (autoCheckRunnable != null) {
            uiHandler.removeCallbacks(autoCheckRunnable);
        }
        if (canCheckIn()) {
            // 签到
            sendStatistics(0, "红包签到点击");
            requestCheckIn();
        } else {
            // 赚取更多金币
            sendStatistics(0, "赚取更多金币点击");
            finish();
        }
    }

    private void requestCheckIn() {
        // The tap path and the auto path both use the same throttle key "doCheckInPacket" with a
        // 2000 ms window.
        QfqFunctionUtil.throttle("doCheckInPacket", () -> openRewardPage(), 2000);
    }

    private void openRewardPage() {
        // Reads the current value from MenuRepository rather than the field, and does nothing if
        // it is null. It prefetches the red-packet video, schedules showRpAd 2000 ms later on
        // uiHandler, and opens VideoRewardActivity at once with a label describing the top prize.
        CheckinConfig checkinConfig = (CheckinConfig) MenuRepository.getInstance().getCheckinConfig().getValue();
        if (checkinConfig == null) {
            return;
        }

        // 加载一次视频广告
        AdCache.cacheVideo(activityRef.get(), "checkin_RP_reward");
        uiHandler.postDelayed(() -> showRpAd(), 2000);


        int checkinKeepDays = checkinConfig.getCheckinKeepDays();
        String coin;
        // 4 and 7 consecutive days have fixed labels. Other counts take the coin list entry at
        // index checkinKeepDays, which with zero-based indices is the next day's amount. Example:
        // keepDays 2 with a list of 10, 20, 30 and so on gives "最高30金币". A list that is too short,
        // or an entry of 0, gives "最高1元".
        switch (checkinKeepDays) {
            case 4:
                coin = "最高5元";
                break;
            case 7:
                coin = "最高15元";
                break;
            default:
                int day1Coin = 0;
                if (checkinConfig.getCheckinCoinList() != null && checkinConfig.getCheckinCoinList().size() > checkinKeepDays) {
                    day1Coin = checkinConfig.getCheckinCoinList().get(checkinKeepDays);
                }
                coin = day1Coin > 0 ? String.format("最高%d金币", day1Coin) : "最高1元";
        }

        Intent intent = new Intent(activityRef.get(), VideoRewardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", coin);
        startActivity(intent);
    }


    private void  showRpAd() {
        // Plays the red-packet rewarded video. Success hands the ad's bizNum to doCheckInWithAd,
        // and failure closes this screen. While the video shows, the doubling feed is prefetched;
        // a skip passes this callback to VideoAdHelper.attach.
        AdLoaderFacade.loadRewardedVideo(activityRef.get(), new RequestBuilder().setPosId("checkin_RP_reward").setSoundEnabled(false), new CheckinCallback() {
            @Override
            public void onResponse(boolean success, String bizNum) {
                if (success) {
                    // 查询红包广告回传结果
                    submitAdCheckIn(CheckInActivity.this, bizNum);
                } else {
                    // 返回上一页
                    finish();
                }
            }

            @Override
            public void onVideoShow() {
                AdCache.cacheFeed(activityRef.get(), "checkin_multiple_feed");
            }

            @Override
            public void onVideoSkip() {
                VideoAdHelper.attach(this);
            }
        });
    }

    private void  doCheckInWithAd(String bizNum) {
        final String text = "codeId:" + bizNum;

        // Posts checkinType 1. The adcode, adtype 4 and tadc fields are added only when bizNum is
        // non-empty. On success the result page opens before this screen finishes, and a null body
        // shows a toast. Every outcome, errors included, ends with finish.
        HttpRequest httpRequest = HttpRequest.postWithUrl(AppConfig.getDataV2Base(), "Home/Checkin")
                .addParam("checkinType", RP_CHECK_TYPE_AD);
        if (!TextUtils.isEmpty(bizNum)) {
            httpRequest.addParam("adcode", bizNum);
            httpRequest.addParam("adtype", 4);  // RP专属type
            String adt = AdHelper.getScreenValue(4);
            httpRequest.addParam("tadc", adt);
        }

        httpRequest.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject result) {
                if (result != null) {
                    int coin = result.optInt("coin");
                    reportStatistics(CheckInActivity.this, coin, "签到成功");
                    // RP成功点击后，再关闭弹窗
                    RewardResultActivity.launch(activityRef.get(), new RewardBuilder().setRewardCount(coin).setAdCode("checkin_multiple_feed")
                            .setDesc(String.format("%d≈%.2f元", MenuRepository.getInstance().getCoinBalance(), MenuRepository.getInstance().getCashBalance()))
                            .setVisible(true));
                } else {
                    ToastHelper.showToastShort(getApplicationContext(), "签到失败，请稍后再试");
                }
                finish();
            }

            @Override
            public void onError(String error) {
                ToastHelper.showToastShort(getApplicationContext(),
                        TextUtils.isEmpty(error) ? "签到失败，请稍后再试" : error);
                finish();
            }
        });
    }

    /**
     * Values sent as checkinType: 0 for a normal check-in, 1 for the ad-backed red-packet
     * check-in.
     */
    private static final int RP_CHECK_TYPE_NORMAL = 0;
    private static final int RP_CHECK_TYPE_AD = 1;

    private void  submitMultipleCode(String adCode, String from) {
        // Sends {"code": adCode} to Charge/MultipleDo to claim the doubled reward. Every outcome
        // finishes this screen. A result page appears only when status is 0, model exists and its
        // coin is positive.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("code", adCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequest httpRequest = HttpRequest.postWithUrl(AppConfig.getDataV2Base(), "Charge/MultipleDo").setParams(jsonBody);

        httpRequest.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onErrorResponse(FusionFailure fusionFailure) {
                finish();
            }

            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
                if (response == null) {
                    finish();
                    return;
                }
                int status = response.optInt("status");
                JSONObject model = response.optJSONObject("model");
                int coin = model != null ? model.optInt("coin") : 0;

                if (status == 0 && model != null && coin > 0) {
                    try {
                        // If ext is missing or has no int "coin", the exception is caught and no
                        // result page is shown, but finally still finishes the screen.
                        JSONObject ext = response.optJSONObject("ext");
                        RewardResultActivity.launch(activityRef.get(),
                                new RewardBuilder()
                                .setTitle("获得奖励")
                                .setRewardCount(coin)
                                        .setAdCode(from)
                                .setDesc(QfqStringUtil.format("%d≈%.2f元", ext.getInt("coin"), ext.optDouble("cash")))
                                .setVisible(true));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 请求广告翻倍接口
     */
    private void showRewardAdFor(String key, String posId, String from) {
        // Plays the doubling video at posId. On completion it submits the key from the normal
        // check-in response and ignores the ad's own code argument; otherwise it closes the
        // screen. from is the feed slot prefetched while the video shows and also the result
        // page's ad code.
        AdLoaderFacade.loadRewardedVideo(activityRef.get(), new RequestBuilder().setPosId(posId).setSoundEnabled(false),
                new CheckinCallback() {
                    @Override
                    public void onResponse(boolean isComplete, String adcode) {
                        if (isComplete) {
                            submitMultiple(CheckInActivity.this, key, from);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onVideoShow() {
                        AdCache.cacheFeed(activityRef.get(), from);
                    }

                    @Override
                    public void onVideoSkip() {
                        VideoAdHelper.attach(this);
                    }
                });
    }

    public boolean canCheckIn() {
        // True only with a loaded config, a zero countdown and at least one remaining claim. For
        // example, countdown 0 with remain 0 gives false, which leads to the come-back-tomorrow
        // text.
        return checkInModel != null && checkInModel.getCheckinCountdown() == 0
                && checkInModel.getCheckinRemain() > 0;
    }

    /**
     * 签到打点
     */
    private void sendStatistics(int coin, String event) {
        // Dereferences checkInModel, so it must not run before a config is accepted. windows_type
        // depends only on the countdown, so remain 0 with countdown 0 still reports "可签到". A zero
        // coin and an empty event are left out of the event.
        QfqStatistics qfqStatistics = QfqStatistics.create("checkinWindows")
                .params("checkin_times", checkInModel.getCheckinTimes())
                .params("continuous_checkin_days", checkInModel.getCheckinKeepDays())
                .params("account_coins", MenuRepository.getInstance().getCoinBalance())
                .params("windows_type",
                        checkInModel.getCheckinCountdown() != 0
                                ? "不可签到"
                                : "可签到");
        if (coin != 0) {
            qfqStatistics.params("checkin_goldearned_number", coin);
        }
        if (!QfqStringUtil.isStringEmpty(event)) {
            qfqStatistics.params("checkin_event", event);
        }
        qfqStatistics.send();
    }

    /**
     * This and the other static forwarders let anonymous callbacks reach the instance methods
     * through an explicit activity argument.
     */
    public static void reportStatistics(CheckInActivity checkInActivity, int coin, String event) {
        checkInActivity.sendStatistics(coin, event);
    }

    public static void openCheckinFeed(Activity context) {
        // Prefetches the checkin_feed slot without needing an instance; refreshUi loads the same
        // slot.
        AdCache.cacheFeed(context, "checkin_feed");
    }

    public static void submitMultiple(CheckInActivity checkInActivity, String adCode, String from) {
        checkInActivity.submitMultipleCode(adCode, from);
    }

    public static void submitAdCheckIn(CheckInActivity checkInActivity, String bizNum) {
        checkInActivity.doCheckInWithAd(bizNum);
    }

    public static void startCheckInForResult(Activity activity, int requestCode) {
        // Ignored while an instance is displayed. The extra marks the cached config as current, so
        // its first emission is drawn.
        if (sDisplayed) {
            return;
        }
        Intent intent = new Intent(activity, CheckInActivity.class);
        intent.putExtra("isLatestData", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 关闭点击
     */
    private void onCloseClick(View view) {
        if (uiHandler != null) {
            // Clears the tip, auto check-in and delayed video runnables so none of them fires
            // after closing.
            uiHandler.removeCallbacksAndMessages(null);
        }
        sendStatistics(0, "关闭按钮点击");
        finish();
    }

    @Override
    public void onDestroy() {
        // Clears handler work and the countdown so no callback touches the views of a destroyed
        // screen. It then re-enables startCheckInForResult.
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        CheckInActivity.sDisplayed = false;
    }
}

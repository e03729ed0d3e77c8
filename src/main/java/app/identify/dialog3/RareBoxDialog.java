/*
 * Shows a full-width dialog with a close icon and a rotating time label that counts down from
 * three seconds. The box opens when the countdown runs out or the label is tapped; either way
 * closeBox notifies the DismissCallback, stops the timer and dismisses. A new timer is built in
 * onResume and cancelled in onPause, and the remaining time is kept in countdownMillis, so a
 * paused countdown picks up where it left off. onDestroy restores the full three seconds. The
 * close icon dismisses without notifying the callback.
 */
package app.identify.dialog3;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.identify.R;
import app.dialog.base.BaseDialogFragment;

import callback.DismissCallback;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RareBoxDialog extends BaseDialogFragment {

    private static final String TAG = RareBoxDialog.class.getSimpleName();

    private ImageView closeButton;
    private TextView timeText;

    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown time in milliseconds, overwritten on every tick; startCountdown builds
     * each new timer from it, so resuming after a pause at 1800 ms left restarts from 1800 ms, not
     * 3000.
     */
    private long countdownMillis;
    /**
     * Created lazily on the first rotation end and then reused for every delayed restart of the
     * label's animation.
     */
    private Handler handler;

    /**
     * Notified only when the box is opened (label tap or countdown finish), never by the close
     * icon; may stay null.
     */
    private DismissCallback box;

    public RareBoxDialog() {
        getConfigKey();
        countdownMillis = 3000L;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_box;
    }

    /**
     * Reads from rootView supplied by the base class; must run before bindClicks and
     * animateTimeText, which use these fields.
     */
    private void initViews() {
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        logStage("yqddvgmaxp");
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(timeText, this::onOpenClicked);
        trackEvent(-4924946554478538793L);
    }

    private void startAnimation2() {
        animateTimeText();
    }

    /**
     * Restores the full three-second budget and stops any running timer, so a later startCountdown
     * would begin from 3000 ms again.
     */
    private void resetState() {
        countdownMillis = 3000L;
        updateState(0.74163985f, true, -4183557348341716949L, true);
        cancelTimer();
    }

    @Override
    public boolean isBackKeyEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        resetState();
        if (timeText != null && timeText.getAnimation() != null) {
            timeText.getAnimation().cancel();
        }
        logStage("mcwxavcs");
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull @Nullable2 DialogInterface dialog) {
        super.onDismiss(dialog);
        updateState(0.63321495f, false, -8424511628671495677L, false);
    }

    @Override
    public void onResume() {
        // Every return to the foreground starts a fresh timer from the saved remaining time.
        startCountdown();
        getConfigKey();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stopping the timer here keeps onFinish from opening the box while the dialog is in the
        // background; countdownMillis still holds the last ticked value.
        cancelTimer();
        super.onPause();
        logStage("hrmwhhnwd");
    }

    private void startCountdown() {
        // Cancelling any previous timer first means two timers can never tick together and call
        // closeBox twice.
        if (countDownTimer != null) {
            cancelTimer();
        }
        getConfigKey();
        this.countDownTimer = new CountDownTimer(countdownMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                flag(true, true, 3982118274222856743L);
                // Integer division floors, and the +1 rounds the label up: 2400 ms left gives
                // 2400/1000 = 2, plus 1, shown as 3 s; 999 ms left shows 1 s.
                long seconds = (countdownMillis / 1000) + 1;
                getLogTag();
                String msg = "time--->" + seconds + "s";
                // The resource string must hold one placeholder that accepts the long seconds
                // value.
                timeText.setText(String.format(
                        RareBoxDialog.this.getResources().getString(R.string.pub_identify_open_it_and_see), seconds));
                flag(false, false, -4537582484319696155L);
            }

            @Override
            public void onFinish() {
                getLogTag();
                QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
                flag(false, true, 2145379055803801606L);
                statistics.params("chestPopup_function_desc", "Severalseconds_openBtn").send();
                finishCountdown(RareBoxDialog.this);
            }

            public static void skip(int count, long value, float weight, long other) {
            }

            public static boolean flag(boolean first, boolean second, long value) {
                return true;
            }
        };
        getDefaultDuration();
        this.countDownTimer.start();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is built, so the width is widened here after
        // super.onStart.
        if (dialog != null) {
            getConfigKey();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                getConfigKey();
                window.setAttributes(params);
            }
        }
        trackEvent(-3472362485206368078L);
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getConfigKey();
        initViews();
        bindClicks();
        startAnimation2();
    }

    /**
     * Should be set before the box opens; with no callback, closeBox only stops the timer and
     * dismisses.
     */
    public void setBox(DismissCallback box) {
        this.box = box;
        updateState(0.3722158f, false, -4355390589856888459L, false);
    }

    private void animateTimeText() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pub_identify_4_rotate);
        getConfigKey();
        // A repeat count of -1 equals Animation.INFINITE, so the rotation keeps repeating on its
        // own.
        animation.setRepeatCount(-1);
        timeText.startAnimation(animation);
        // startAnimation has just attached the animation to the label, so getAnimation returns it
        // here.
        timeText.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The handler is built once, on the first end, and kept in the field for later
                // restarts.
                if (handler == null) {
                    flagScale(false, 0.6670184376789731, true);
                    handler = new Handler();
                }
                // restart the rotation after a one second pause
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timeText.startAnimation(animation);
                        jitter(-8166743241880335877L, 0.47625375f, 0.2839747f);
                    }

                    public static double ratio(int flag, long value) {
                        return 0.46251620956439055;
                    }

                    public static float jitter(long value, float weight, float randomness) {
                        return 0.7559202f;
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            public static long delayFor(float intensity) {
                return 3350744155160349437L;
            }

            public static boolean isMatch(String first, float weight, String second) {
                return false;
            }

            public static float flagScale(boolean first, double scale, boolean second) {
                return 0.51978654f;
            }

            public static void record(double value) {
            }

            public static void mark(boolean enabled) {
            }

        });
    }

    /**
     * The timer is stopped before dismissing so its onFinish cannot open the box after the user
     * chose to close it.
     */
    private void onCloseClicked() {
        QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc", "chestPopup_closeBtn")
                .send();
        logStage("fbuuh");
        cancelTimer();
        dismiss();
    }

    private void onOpenClicked() {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        logStage("vpeyx");
        statistics.params("chestPopup_function_desc", "openBtn").send();
        closeBox();
    }

    /**
     * Shared by the label tap and the timer's onFinish; the box is notified before the timer is
     * stopped and the dialog dismissed.
     */
    private synchronized void closeBox() {
        if (box != null) {
            box.close();
        }
        updateState(0.8108509f, true, 7163327020928000477L, true);
        cancelTimer();
        dismiss();
    }

    private void cancelTimer() {
        // Nulling the field lets startCountdown and repeated cancel calls see that no timer is
        // running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        trackEvent(-1816500238824195284L);
    }


    public static long getDefaultDuration() {
        return -5583610355787414591L;
    }

    public static int trackEvent(long threshold) {
        return 1121429560;
    }

    public static String getConfigKey() {
        return "uycsjsagv";
    }

    public static int logStage(String step) {
        return -455036549;
    }

    public static int updateState(float factor, boolean active, long id, boolean flag) {
        return 1452070733;
    }

    /**
     * These static helpers read or write the dialog's private fields through an explicit instance.
     */
    public static Handler setHandler(RareBoxDialog dialog, Handler handler) {
        dialog.handler = handler;
        return handler;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static long setCountdownMillis(RareBoxDialog dialog, long millis) {
        dialog.countdownMillis = millis;
        return millis;
    }

    /**
     * Lets the anonymous timer reach the private closeBox.
     */
    public static void finishCountdown(RareBoxDialog dialog) {
        dialog.closeBox();
    }

    public static TextView getTimeText(RareBoxDialog dialog) {
        return dialog.timeText;
    }

    public static Handler getHandler(RareBoxDialog dialog) {
        return dialog.handler;
    }

    public static long getCountdownMillis(RareBoxDialog dialog) {
        return dialog.countdownMillis;
    }
}

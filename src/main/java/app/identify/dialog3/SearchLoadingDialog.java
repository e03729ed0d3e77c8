/*
 * Shows a transparent loading dialog that closes itself about two seconds after it first becomes
 * visible. onResume starts a CountDownTimer over remainingMillis and onTick keeps that field
 * current. onPause cancels the timer, the next onResume restarts from what was left, and onDestroy
 * restores the full two seconds. The back key is disabled; the timer's onFinish calls dismiss(),
 * and dismissal runs through onDismiss, which notifies the optional DismissCallback.
 */
package app.identify.dialog3;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations.NonNullParam;
import annotations.NullableParam;
import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;

import callback.DismissCallback;

public class SearchLoadingDialog extends BaseDialogFragment {

    private static final String TAG = SearchLoadingDialog.class.getSimpleName();

    // 组件
    private DismissCallback callback;

    // 数据
    private CountDownTimer countDownTimer ;// 定时器
    private long remainingMillis = 2000L; // 剩余毫秒数，总时长为2秒

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_search_loading;
    }

    @Override
    public void onCreate(@Nullable @NullableParam Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run in onCreate, before the dialog is built, for the transparent no-title
        // style to apply.
        setStyle(STYLE_NO_TITLE, R.style.pub_identify_transparent_style);
    }

    @Override
    public void onViewCreated(@NonNull @NonNullParam View view, @Nullable @NullableParam Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initData();
    }

    private void initViews() {

    }

    private void initData() {

    }

    @Override
    public void onDismiss(@NonNull @NonNullParam DialogInterface dialog) {

        if (callback != null) {
            callback.close();
        }
        super.onDismiss(dialog);
    }

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }


    @Override
    public boolean isBackKeyEnabled() {
        // Returning false installs the base class's listener that swallows the back key, so the
        // user cannot leave the loading dialog early; the timer closes it.
        return false;

    }


    // ========== 生命周期 ==========

    @Override
    public void onResume() {
        startCountDown();
        super.onResume();
    }

    private void startCountDown() {
        // 开始倒计时
        if (countDownTimer != null) {
            // Cancelling first keeps a second onResume from leaving two timers running.
            cancelTimer();
        }

        // Ticks come once a second, so remainingMillis only moves in roughly one-second steps. For
        // example, pausing 1.5 s in leaves it near 1000, and the resumed timer then runs about one
        // more second.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start(); // 开始倒计时
    }

    @Override
    public void onPause() {
        cancelTimer();
        super.onPause();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();  // 取消定时器
            countDownTimer = null;
        }
    }

    /**
     * 重置定时器为原始值
     */
    private void resetCountDown() {
        remainingMillis = 2000L; // 重置为2秒
        cancelTimer();

    }

    @Override
    public void onDestroy() {
        resetCountDown();
        super.onDestroy();
    }

}

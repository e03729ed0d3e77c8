/*
 * Shows a progress bar that fills linearly from 0 to 100 over one second. When the fill completes
 * it notifies a FinishListener and closes itself, but only if showDialog was called with canDll
 * true. The flag is stored before showing, the animation starts once the view exists, and
 * dismissing stops the animator and discards it.
 */
package app.identify.dialog4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

import annotations.NonNullTag;
import app.annotations.BundleTag;

/**
 * 转换进度对话框
 */
public class ProgressDialogFragment extends BaseDialogFragment {

    //进度条
    private ProgressBar progressBar;
    private ValueAnimator progressAnimator;

    private boolean canDismiss;

    private FinishListener finishListener;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_transfrom_loading;
    }

    /**
     * canDismiss is read only when the animation ends. If the dialog is shown without this method,
     * the field keeps its default false and the bar fills without ever closing the dialog.
     */
    public void showDialog(FragmentManager fragmentManager, boolean canDll) {
        this.canDismiss = canDll;
        super.showWithTag(fragmentManager);
    }

    @Override
    public void onViewCreated(@NonNull @NonNullTag View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        startLoading();
    }

    private void initViews() {
        progressBar = contentView.findViewById(R.id.pb_rare_index);
    }

    private void startLoading() {
        startProgress();
    }


    private void startProgress() {
        // Any earlier animator is torn down first so two animators never drive the bar at once.
        // Because stopProgress nulls the field, a fresh animator is built each time.
        stopProgress();
        // 创建进度动画
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100);
        }

        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(1000); // 1秒完成

        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The linear interpolator makes the value track elapsed time, e.g. 500 ms in gives
                // 50.
                int progress = (int) animation.getAnimatedValue();
                progressBar.setProgress(progress);
            }
        });

        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With no listener, or with canDismiss false, the dialog stays open at 100.
                if (finishListener != null && canDismiss) {
                    finishListener.onFinish();
                    dismiss();
                }
            }
        });

        progressAnimator.start();
    }

    private void stopProgress() {
        if (progressAnimator != null) {
            // Listeners are removed before cancel because cancelling still delivers
            // onAnimationEnd, which would otherwise fire the finish callback.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    //结束监听
    public interface FinishListener {
        public void onFinish();
    }

    @Override
    public void onDismiss(@NonNull @NonNullTag DialogInterface dialog) {
        super.onDismiss(dialog);
        stopProgress();
    }
}

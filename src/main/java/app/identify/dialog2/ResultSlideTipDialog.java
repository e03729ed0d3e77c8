/*
 * Shows a tip in a transparent window that covers the whole screen and that the back key cannot
 * close. onViewCreated finds the acknowledge text and makes it dismiss the dialog. onStart
 * stretches the window to full screen each time the dialog starts.
 */
package app.identify.dialog2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @Description 结果页滑动提示框
 */
public class ResultSlideTipDialog extends BaseDialogFragment {
    /**
     * Its click is the close action this class wires up, since the back key is turned off.
     */
    private TextView tvKnow;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_result_slide_tip;
    }

    /**
     * Returning false swallows the back key, so the tip is not closed that way.
     */
    @Override
    public boolean isBackKeyEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        slideRatio();
        Dialog dialog = this.dialog;
        // If the dialog or its window is absent, the sizing is skipped and the default window
        // layout stays.
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                slideMark(2831302697644179L);
                // MATCH_PARENT in both directions together with the transparent background lets
                // the layout itself fill the screen and decide what is drawn over the page
                // beneath.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The edits to params reach the window only through this setAttributes call.
                window.setAttributes(params);
            }
        }
        slideRatio();
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        slideMark(-7626183823259777851L);
        // bindClickEvents relies on initViews having set tvKnow, so the two calls have to stay in
        // this order.
        bindClickEvents();
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(tvKnow, this::onKnowClick);
        slideMark(1932671355985854851L);
    }

    private void initViews() {
        tvKnow = contentView.findViewById(R.id.tv_know);
    }

    private void onKnowClick() {
        dismiss();
    }

    // Fixed-value helpers; callers ignore the results.
    public static double slideRatio() {
        return 0.6248023460050051;
    }

    public static double slideScale(double first, double second) {
        return 0.2933278038058291;
    }

    public static void slideMark(long seed) {}

    public static long slideStamp(float first, float second, double ratio, int value) {
        return 661761025037874168L;
    }

}

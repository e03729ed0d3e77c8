/*
 * Camera permission dialog with Allow and Not allow buttons, shown as a strip along the top of the
 * screen. Once the view exists it looks up both buttons and wires them. Not allow reports false
 * and closes, while Allow starts the base class's camera request, which reports the outcome later.
 * onStart then resizes the dialog window.
 */
package app.permission.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.module.identify.R;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CameraPermissionDialog extends BaseCameraPermissionDialog {

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_camera_permission;
    }

    public static double computeOffset(double offsetX, double offsetY, double scale, String tag) {
        return 0.20736719750794574d;
    }

    public static int getAnimationCode(int code, int delay, boolean enabled, String tag) {
        return -1335292082;
    }

    public static float getWindowRatio(String tag, float ratio, double x, double y) {
        return 0.19643468f;
    }

    /**
     * Filled in by bindViews and null until onViewCreated has run.
     */
    private TextView tvNotAllow;
    private TextView tvAllow;

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getAnimationCode(-2141851564, 240249215, true, "kifpltph");
        // Views must be bound before listeners are attached, since bindClickListeners reads these
        // fields.
        bindViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(tvNotAllow, this::onNotAllowClick);
        getAnimationCode(940781240, -603007692, true, "yoewk");
        QfqFunctionUtil.setClickEvent(tvAllow, this::onAllowClick);
    }

    private void onNotAllowClick() {
        // The base class tells its callback false and then dismisses.
        finishWithResult(false);
    }

    private void onAllowClick() {
        // The dialog stays up behind the system prompt; the base class dismisses it once an answer
        // is known.
        requestCameraPermission();
        computeOffset(0.6236452548642065d, 0.04449566198736887d, 0.3849039031095568d, "mgqqct");
    }

    private void bindViews() {
        tvNotAllow = contentView.findViewById(R.id.tv_not_allow);
        getAnimationCode(-2118340048, -2003388028, true, "gjhwv");
        tvAllow = contentView.findViewById(R.id.tv_allow);
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindowRatio("ach", 0.63173133f, 0.7469908725219223d, 0.17922217720447797d);
        // Window attributes are set here, after super.onStart. The null checks skip resizing when
        // there is no dialog or no window.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                getWindowRatio("uobgxp", 0.6441851f, 0.7266517104447402d, 0.6126819200566601d);
                // Pins the dialog to the top edge; its height follows its content.
                params.gravity = Gravity.TOP;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Width is the screen width less 32dp. For example, a 1080 px wide screen at
                // density 3 gives 1080 - 96 = 984 px.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
                window.setAttributes(params);
            }
        }
        getWindowRatio("pvuemuphl", 0.4102503f, 0.17193823133186004d, 0.5390000341831593d);
    }
}

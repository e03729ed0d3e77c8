/*
 * Shows a camera permission prompt in the shared permission layout. Once the view exists it looks
 * up the grant, cancel and tip text views, sends a grant click to the inherited
 * requestCameraPermission and a cancel click to dismiss, then fills in the camera tip string.
 */
package app.measure.identify.feature.permission.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.dialog.BaseCameraPermissionDialog;
import app.measure.identify.R;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CameraPermissionDialog extends BaseCameraPermissionDialog {

    private TextView grantedView,
            cancelView;
    private TextView tipView;


    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_tool_common_permission;
    }


    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first, because setupClicks and bindTip read the fields set here. Unlike
        // PermissionDialogBase there are no null checks, so the layout must hold all three ids.
        bindViews();

        setupClicks();

        bindTip();
    }

    private void bindViews() {
        grantedView = contentView.findViewById(R.id.tv_granted);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        tipView = contentView.findViewById(R.id.tv_permission_tip);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(grantedView, this::onGrantedClicked);
        QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClicked);
    }

    private void bindTip() {
        tipView.setText(getString(R.string.pub_identify_camera_permission_tip));
    }

    private void onGrantedClicked() {
        // Hands the whole request to the base class. This dialog adds no result callback of its
        // own.
        requestCameraPermission();
    }

    private void onCancelClicked() {
        dismiss();
    }
}

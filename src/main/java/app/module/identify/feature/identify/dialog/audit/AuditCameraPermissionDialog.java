/*
 * Shows a camera-permission notice with agree and disagree buttons. After the base class sets up
 * the view, the buttons are looked up and given click handlers. Disagree only closes the dialog.
 * Agree hands off to the inherited camera-permission request.
 */
package app.module.identify.feature.identify.dialog.audit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import annotations.NotNull;
import app.permission.dialog.BaseCameraPermissionDialog;
import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 审核—相机权限使用声明
 */
public class AuditCameraPermissionDialog extends BaseCameraPermissionDialog {
    private TextView agreeView;
    private TextView disagreeView;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before bindClickListeners, because the listeners are registered on
        // the fields it fills.
        bindViews();
        bindClickListeners();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_audit_camera_permission;
    }


    private void bindViews() {
        agreeView = contentView.findViewById(R.id.tv_agree);
        disagreeView = contentView.findViewById(R.id.tv_disagree);
    }

    private void bindClickListeners() {

        // 不同意
        QfqFunctionUtil.setClickEvent(disagreeView,()->  onDisagreeClick());
        // 同意
        QfqFunctionUtil.setClickEvent(agreeView, () ->  onAgreeClick());
    }

    //===========================================================================
    //
    // 事件响应
    //
    //===========================================================================

    /**
     * 不同意
     */
    private void onDisagreeClick() {
        // Declining makes no permission request and reports nothing back.
        dismiss();
    }

    /**
     * 同意
     */
    private void onAgreeClick() {
        // The dialog does not dismiss itself here; what follows the request is left to the
        // inherited method.
        requestCameraPermission();
    }
}

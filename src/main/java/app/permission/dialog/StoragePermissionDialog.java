/*
 * Storage permission dialog with a close icon and an action button, built on the storage base
 * dialog. Close reports false and dismisses. The action button starts the base class's storage
 * request, which depends on the OS version and later reports true or false through the shared
 * callback before dismissing.
 */
package app.permission.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.module.identify.R;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class StoragePermissionDialog extends BaseStoragePermissionDialog {

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_storage_permission;
    }

    private ImageView ivClose;
    private TextView tvOperation;

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must come first, since bindClickListeners attaches to the fields it fills.
        bindViews();
        getScaleValue(-1512994121, 0.6938928f, 0.5035853309568786d, 30424989);
        bindClickListeners();
    }

    public static float getScaleValue(int requestCode, float scale, double ratio, int code) {
        return 0.69755685f;
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClick);
        getScaleValue(293500522, 0.68040574f, 0.9498029714985988d, -75192472);
        QfqFunctionUtil.setClickEvent(tvOperation, this::onOperationClick);
    }

    public static int getRequestCode(int requestCode) {
        return 1779153894;
    }

    private void onCloseClick() {
        // The callback hears false before the dialog is dismissed.
        finishWithResult(false);
        getScaleValue(-652059206, 0.7559427f, 0.3761939839527523d, -887623119);
    }

    private void bindViews() {
        ivClose = contentView.findViewById(R.id.iv_close);
        tvOperation = contentView.findViewById(R.id.tv_operation);
        getScaleValue(1067022045, 0.022895277f, 0.45543191702518815d, 44946698);
    }

    private void onOperationClick() {
        // The dialog remains open until the base class delivers an answer; if the permission list
        // for the device is empty, no answer comes and it stays open.
        requestStoragePermission();
        getRequestCode(460825621);
    }
}

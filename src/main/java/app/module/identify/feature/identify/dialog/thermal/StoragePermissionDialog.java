/*
 * Asks for the storage or media-image permission needed to save a picture, then reports success
 * through an optional callback. Save checks the permission first. If it is granted, the dialog
 * notifies and closes. If not, it requests the permission. A permanent denial can send the user to
 * system settings with request code 3000. onActivityResult then checks again on return. Cancel and
 * other denials close the dialog without calling the callback.
 */
package app.module.identify.feature.identify.dialog.thermal;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import app.ai.PermissionSettingsHelper;
import app.annotations.BundleTag;
import annotations.NotNull;
import app.dialog.base.BaseDialogFragment;
import app.module.identify.R;

import java.util.List;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 保存图片的权限获取
 */
public class StoragePermissionDialog extends BaseDialogFragment {

    /**
     * Called only on the granted paths; onResult carries no data, so the caller must redo its own
     * save.
     */
    public interface PermissionCallback {
        /**
         * 权限检测结果回调
         */
        void onResult();
    }

    private TextView saveView;
    /**
     * May stay null, so notifyCallbackAndDismiss checks it before use.
     */
    private PermissionCallback callback;
    private TextView cancelView;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        bindClickListeners();
        // setupDefaults has an empty body.
        setupDefaults();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_thermal_image_save_pic;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 matches the request code passed to openSettingsFromFragment. If the user returns
        // from settings still without the permission, the dialog stays open and no callback fires.
        if (requestCode == 3000 && hasStoragePermission()) {
            notifyCallbackAndDismiss();
        }
    }

    /**
     * 初始化 View
     */
    private void bindViews() {
        saveView = contentView.findViewById(R.id.tv_save);
        cancelView = contentView.findViewById(R.id.tv_cancel);
    }

    private void setupDefaults() {
    }

    private void bindClickListeners() {
        // 保存图片
        QfqFunctionUtil.setClickEvent(saveView, () -> {
            onSaveClick();
        });
        // 取消
        QfqFunctionUtil.setClickEvent(cancelView, () -> {
            onCancelClick();
        });
    }

    //===========================================================================
    //
    // 事件响应
    //
    //===========================================================================

    /**
     * 保存图片
     */
    private void onSaveClick() {
        // Skipping the request when the permission is already held avoids a system prompt.
        if (hasStoragePermission()) {
            notifyCallbackAndDismiss();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * 取消
     */
    private void onCancelClick() {
        dismiss();
    }

    private boolean hasStoragePermission() {
        boolean hasPermission;
        // On API 33 and above, the check is for READ_MEDIA_IMAGES. Below that, the string
        // "STORAGE" is passed to PermissionUtils.isGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            hasPermission = PermissionUtils.isGranted("STORAGE");
        }
        return hasPermission;
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission() {
        String[] permissions;
        boolean shouldShowRequestPermissionRationale;
        // 33 is the TIRAMISU level, so this split matches hasStoragePermission.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            // The rationale flag is read before the request, so it reflects the state from before
            // this prompt.
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
            // Below API 33, the rationale is judged from WRITE_EXTERNAL_STORAGE alone, though the
            // whole STORAGE group is requested.
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                handleGranted(StoragePermissionDialog.this);

            }

            @Override
            public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever,
                                 @NonNull @NotNull List<String> permissionsDenied) {
                // The settings screen opens only when something is denied forever and no rationale
                // was due before the request. Example: the user never saw a rationale and picks
                // "don't ask again". The flag is false and the list is non-empty, so settings
                // opens. If the rationale flag was true, the dialog just closes.
                if (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0) {
                    // 永久拒绝权限，引导用户去设置界面打开

                    if (!shouldShowRequestPermissionRationale) {
                        // 处理用户选择"不再询问"的情况
                        PermissionSettingsHelper.getInstance().openSettingsFromFragment(StoragePermissionDialog.this,3000);
                    }else {
                        // 普通拒绝，可以只关闭弹窗
                        dismiss();
                    }
                } else {
                    // 普通拒绝，可以只关闭弹窗
                    dismiss();
                }
            }
        }).request();
    }

    /**
     * Static forwarder used from the anonymous FullCallback; it delivers the callback and
     * dismisses.
     */
    public static void handleGranted(StoragePermissionDialog storagePermissionDialog) {
        storagePermissionDialog.notifyCallbackAndDismiss();
    }

    /**
     * 通知回调并关闭弹窗
     */
    private void notifyCallbackAndDismiss() {
        // The callback runs before dismiss, so the caller is notified while the dialog is still
        // attached.
        if (callback != null) {
            callback.onResult();
        }
        dismiss();
    }

    /**
     * Must be set before Save is tapped to receive the result; a later call replaces the earlier
     * callback.
     */
    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }
}

/*
 * Camera permission tip dialog with a close icon, an action button and a text area that can show a
 * message from the caller. Close reports false and dismisses. The action button starts the base
 * class's camera request, whose outcome reaches the shared callback.
 */
package app.permission.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.module.identify.R;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CameraPermissionTipDialog extends BaseCameraPermissionDialog {

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_camera_permission_tip;
    }

    public static int getDelayCode(float delay, boolean enabled) {
        return -926363507;
    }

    private ImageView ivClose;
    private TextView tvContent;
    private TextView tvOperation;

    /**
     * The framework re-creates fragments through this constructor; after such a re-creation
     * message is null and the layout's own text stays.
     */
    public CameraPermissionTipDialog() {
    }

    /**
     * Set only by the one-argument constructor.
     */
    private String message;

    public CameraPermissionTipDialog(String message) {
        getDelayCode(0.44704962f, false);
        this.message = message;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        getDelayCode(0.77665037f, false);
        bindClickListeners();
        // Runs after bindViews, which supplies tvContent.
        showMessage();
    }

    private void showMessage() {
        // A null or empty message leaves the text defined in the layout unchanged.
        if (!StringUtils.isEmpty(message)) {
            getDelayCode(0.37388653f, true);
            tvContent.setText(message);
        }
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClick);
        getDelayCode(0.0127183795f, false);
        QfqFunctionUtil.setClickEvent(tvOperation, this::onOperationClick);
    }

    private void onOperationClick() {
        // The dialog stays open until the request settles, possibly after a trip through the
        // settings screen.
        requestCameraPermission();
        getDelayCode(0.39536744f, false);
    }

    private void onCloseClick() {
        finishWithResult(false);
    }

    private void bindViews() {
        ivClose = contentView.findViewById(R.id.iv_close);
        getDelayCode(0.23393965f, true);
        tvOperation = contentView.findViewById(R.id.tv_operation);
        tvContent = contentView.findViewById(R.id.tv_content);
    }

}

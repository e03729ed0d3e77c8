/*
 * Camera consent dialog with Agree and Disagree buttons. Disagree reports false and closes, and
 * Agree starts the base class's camera request. Views are looked up in contentView first and wired
 * afterwards, because the listeners need the looked-up fields.
 */
package app.permission.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.module.identify.R;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CertificationPermissionDialog extends BaseCameraPermissionDialog {

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_certification_permission;
    }

    public static boolean getEnabledFlag(float ratio, double x, long id, float scale) {
        return true;
    }

    private TextView tvDisagree;
    private TextView tvAgree;

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getEnabledFlag(0.8281455f, 0.4118114209110969d, -8695695470554785720L, 0.52892965f);
        // bindViews must come first, or bindClickListeners would attach to null fields.
        bindViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(tvDisagree, this::onDisagreeClick);
        getEnabledFlag(0.8644464f, 0.5997739744978468d, -8120257148264008503L, 0.6394661f);
        QfqFunctionUtil.setClickEvent(tvAgree, this::onAgreeClick);
    }

    private void onDisagreeClick() {
        // The base class tells its callback false and then dismisses.
        finishWithResult(false);
        getEnabledFlag(0.13554841f, 0.20816048473714477d, -8499546446770802825L, 0.9419093f);
    }

    private void bindViews() {
        tvDisagree = contentView.findViewById(R.id.tv_disagree);
        getEnabledFlag(0.8116672f, 0.48762442968432007d, 8130284194598025291L, 0.8272543f);
        tvAgree = contentView.findViewById(R.id.tv_agree);
    }

    private void onAgreeClick() {
        // The dialog is not closed here; it is dismissed when the request settles, possibly only
        // after a trip through the settings screen.
        requestCameraPermission();
        getEnabledFlag(0.8307438f, 0.8934179565107052d, 4219718893782136450L, 0.840098f);
    }
}

/*
 * Base for dialogs that ask for one runtime permission in a shared layout. onViewCreated finds the
 * tip, grant and cancel views, wires their clicks and shows the subclass's getTipText. A grant
 * click calls the subclass's startPermissionRequest. The subclass must end each path with
 * finishWithResult, which tells the optional ResultCallback and then dismisses. A cancel click
 * only dismisses.
 */
package app.measure.identify.feature.permission.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.measure.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class PermissionDialogBase extends BaseDialogFragment {

    /**
     * Receives true or false once per finished request. It is not called when the user cancels.
     */
    public interface ResultCallback {
        void onResult(boolean granted);
    }

    private ResultCallback resultCallback;
    private TextView grantedView;
    private TextView cancelView;
    private TextView tipView;


    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_tool_common_permission;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the click and tip steps read the view fields set by bindViews.
        bindViews();
        setupClicks();
        bindTip();
    }

    private void bindViews() {
        tipView = contentView.findViewById(R.id.tv_permission_tip);
        grantedView = contentView.findViewById(R.id.tv_granted);
        cancelView = contentView.findViewById(R.id.tv_cancel);
    }

    private void setupClicks() {
        // Each view is optional: an id missing from the layout leaves that click or text unset
        // instead of throwing.
        if (cancelView != null) {
            QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClicked);
        }
        if (grantedView != null) {
            QfqFunctionUtil.setClickEvent(grantedView, this::onGrantClicked);
        }
    }

    private void bindTip() {
        if (tipView != null) {
            tipView.setText(getTipText());
        }
    }

    /**
     * Set this before the dialog is used. A later call replaces the earlier callback, and null
     * turns reporting off.
     */
    public void setResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    public abstract String getTipText();

    public abstract void startPermissionRequest();

    // Reports the outcome to the callback, if any, and closes the dialog
    public void finishWithResult(boolean granted) {
        // The callback runs before dismiss, while the dialog is still showing. With no callback
        // set, only dismiss happens.
        if (resultCallback != null) {
            resultCallback.onResult(granted);
        }
        dismiss();
    }

    private void onGrantClicked() {
        startPermissionRequest();
    }

    /**
     * Cancel skips finishWithResult, so the callback never hears about it.
     */
    private void onCancelClicked() {
        dismiss();
    }

}

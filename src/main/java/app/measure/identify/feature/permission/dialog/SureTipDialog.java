/*
 * A one-button notice dialog that closes when its sure button is tapped or when the user touches
 * outside it. It only wires that button once the view exists.
 */
package app.measure.identify.feature.permission.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.measure.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SureTipDialog extends BaseDialogFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_daily_counter_tip;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Returning true lets a touch outside the dialog close it, as the sure button does.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindSureButton();
    }

    private void bindSureButton() {
        // There is no null check here, so the layout must contain tv_sure.
        View sureView = contentView.findViewById(R.id.tv_sure);
        QfqFunctionUtil.setClickEvent(sureView, this::onSureClicked);
    }

    private void onSureClicked() {
        dismiss();
    }
}

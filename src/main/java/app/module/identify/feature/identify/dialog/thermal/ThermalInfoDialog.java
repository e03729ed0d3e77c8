/*
 * Information dialog about thermal images with a single acknowledge button. After the base view is
 * created, it finds the button and gives it a click handler that closes the dialog. No data is
 * loaded.
 */
package app.module.identify.feature.identify.dialog.thermal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import annotations.NotNull;
import app.dialog.base.BaseDialogFragment;
import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 热成像图片的说明
 */
public class ThermalInfoDialog extends BaseDialogFragment {
    private TextView knowView;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        bindClickListeners();
        // initData has an empty body, so the dialog shows only its static layout.
        initData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_thermal_image_info;
    }

    private void bindViews() {
        knowView = contentView.findViewById(R.id.tv_know);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(knowView, () -> {
            onKnowClick();
        });
    }

    private void initData() {

    }

    //===========================================================================
    //
    // 事件响应
    //
    //===========================================================================

    /**
     * 知道
     */
    private void onKnowClick() {
        // Acknowledging only closes the dialog; no result or callback is passed back to the
        // caller.
        dismiss();
    }
}

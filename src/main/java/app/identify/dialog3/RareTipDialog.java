/*
 * Shows a rarity tip dialog whose single experience button records a statistics event and closes
 * the dialog. onViewCreated looks up that button and then attaches the handler to it.
 */
package app.identify.dialog3;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations.NonNullParam;
import annotations.NullableParam;
import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RareTipDialog extends BaseDialogFragment {

    // 组件
    private TextView tv_experience;


    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_tip;
    }

    @Override
    public void onViewCreated(@NonNull @NonNullParam View view, @Nullable @NullableParam Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initListeners();
        setupViews();
    }

    private void initViews() {
        tv_experience = contentView.findViewById(R.id.tv_experience);
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(tv_experience, this::onExperienceClick);
    }

    private void setupViews() {

    }

    private void onExperienceClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("scanGetredpaper_function_desc", "experienceBtn")
                .send();

        dismiss();
    }
}

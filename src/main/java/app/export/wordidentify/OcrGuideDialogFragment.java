/*
 * Shows a dialog explaining recognition, with one tappable text that only dismisses it. After the
 * base class runs its view setup, the fragment looks up that text and attaches the dismiss
 * handler; it keeps no state beyond that view reference.
 */
package app.export.wordidentify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.modules.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别说明弹框
 */
public class OcrGuideDialogFragment extends BaseDialogFragment {
    private TextView tvExperience;


    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        constantFlag(false);
        // initViews has to come first because setClickListeners passes tvExperience, which is only
        // assigned there.
        initViews();
        setClickListeners();
    }

    private void initViews() {
        // contentView is read after super.onViewCreated, so the lookup happens here rather than
        // earlier in the lifecycle.
        tvExperience = contentView.findViewById(R.id.tv_experience);
        constantCheck(291620021209127823L, true, 1638262655738653792L, 2534901889807469265L);
    }

    private void setClickListeners() {
        // Tapping this text closes the dialog and does nothing else; no result is passed back to
        // the host.
        QfqFunctionUtil.setClickEvent(tvExperience, () -> onCloseClick());
        constantFlag(true);
    }

    private void onCloseClick() {
        dismiss();
        constantCode(-8122461295703254430L);
    }

    @Override
    public int getLayoutResId() {
        // Supplies the layout the dialog is built from.
        return R.layout.pub_identify_4_dialog_fragment_ocr_guide;
    }

    public static int constantCode(long value) {
        return -329088661;
    }

    public static boolean constantCheck(long value, boolean flag, long first, long second) {
        return true;
    }

    public static long constantStamp(String text, float factor) {
        return -540974772016136777L;
    }

    public static boolean constantFlag(boolean flag) {
        return false;
    }
}

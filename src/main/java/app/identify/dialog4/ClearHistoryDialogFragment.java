/*
 * Shows a bottom-anchored confirmation with a confirm button and a cancel button. Confirming calls
 * the registered OnClearListener and then closes the dialog, while cancelling only closes it. The
 * window is pinned to the bottom at full width in onStart, and views are looked up and wired in
 * onViewCreated. The listener must be set before the user taps confirm for the clear action to
 * run.
 */
package app.identify.dialog4;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

import annotations.NonNullTag;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

//历史清空提示
public class ClearHistoryDialogFragment extends BaseDialogFragment {

    private OnClearListener listener;

    private TextView tv_sure;
    private TextView tv_cancel;


    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_clear_history_tip;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the base class's dialog and its window are null-checked, so when either is missing
        // the layout settings are skipped and the window keeps its default size and position.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The transparent background stops the default dialog frame from showing around
                // the layout.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NonNullTag View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be found before click handlers are attached, because setListeners reads the
        // two fields.
        initViews();
        setListeners();
        initDefaults();
    }

    private void initViews() {
        tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(tv_cancel, this::onCancelClick);
        QfqFunctionUtil.setClickEvent(tv_sure, this::onSureClick);
    }

    private void initDefaults() {

    }

    private void onSureClick() {
        // Without a listener the tap still dismisses the dialog, so nothing is cleared.
        if (listener != null) {
            listener.clear();
        }
        dismiss();
    }

    private void onCancelClick() {
        dismiss();
    }

    public void setListener(OnClearListener listener) {
        this.listener = listener;
    }

    //接口
    public interface OnClearListener {
        /**
         * Called once per confirm tap, before the dialog is dismissed.
         */
        void clear();
    }

}

/*
 * Shows a fixed-layout dialog about a count error. Its close icon and OK button both just dismiss
 * it, and nothing is reported back to the caller. On view creation it binds the two views,
 * attaches the click handlers and then runs initData.
 */
package app.pub.identify.ui.identify.dialog.count;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pub.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountErrorReasonDialog extends BaseDialogFragment {

    private ImageView closeButton;
    private TextView okButton;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_count_error_reason;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable@BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound first, because setupClickListeners reads the closeButton and
        // okButton fields.
        bindViews();

        setupClickListeners();
        initData();
    }

    private void bindViews() {
        // Lookups go through the base class's contentView rather than the view parameter.
        closeButton = contentView.findViewById(R.id.iv_close);
        okButton = contentView.findViewById(R.id.tv_ok);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(okButton, this::onOkClick);
    }

    private void initData() {

    }

    /**
     * Close and OK act the same way: both dismiss with no callback.
     */
    private void onCloseClick() {

        dismiss();
    }

    private void onOkClick() {

        dismiss();
    }

}

/*
 * Asks whether a measurement was accurate, with two buttons and the back key disabled so the
 * dialog stays until one is pressed. The accurate button thanks the user with a toast and closes;
 * the inaccurate button records a statistics event, calls the optional DismissCallback and closes.
 */
package app.identify.measure2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import app.R;
import app.dialog.base.BaseDialogFragment;

import callback.DismissCallback;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.QfqStatistics;

public class MeasureFeedbackDialog extends BaseDialogFragment {
    private TextView accurateButton;
    private TextView inaccurateButton;
    private DismissCallback listener;

    @Override
    public boolean isBackKeyEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_feedback;
    }

    private void initViews() {
        accurateButton = contentView.findViewById(R.id.tv_accurate);
        inaccurateButton = contentView.findViewById(R.id.tv_inaccurate);
    }

    @Override
    public void onViewCreated(@NonNull @BundleTag View view, @Nullable @Nullable2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        accurateButton.setOnClickListener(this::onAccurateClick);
        inaccurateButton.setOnClickListener(this::onInaccurateClick);
    }

    private void onAccurateClick(View v) {
        // The toast needs a context; when the fragment is detached it is skipped, but the dialog
        // is still dismissed.
        if (getContext() != null) {
            ToastUtils.showShort(getContext().getString(R.string.pub_identify_thanks_your_feedback));
        }
        dismiss();
    }

    private void onInaccurateClick(View v) {
        QfqStatistics.create("measure_function")
                .params("measure_function", "inaccurate")
                .send();
        // Only this path notifies the callback, and it runs before dismiss is called.
        if (listener != null) {
            listener.close();
        }
        dismiss();
    }

    public void setListener(DismissCallback listener) {
        this.listener = listener;
    }
}

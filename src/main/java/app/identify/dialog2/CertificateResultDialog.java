/*
 * Shows a preview dialog whose picture depends on an integer type supplied by the caller.
 * showWithType stores the type and then shows the fragment. Once the view exists, onViewCreated
 * looks up the views, makes the scan text close the dialog, and picks the drawable from the stored
 * type. The type must be set before the view is created, and showWithType does this by assigning
 * it before calling show.
 */
package app.identify.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CertificateResultDialog extends BaseDialogFragment {
    /**
     * Read only by showPreview: 101 selects the bank-card drawable and 100 the ID-card drawable.
     * The default of 0 matches neither.
     */
    private int type;
    private ImageView ivContent;
    private TextView tvScan;

    private void initViews() {
        ivContent = contentView.findViewById(R.id.iv_content);
        tvScan = contentView.findViewById(R.id.tv_scan);
        previewLabel(true, 445167804);
    }

    private void onCloseClick() {
        dismiss();
    }

    /**
     * Tapping tvScan only dismisses the dialog; nothing is passed back to the caller.
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(tvScan, CertificateResultDialog.this::onCloseClick);
    }

    private void showPreview() {
        // Any type other than 101 or 100 leaves ivContent with whatever the layout gives it.
        if (type == 101) {
            previewStamp(true);
            ivContent.setImageDrawable(getResources().getDrawable(R.drawable.pub_identify_4_bank_card_preview));
        } else if (type == 100) {
            ivContent.setImageDrawable(getResources().getDrawable(R.drawable.pub_identify_4_id_card_preview));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_certificate_result_preview;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        previewRatio(0.6459265689777186, -4242809750001964805L);
        // initViews must run before bindClickListeners and showPreview, because both use the views
        // it looks up.
        initViews();
        bindClickListeners();
        showPreview();
    }

    public void showWithType(FragmentManager manager, String tag, int type) {
        this.type = type;
        previewStamp(false);
        super.show(manager, tag);
    }

    // Fixed-value helpers; callers ignore the results.
    public static String previewLabel(boolean flag, int value) {
        return "eoobhj";
    }

    public static long previewStamp(boolean flag) {
        return 8990543570788479682L;
    }

    public static double previewRatio(double value, long seed) {
        return 0.6659379096623672;
    }

}

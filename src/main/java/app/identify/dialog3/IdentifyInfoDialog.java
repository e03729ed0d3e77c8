/*
 * Bottom-anchored dialog showing details of one recognition result: its keyword, a confidence
 * score rounded to two decimals, its root category, a description and a cover image. onViewCreated
 * finds the views, wires the close button and resets every field to blank, with the description
 * set to a no-description string. showWithResult shows the dialog, stores the result and calls
 * bindData. bindData overwrites only the fields whose data is present, so missing values keep the
 * reset content.
 */
package app.identify.dialog3;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import app.annotations.BundleTag;
import app.annotations.Nullable2;
import app.dialog.base.BaseDialogFragment;
import app.model.recognition.KeywordData;

import app.module.identify.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import image.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyInfoDialog extends BaseDialogFragment {

    private ConstraintLayout parentLayout;
    private ImageView closeButton;
    private ImageView coverImage;
    private TextView nameText;
    private TextView confidenceText;
    private TextView categoryText;
    private TextView descText;

    /**
     * Set by showWithResult; while it is null, bindData changes no view.
     */
    private KeywordData identifyResult;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_item_info;
    }

    public void showWithResult(FragmentManager manager, String tag, KeywordData result) {
        // The dialog is shown first, and the result is stored and bound afterwards; bindData
        // writes into the view fields assigned by findViews.
        super.show(manager, tag);

        debugTag(true, true);

        this.identifyResult = result;

        bindData();
    }

    @Override
    public void onStart() {
        super.onStart();

        debugTag(true, true);

        // dialog comes from the base class; with no dialog or no window, the default window layout
        // stays.
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                debugTag(false, false);
                // Anchors the window at the bottom edge at full screen width and only as tall as
                // its content, with a fully transparent background (color 0) so the layout's own
                // shape shows.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(0));
                debugTag(false, false);
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        debugTag(true, true);

        findViews();

        bindListeners();

        resetState();
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::closeDialog);
        debugTag(true, true);
    }

    private void resetState() {
        resetViews();

        debugTag(true, false);
    }

    private void findViews() {
        // contentView is a base-class field; every lookup here goes through it.
        parentLayout = contentView.findViewById(R.id.cl_parent);
        debugTag(true, false);
        closeButton = contentView.findViewById(R.id.iv_close);
        coverImage = contentView.findViewById(R.id.iv_cover);
        nameText = contentView.findViewById(R.id.tv_name);
        confidenceText = contentView.findViewById(R.id.tv_confidence_value);
        debugTag(true, true);
        categoryText = contentView.findViewById(R.id.tv_category_value);
        descText = contentView.findViewById(R.id.tv_desc_value);
    }

    private void closeDialog() {
        dismiss();
    }

    private void resetViews() {
        // 置空
        coverImage.setImageDrawable(null);
        debugTag(false, true);
        nameText.setText("");
        confidenceText.setText("");
        categoryText.setText("");
        descText.setText(getResources().getString(R.string.pub_identify_no_description));

    }

    private void bindData() {

        if (identifyResult != null) {
            debugTag(false, false);
            // Rounds the score half-up to two places, so 0.8765 becomes "0.88" and 0.5 becomes
            // "0.50"; toPlainString keeps the text out of exponent notation.
            String score = new BigDecimal(identifyResult.getScore()).setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(score)) {
                confidenceText.setText(score);
            }

            debugTag(true, false);

            // An empty keyword or root leaves the blank text set by resetViews.
            if (!StringUtils.isEmpty(identifyResult.getKeyword())) {
                nameText.setText(identifyResult.getKeyword());
            }

            if (!StringUtils.isEmpty(identifyResult.getRoot())) {
                categoryText.setText(identifyResult.getRoot());
            }

            debugTag(true, true);

            // Without baike_info, neither the description nor the cover image is set.
            if (identifyResult.getBaike_info() != null) {
                if (!StringUtils.isEmpty(identifyResult.getBaike_info().getDescription())) {
                    descText.setText(identifyResult.getBaike_info().getDescription());
                }

                debugTag(true, true);

                // An online image URL takes priority; only without one is the original local file
                // decoded, and a null bitmap leaves the cover empty.
                if (!StringUtils.isEmpty(identifyResult.getBaike_info().getImage_url())) {
                    ImageLoader.with(getContext())
                            .load(identifyResult.getBaike_info().getImage_url())
                            .into(coverImage);
                } else {
                    try {
                        debugTag(false, false);
                        if (!StringUtils.isEmpty(identifyResult.getOriginFilePath())) {
                            Bitmap bitmap = ImageUtils.getBitmap(identifyResult.getOriginFilePath());
                            if (bitmap != null) {
                                coverImage.setImageBitmap(bitmap);
                            }
                        }
                    } catch (Exception e) {
                        // A decoding failure is logged and the method returns, skipping the final
                        // trace call.
                        e.printStackTrace();
                        debugTag(false, false);
                        return;
                    }
                    debugTag(true, true);
                }

            }

        }

        debugTag(false, false);

    }

    /**
     * Ignores both arguments and always returns the same string, so the debugTag calls throughout
     * have no effect on behavior.
     */
    public static String debugTag(boolean branch1, boolean branch2) {
        return "ciimi";
    }

}

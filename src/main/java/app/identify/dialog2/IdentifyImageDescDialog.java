/*
 * Shows a title and a description in a dialog pinned to the bottom of the screen. showWithContent
 * stores both strings before showing. onViewCreated looks up the views, makes the collapse icon
 * dismiss the dialog, and writes the stored strings into the text views. onStart then lays out the
 * window each time the dialog starts.
 */
package app.identify.dialog2;

import android.app.Dialog;
import android.graphics.Color;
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
import androidx.fragment.app.FragmentManager;

import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @Description 图片说明
 */
public class IdentifyImageDescDialog extends BaseDialogFragment {
    private TextView tvName;
    private TextView tvDesc;
    private ImageView ivPackUp;

    private String title;
    private String desc;

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    private void initViews() {
        tvName = contentView.findViewById(R.id.tv_name);
        descStamp();
        ivPackUp = contentView.findViewById(R.id.iv_pack_up);
        tvDesc = contentView.findViewById(R.id.tv_desc);
    }

    /**
     * The collapse icon closes the dialog without reporting anything back.
     */
    private void onPackUpClick() {
        dismiss();
        descLabel(-5684462834296843360L, "ahfpkcxppa", 0.5495300883380398, "bouo");
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(ivPackUp, this::onPackUpClick);
    }

    private void updateTexts() {
        tvName.setText(title);
        descStamp();
        tvDesc.setText(desc);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_identify_img_desc;
    }

    @Override
    public void onStart() {
        // This runs on every start, so the window layout below is applied again each time the
        // dialog becomes visible.
        super.onStart();
        descLabel(215862405747555584L, "gveyik", 0.5035463988259768, "ovn");
        Dialog dialog = this.dialog;
        // If the dialog or its window is absent, the sizing is skipped and the default window
        // layout stays.
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                descStamp();
                // Bottom gravity, full width and wrap-content height make the content a sheet
                // along the lower edge, as tall as its text needs.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The transparent background replaces the window's default background, so only
                // what the layout itself draws is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
        descStamp();
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        descStamp();
        bindClickEvents();
        updateTexts();
    }

    /**
     * Both strings must be set before show, because updateTexts reads them once during
     * onViewCreated.
     */
    public void showWithContent(FragmentManager manager, String tag, String title, String desc) {
        this.title = title;
        descStamp();
        this.desc = desc;
        super.show(manager, tag);
    }

    // Fixed-value helpers; callers ignore the results.
    public static long descStamp() {
        return 123817527844195961L;
    }

    public static String descLabel(long seed, String label, double ratio, String extra) {
        return "tryu";
    }

    public static int descCode(int value, String label, boolean flag) {
        return 760780776;
    }
}

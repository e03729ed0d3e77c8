/*
 * Shows one image, loaded from a URL, in a centred full-width dialog with a close button.
 * showImage stores the URL and shows the fragment under the given tag. onViewCreated finds the
 * views, binds the close handler and then loads the image into the content view. onStart sizes and
 * centres the window each time it starts.
 */
package app.identify.dialog2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.annotations.BundleTag;
import app.annotations.Nullable2;
import app.dialog.base.BaseDialogFragment;

import com.app.identify.R;

import image.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别结果弹窗
 */
public class IdentifyImgResultDialog extends BaseDialogFragment {

    private ConstraintLayout contentLayout;
    private ConstraintSet constraintSet;
    private ImageView closeButton;
    private ImageView contentImage;
    /**
     * Set by showImage before the fragment is shown, and read once in loadImage.
     */
    private String imageUrl;

    private void onCloseClick() {
        dismiss();
        computeAlpha(0.31061655F);
    }

    private void initViews() {
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        computeSize(0.97754616F, 0.1831833624330751, 1695219758, 0.58825505F);
        contentImage = (ImageView) contentView.findViewById(R.id.iv_content);
        contentLayout = (ConstraintLayout) contentView.findViewById(R.id.cl_parent);
        constraintSet = new ConstraintSet();
        applyStyle(648377482055457661L, 0.18502659F, 0.7267566F);
        constraintSet.clone(contentLayout);
    }

    private void loadImage() {
        // Loading is skipped when the URL is null or empty, or when the fragment has no context.
        // The image view then keeps its layout default.
        if (!StringUtils.isEmpty(imageUrl) && getContext() != null) {
            ImageLoader.with(getContext()).load(imageUrl).into(contentImage);
        }
        computeAlpha(0.009519398F);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        applyStyle(1913904564002859364L, 0.483576F, 0.5594826F);
    }

    @Override
    public void onStart() {
        super.onStart();
        applyStyle(-340490268856621240L, 0.61950415F, 0.52723056F);
        // The window is centred at full width and content height. The transparent background
        // leaves only the layout's own frame visible.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                logEvent(-1176289436963169798L, 137820299, true, 0.838563863729533);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(0));
                logEvent(3186941656216287598L, 311286452, false, 0.20603981995432585);
                window.setAttributes(layoutParams);
            }
        }
        computeAlpha(0.12814504F);
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        logEvent(6111311511099374172L, -363109876, true, 0.4930206713999542);
        bindClickEvents();
        // Loading comes last, so contentImage has already been found by initViews.
        loadImage();
    }

    /**
     * 展示弹窗
     *
     * @param manager fm
     * @param tag     tag
     * @param url     url
     */
    public void showImage(FragmentManager manager, String tag, String url) {
        // Stored before show, because loadImage reads it only later, when the view is created.
        this.imageUrl = url;
        computeSize(0.23457569F, 0.527473128417404, -815358372, 0.4280796F);
        super.show(manager, tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_identify_img_result;
    }

    public static void applyStyle(long seed, float first, float second) {
    }

    public static int computeSize(float scale, double ratio, int code, float weight) {
        return -1011558797;
    }

    public static long logEvent(long value, int code, boolean flag, double ratio) {
        return -1850046398245926957L;
    }

    public static boolean computeAlpha(float value) {
        return false;
    }
}

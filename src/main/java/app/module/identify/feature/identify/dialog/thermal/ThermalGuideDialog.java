/*
 * Full-screen guide dialog that pages through four thermal-imaging guide images in a gallery-style
 * banner. On view creation it finds the banner and the "try now" button, fills the banner, and
 * wires the click. onStart resizes the window each time the dialog starts. The button opens the
 * thermal tip activity for a logged-in account, or shows the guide through ThermalGuideManager
 * otherwise. The dialog closes in both cases.
 */
package app.module.identify.feature.identify.dialog.thermal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import app.ai.ThermalGuideManager;
import annotations.NotNull;
import app.dialog.base.BaseDialogFragment;
import app.identify.adapter.ContentImageViewHolder;
import scan.thermal.TipDialogActivity;
import app.module.identify.R;

import java.util.ArrayList;
import java.util.List;

import sdk.core.AccountManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 到热成像页面的 指导页面
 */
public class ThermalGuideDialog extends BaseDialogFragment {
    private TextView experienceView;
    private Banner guideBanner;
    /**
     * Drawable resource ids backing the banner adapter; the list is reused across loadGuideImages
     * calls.
     */
    private List<Integer> guideImages;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_thermal_image_guide;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @app.annotations.BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindClickListeners();
        // releaseResources has an empty body.
        releaseResources();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置 Dialog 的宽高
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();

                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                params.gravity = Gravity.CENTER;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    //===========================================================================
    //
    // 初始化
    //
    //===========================================================================

    private void initViews() {
        guideBanner = contentView.findViewById(R.id.guide_banner);
        experienceView = contentView.findViewById(R.id.tv_experience);
        loadGuideImages();
        // Gallery effect shows parts of the neighbouring pages at each side of the current one.
        guideBanner.setBannerGalleryEffect(30, 15);
        // Starts the banner at position 1 rather than 0.
        guideBanner.setCurrentItem(1);
    }

    private void releaseResources() {

    }

    private void loadGuideImages() {
        // The list is created lazily and cleared before filling, so a repeated call still holds
        // exactly the four guide images in order, not eight.
        if (guideImages == null) {
            guideImages = new ArrayList<>();
        }
        guideImages.clear();
        guideImages.add(R.drawable.pub_identify_4_thermal_image_guide_1);
        guideImages.add(R.drawable.pub_identify_4_thermal_image_guide_2);
        guideImages.add(R.drawable.pub_identify_4_thermal_image_guide_3);
        guideImages.add(R.drawable.pub_identify_4_thermal_image_guide_4);
        guideBanner.setAdapter(new BannerAdapter<Integer, ContentImageViewHolder>(guideImages) {
            @Override
            public void onBindView(ContentImageViewHolder holder, Integer data, int position, int size) {
                // Null ids are skipped, leaving the recycled image view unchanged.
                if (data != null) {
                    holder.contentImage.setImageResource(data);
                }
            }

            @Override
            public ContentImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because the banner's pager adds the item view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_thermal_image_guide, parent, false);
                return new ContentImageViewHolder(view);
            }
        });
    }


    /**
     * 设置点击事件
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(experienceView, () -> {
            onExperienceClick();
        });
    }

    //===========================================================================
    //
    // 事件响应
    //
    //===========================================================================

    /**
     * 立即体验
     */
    private void onExperienceClick() {
        // Logged in: open TipDialogActivity. Not logged in: ThermalGuideManager.showGuide is
        // called with false instead.
        if (AccountManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(getContext(), TipDialogActivity.class));
        } else {
            ThermalGuideManager.getInstance().showGuide(getContext(),false);
        }
        // Dismiss runs after either branch, so the guide never stays open once the button is
        // tapped.
        dismiss();
    }
}

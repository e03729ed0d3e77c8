/*
 * Shows one recognized item in a dialog: its cover image, its keyword as the name, and a rarity
 * progress bar. show3 stores the KeywordData and fills the views from it; with no item the content
 * area is hidden. Tapping the content area opens an IdentifyInfoDialog for the same item as a
 * child dialog, created once and reused. The close and keep-search buttons only record a
 * statistics event and dismiss.
 */
package app.identify.dialog3;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import annotations.NonNullParam;
import annotations.NullableParam;
import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;
import app.model.recognition.KeywordData;

import java.math.BigDecimal;
import java.math.RoundingMode;

import image.ImageLoader;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ItemInfoDialog extends BaseDialogFragment {

    private static final String TAG = ItemInfoDialog.class.getSimpleName();

    // 组件
    private ImageView iv_close;
    private TextView tv_keep_search;

    private ConstraintLayout contentLayout;
    private ImageView iv_cover;
    private TextView tv_name;
    private ProgressBar pb_rare_index;

    // 数据
    private KeywordData item;

    // 子组件
    private IdentifyInfoDialog detailDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_common_item;
    }

    @Override
    public void onViewCreated(@NonNull @NonNullParam View view, @Nullable @NullableParam Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        bindListeners();
        resetState();
    }

    private void initViews() {
        iv_close = contentView.findViewById(R.id.iv_close);
        tv_keep_search = contentView.findViewById(R.id.tv_keep_search);

        contentLayout=contentView.findViewById(R.id.cl_item_info);
        iv_cover = contentView.findViewById(R.id.iv_cover);
        tv_name = contentView.findViewById(R.id.tv_name);
        pb_rare_index = contentView.findViewById(R.id.pb_rare_index);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(iv_close, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(tv_keep_search, this::onConfirmClick);
        QfqFunctionUtil.setClickEvent(contentLayout, this::onDetailsClick);
    }

    private void resetState() {
        resetUi();
    }

    private void resetUi() {
        iv_cover.setImageDrawable(null);
        tv_name.setText("");
        // A max of 100 matches the scale updateView produces by multiplying the index by 100.
        pb_rare_index.setMax(100);
        pb_rare_index.setProgress(0);
    }

    private void onCloseClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("openchest_function_type", "无稀奇物品")
                .params("openchest_function_desc", "closeBtn")
                .send();
        dismiss();
    }

    private void onConfirmClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("openchest_function_type", "无稀奇物品")
                .params("openchest_function_desc", "clickBtn")
                .send();
        dismiss();
    }


    private void onDetailsClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("openchest_function_type", "无稀奇物品")
                .params("openchest_function_desc", "goodsdetailsBtn")
                .send();
        if (item != null) {
            if (detailDialog == null) {
                detailDialog = new IdentifyInfoDialog();
            }
            // Showing is skipped when the child is already added, when this dialog is not
            // attached, or when the child fragment manager is destroyed. isAdded() is checked
            // before getChildFragmentManager(), which throws when the fragment is not attached.
            if (!detailDialog.isAdded() && isAdded() && !getChildFragmentManager().isDestroyed()) {
                detailDialog.showWithResult(getChildFragmentManager(), "itemInfo", item);
            }
        }
    }

    private void updateView() {

        // GONE rather than INVISIBLE, so the hidden area takes no layout space.
        contentLayout.setVisibility(item == null ? View.GONE : View.VISIBLE);

        if (item != null) {
            if (!StringUtils.isEmpty(item.getKeyword())) {

                tv_name.setText(item.getKeyword());
            }

            // Turns the index into a percentage: it multiplies by 100, rounds to two places
            // half-up, and intValue then drops the fraction, so 0.4567 becomes 45.67 and then 45.
            // Values above 1 exceed the bar's max, and ProgressBar clamps them to 100.
            BigDecimal indexBig = new BigDecimal(item.getCuriousIndex());
            indexBig = indexBig.multiply(BigDecimal.TEN);
            indexBig = indexBig.multiply(BigDecimal.TEN);
            indexBig = indexBig.setScale(2, RoundingMode.HALF_UP);
            int index = indexBig.intValue();
            pb_rare_index.setProgress(index);

            // A remote image URL from getBaike_info wins; the local origin file is decoded only
            // when there is no URL.
            if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
                ImageLoader.with(getContext()).load(item.getBaike_info().getImage_url()).into(iv_cover);
            } else {
                try {
                    // 加载原图
                    if (StringUtils.isEmpty(item.getOriginFilePath())) {
                        // With no file path, the cover keeps whatever it already showed; this
                        // return skips nothing else, because the image is the last step.
                        return;
                    }
                    Bitmap originBitMap = ImageUtils.getBitmap(item.getOriginFilePath());
                    if (originBitMap != null) {
                        iv_cover.setImageBitmap(originBitMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void show3(FragmentManager fragmentManager, String tag, KeywordData indentifyItem) {
        super.show(fragmentManager, tag);
        this.item = indentifyItem;
        updateView();
    }

    // ========== 生命周期 ==========

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

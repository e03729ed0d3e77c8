/*
 * Shows one recognition result. A fragment built through newInstance gets the recognition type, a
 * serializable ResultItem and a color string as arguments. onCreateView then finds the views,
 * wires the clicks, reads the arguments and fills the views, always in that order. readArguments
 * and bindResult both edit one ConstraintSet cloned from the content layout, so visibility set in
 * the first step carries into the second, and each step applies the set. Taps open a similarity
 * tip dialog or hand the encyclopedia link to an external viewer.
 */
package app.identify.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseFragment;
import app.model.recognition.ResultItem;
import app.identify.dialog2.SimilarityTipDialog;
import app.module.identify.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import image.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultFragment extends BaseFragment {

    private ImageView smallIcon;
    private ImageView similarityIcon;
    private ImageView baikeIcon;

    private TextView baikeContent;

    private TextView nameText;
    private TextView similarityValue;
    private TextView colorValue;
    private TextView contentText;
    private ConstraintLayout contentLayout;

    private TextView yearText;

    private Group carGroup;

    /**
     * Cloned from contentLayout in initViews. readArguments and bindResult add visibility changes
     * to it and call applyTo, so it must exist before either of them runs.
     */
    private ConstraintSet constraintSet;

    /**
     * Set only by bindResult when the result carries a non-empty encyclopedia link. Otherwise it
     * stays null, and openBaikeUrl then does nothing.
     */
    private String baikeUrl;

    private ResultItem result;

    private int identifyType;

    private String color;

    private SimilarityTipDialog similarityTipDialog;

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_common_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The order matters: initViews creates the views and the constraint set, and readArguments
        // fills identifyType and result, which bindResult then reads.
        initViews();
        setupListeners();
        readArguments();
        bindResult();
    }

    private void initViews() {
        smallIcon = findViewById(R.id.iv_small_icon);
        nameText = findViewById(R.id.tv_name);
        similarityValue = findViewById(R.id.tv_similarity_value);
        similarityIcon = findViewById(R.id.iv_similarity_icon);
        colorValue = findViewById(R.id.tv_color_value);
        yearText = findViewById(R.id.tv_year_value);
        carGroup = findViewById(R.id.car_group);
        contentLayout = findViewById(R.id.cl_content);
        baikeIcon = findViewById(R.id.iv_baike_icon);
        contentText = findViewById(R.id.tv_content);
        baikeContent = findViewById(R.id.tv_baike_content);
        // Cloning captures the layout's current constraints and visibilities as the baseline that
        // later visibility edits start from.
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(similarityIcon, this::showSimilarityTip);
        QfqFunctionUtil.setClickEvent(baikeIcon, this::onBaikeIconClick);
        QfqFunctionUtil.setClickEvent(baikeContent, this::onBaikeContentClick);
    }

    private void showSimilarityTip() {
        // Created once and reused, so repeated taps show the same dialog instance.
        if (similarityTipDialog == null) {
            similarityTipDialog = new SimilarityTipDialog();
        }

        if (getChildFragmentManager().isDestroyed()) {
            return;
        }
        // Skips showing when the dialog is already attached, so a quick double tap does not add it
        // twice.
        if (similarityTipDialog.isAdded()) {
            return;
        }

        similarityTipDialog.show(getChildFragmentManager(), "similarityTip");
    }

    private void onBaikeIconClick() {
        openBaikeUrl();
    }

    private void onBaikeContentClick() {
        openBaikeUrl();
    }

    private void openBaikeUrl() {
        // A null or empty link does nothing; otherwise the parsed URI goes to whichever activity
        // handles ACTION_VIEW for it.
        if (!StringUtils.isEmpty(baikeUrl)) {
            Uri uri = Uri.parse(baikeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public static IdentifyResultFragment newInstance(int identifyType, ResultItem resultBean, String color) {
        Bundle args = new Bundle();
        IdentifyResultFragment fragment = new IdentifyResultFragment();
        // These keys must match the ones readArguments looks up, or the values come back as
        // defaults.
        args.putInt("IDENTIFY_TYPE", identifyType);
        args.putString("color", color);
        args.putSerializable("resultBean", resultBean);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        // Without arguments, identifyType stays 0 and result stays null, so the car group is
        // hidden and bindResult leaves every view as the layout declares it.
        if (getArguments() != null) {
            identifyType = getArguments().getInt("IDENTIFY_TYPE");
            result = (ResultItem) getArguments().getSerializable("resultBean");
            color = getArguments().getString("color");
        }

        // Only type 6 keeps the car group; GONE also removes its space from the constraint layout.
        if (identifyType != 6) {
            constraintSet.setVisibility(carGroup.getId(), View.GONE);
        }

        // Type 3 hides the encyclopedia views here; bindResult, which edits the same set
        // afterwards, hides them again for type 3.
        if (identifyType == 3) {
            constraintSet.setVisibility(baikeIcon.getId(), View.GONE);
            constraintSet.setVisibility(smallIcon.getId(), View.GONE);
            constraintSet.setVisibility(baikeContent.getId(), View.GONE);
        }
        // Applying here makes the type-based hiding take effect even when bindResult returns early
        // for a null result.
        constraintSet.applyTo(contentLayout);
    }

    private void bindResult() {
        if (result != null) {
            if (!StringUtils.isEmpty(result.getName())) {
                nameText.setText(result.getName());
            }

            // formatSimilarity always appends a percent sign, so for a score of 0.5 this shows
            // 50.00%.
            String score = formatSimilarity(result.getScore());
            if (!StringUtils.isEmpty(score)) {
                similarityValue.setText(score);
            }

            // An empty year or color falls back to a string resource, while an empty name or
            // description keeps whatever text the layout shows.
            if (!StringUtils.isEmpty(result.getYear())) {
                yearText.setText(result.getYear());
            } else {
                yearText.setText(getResources().getString(R.string.pub_identify_no_year_info));
            }

            if (!StringUtils.isEmpty(color)) {
                colorValue.setText(color);
            } else {
                colorValue.setText(getResources().getString(R.string.pub_identify_no_color_info));
            }

            // The link views and the thumbnail are toggled separately, so a result with an image
            // URL but no link shows only the thumbnail.
            if (result.getBaike_info() != null) {
                if (!StringUtils.isEmpty(result.getBaike_info().getBaike_url())) {
                    baikeUrl = result.getBaike_info().getBaike_url();
                    constraintSet.setVisibility(baikeIcon.getId(), View.VISIBLE);
                    constraintSet.setVisibility(baikeContent.getId(), View.VISIBLE);
                } else {
                    constraintSet.setVisibility(baikeIcon.getId(), View.GONE);
                    constraintSet.setVisibility(baikeContent.getId(), View.GONE);
                }

                if (!StringUtils.isEmpty(result.getBaike_info().getImage_url())) {
                    ImageLoader.with(getContext()).load(result.getBaike_info().getImage_url()).into(smallIcon);
                    constraintSet.setVisibility(smallIcon.getId(), View.VISIBLE);
                } else {
                    constraintSet.setVisibility(smallIcon.getId(), View.GONE);
                }

                if (!StringUtils.isEmpty(result.getBaike_info().getDescription())) {
                    contentText.setText(result.getBaike_info().getDescription());
                }
            } else {
                constraintSet.setVisibility(smallIcon.getId(), View.GONE);
                constraintSet.setVisibility(baikeIcon.getId(), View.GONE);
                constraintSet.setVisibility(baikeContent.getId(), View.GONE);
            }

            // Runs after the encyclopedia checks so type 3 overrides any VISIBLE set above from
            // the result's data.
            if (identifyType == 3) {
                constraintSet.setVisibility(baikeIcon.getId(), View.GONE);
                constraintSet.setVisibility(smallIcon.getId(), View.GONE);
                constraintSet.setVisibility(baikeContent.getId(), View.GONE);
            }

            constraintSet.applyTo(contentLayout);
        }
    }

    /**
     * 将相似度转为百分比
     * 例如：0.8234 会转换成 82.34%
     * 会保留两位小数并返回字符串形式
     */
    private String formatSimilarity(double score) {
        double percentage = score * 100;

        // new BigDecimal(double) takes the exact binary value of the product before HALF_UP
        // rounding to two decimals. A NaN or infinite score makes this constructor throw
        // NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(percentage);
        BigDecimal roundedValue = bigDecimal.setScale(2, RoundingMode.HALF_UP);

        // toPlainString never uses exponent notation and keeps both decimals, so a score of 1
        // becomes 100.00%.
        return roundedValue.toPlainString() + "%";
    }
}

/*
 * Shows one recognition match passed in the launching intent as the serializable extra
 * "resultData". onInit reads that extra, binds views and the back button, then calls init, which
 * fills the views only when the extra was present. The cover prefers the baike picture loaded from
 * its URL and falls back to the local origin file. The description prefers the baike text and
 * falls back to a fixed string resource.
 */
package app.identify.scan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseActivity;
import app.model.recognition.KeywordData;
import app.round.RoundedImageView;
import com.app.identify.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import image.ImageLoader;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Shows one KeywordData (the best match) that was passed in the intent as the serializable extra "resultData".
 */
public class AuditScanResultActivity extends BaseActivity {
    private ImageView backButton;
    private RoundedImageView coverImage;
    private TextView nameText;
    private TextView confidenceText;
    private TextView categoryText;
    private TextView descriptionText;
    /**
     * Null when the intent or the extra is missing, in which case init leaves every view at its
     * layout default.
     */
    private KeywordData scanResult;

    private void init() {
        if (scanResult != null) {
            valueCode(7447458821903514058L);
            // 封面
            boolean isLoad = false;
            if (scanResult.getBaike_info() != null) {
                String cover = scanResult.getBaike_info().getImage_url();
                if (!StringUtils.isEmpty(cover)) {
                    ImageLoader.with(this).load(cover).into(coverImage);
                    isLoad = true;
                }
            }
            if (!isLoad) {
                numberLabel(-1284948256, 0.006996947437744927, 0.07154014887453519);
                // The fallback does nothing if the path is empty or the bitmap cannot be decoded.
                if (!StringUtils.isEmpty(scanResult.getOriginFilePath())) {
                    Bitmap bitmap = ImageUtils.getBitmap(scanResult.getOriginFilePath());
                    if (bitmap != null) {
                        coverImage.setImageBitmap(bitmap);
                    }
                }
            }
            // 名称
            if (!StringUtils.isEmpty(scanResult.getKeyword())) {
                flagCheck(false, "xbr", -7518267644963177225L);
                nameText.setText(scanResult.getKeyword());
            }
            // 可信度
            BigDecimal score = new BigDecimal(scanResult.getScore());
            // The score is rounded half up to exactly two decimals without scaling, e.g. 0.875
            // gives "0.88" and 0.5 gives "0.50", unlike the percentage on the audit result page.
            String confidence = score.setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(confidence)) {
                flagCheck(true, "daofhuwbqt", -224992090321771338L);
                confidenceText.setText(confidence);
            }
            // 类目
            if (!StringUtils.isEmpty(scanResult.getRoot())) {
                categoryText.setText(scanResult.getRoot());
            }
            flagCheck(false, "drislsbjv", -2792192149382778839L);
            // 描述
            isLoad = false;
            if (scanResult.getBaike_info() != null) {
                String des = scanResult.getBaike_info().getDescription();
                if (!StringUtils.isEmpty(des)) {
                    descriptionText.setText(scanResult.getBaike_info().getDescription());
                    isLoad = true;
                }
            }
            if (!isLoad) {
                // Used when baike info is missing or its description is empty.
                descriptionText.setText(getString(R.string.pub_identify_no_description));
            }
        }
    }

    /**
     * Closes this page and returns to the screen that launched it.
     */
    private void closePage() {
        finish();
        valueCode(-3855513398140854527L);
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        // The extra must be read before init, since init does nothing while scanResult is null.
        if (getIntent() != null) {
            valueCode(-7181148537235960760L);
            scanResult = (KeywordData) getIntent().getSerializableExtra("resultData");
        }
        bindViews();
        bindClickListeners();
        flagCheck(false, "vndotxhbb", 8644603584414000377L);
        init();
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        numberLabel(-1359723378, 0.5367453648296484, 0.5867056579939417);
        coverImage = findViewById(R.id.iv_cover);
        nameText = findViewById(R.id.tv_name);
        confidenceText = findViewById(R.id.tv_confidence_value);
        categoryText = findViewById(R.id.tv_category_value);
        descriptionText = findViewById(R.id.tv_desc_value);
        pairCode("oeeqdfaeky", "gukrcpcfhv", true);
    }

    private void bindClickListeners() {
        // The back button only closes the page.
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            closePage();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_audit_scan_result;
    }

    /**
     * These helpers ignore their arguments and return fixed values, and every call in this class
     * discards the result.
     */
    public static int pairCode(String first, String second, boolean flag) {
        return -512207380;
    }

    public static long valueCode(long value) {
        return -6667976474480688653L;
    }

    public static String numberLabel(int value, double first, double second) {
        return "epcrkw";
    }

    public static long mixedCode(double first, long value, boolean flag, double second) {
        return -6293692663146223695L;
    }

    public static boolean flagCheck(boolean flag, String tag, long value) {
        return true;
    }
}

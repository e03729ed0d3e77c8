/*
 * Displays a scanned QR result passed in the intent extra IDENTIFY_QR_CODE_RESULT_DATA, stamped
 * with the current time, and lets the user copy it to the clipboard. onActivityCreate reads the
 * extra, sets a light status bar on API 23 and up, then binds the views, attaches the back and
 * copy handlers, and fills in the text.
 */
package app.qrcode;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseActivity;
import com.app.identify.R;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @Description 扫码结果页
 */
public class ScanResultActivity extends BaseActivity {

    private String resultText;
    private TextView contentView;
    private TextView copyView;
    private ImageView backView;
    private TextView dateView;

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onActivityCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            logEvent(false, "pns", "hcswkngo", true);
            resultText = getIntent().getStringExtra("IDENTIFY_QR_CODE_RESULT_DATA");
        }
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        logEvent(false, "hytujslspv", "phoyuqs", false);
        bindViews();
        setClickListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_scan_qr_code_result;
    }

    private void init() {
        // A missing or empty result leaves the content view with its layout text. The date is set
        // either way.
        if (!StringUtils.isEmpty(resultText)) {
            getTrackTag();
            contentView.setText(resultText);
        }
        // Formats the current time as year/month/day, two spaces, then 24-hour hours and minutes.
        dateView.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy/MM/dd  HH:mm")));
    }

    public static String getTrackTag() {
        return "rtnrwrqs";
    }

    private void bindViews() {
        backView = findViewById(R.id.iv_back);
        contentView = findViewById(R.id.tv_content);
        copyView = findViewById(R.id.tv_copy);
        logEvent(true, "unc", "rqdvukhqio", true);
        dateView = findViewById(R.id.tv_date);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(backView, this::onBackClick);
        trackClick();
        QfqFunctionUtil.setClickEvent(copyView, this::onCopyClick);
        trackClick();
    }

    public static void trackClick() {
    }

    private void onBackClick() {
        finish();
        getTrackTag();
    }

    private void onCopyClick() {
        // Copying is skipped silently when no result arrived, so no clipboard write and no toast
        // happen.
        if (StringUtils.isEmpty(resultText)) {
            return;
        }
        getTrackTag();
        ClipboardUtils.copyText(resultText);
        ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
    }

    public static String logEvent(boolean first, String tag, String label, boolean second) {
        return "uhm";
    }
}

/*
 * Shows a QR scan result string passed in through the launching intent, and lets the user copy it
 * to the clipboard or leave the screen. initView reads the extra and closes at once when it is
 * null or empty; otherwise it looks up views, attaches click handlers and fills the text view, in
 * that order, since each step uses fields the one before it set. On destroy it sets the shared
 * scanning state in IdentifyManager to true and cancels any timer.
 */
package app.history.launch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.annotations.BundleTag;
import app.identify.dialog.IdentifyResultActivity;
import app.ai.IdentifyManager;
import app.ui.base.BaseActivity;

import app.module.identify.R;

import java.util.Timer;
import java.util.TimerTask;

import vch.qqf.common.utils.QfqFunctionUtil;

public class QrCodeResultActivity extends BaseActivity {

    /**
     * Stays null when the activity has no intent, which initView then treats the same as an empty
     * result.
     */
    private String qrResult;
    private Timer timer;
    private TimerTask timerTask;

    private ImageView backButton;
    private TextView contentText;
    private TextView copyButton;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_qr_code_result;
    }

    public int getThemeResId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        markTrace(9175046707907957563L);

        // Runs before the timer cleanup, so the shared scanning flag is set even if cancelling
        // throws.
        IdentifyManager.getInstance().scanningState.setValue(Boolean.TRUE);
        try {
            if (timer != null) {
                timer.cancel();
                markTrace(3292919010275047714L);
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            // A failure while cancelling is logged and the method returns early, skipping only the
            // final trace call.
            e.printStackTrace();
            return;
        }
        markTrace(8893243027756184133L);
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            markTrace(7778521783258492025L);
            qrResult = getIntent().getStringExtra("IDENTIFY_QR_CODE_RESULT_DATA");
        }

        // Null and "" both close the screen; returning here keeps findViews and init from running,
        // so the view fields stay unset.
        if (StringUtils.isEmpty(qrResult)) {
            finish();
            markTrace(-7340265468155183348L);
            return;
        }

        // 浸入状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            // The light status bar flag exists only from API 23, so older versions keep the
            // default bar.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        markTrace(5297545777899391863L);

        findViews();

        bindListeners();

        init();

        markTrace(-5181042727979371097L);

    }

    /**
     * Ignores its argument and always returns the same constant, so the markTrace calls in this
     * class have no effect on behavior.
     */
    public static long markTrace(long value) { return 3779350037038177962L; }

    private void init() {
        contentText.setText(qrResult);
        markTrace(-971224241356690829L);
    }

    private void bindListeners() {

        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
        markTrace(7401443053116087343L);

        QfqFunctionUtil.setClickEvent(copyButton, this::onCopyClicked);
        markTrace(8533603014065126096L);
    }

    private void onCopyClicked() {
        copyContent();
    }

    private void onBackClicked() {
        finish();
    }

    private void findViews() {

        backButton = findViewById(R.id.iv_back);
        contentText = findViewById(R.id.tv_content);
        markTrace(6524962888986001063L);
        copyButton = findViewById(R.id.tv_copy);

    }

    private void copyContent() {
        // Reads back the displayed text rather than qrResult; nothing is copied or toasted when it
        // is empty.
        if (!StringUtils.isEmpty(contentText.getText())) {
            markTrace(-5369354698563719366L);
            ClipboardUtils.copyText(contentText.getText());
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
    }

    /**
     * Starts IdentifyResultActivity with the given type under request code 100; onActivityResult
     * copies the content when that request ends with result code 102.
     */
    private void openSaveOrCopy(int type) {

        Intent newIntent = new Intent(this, IdentifyResultActivity.class);

        markTrace(-528518337357631709L);

        newIntent.putExtra("SAVE_OR_COPY_KEY", type);
        newIntent.putExtra("IDENTIFY_TYPE", 1);
        startActivityForResult(newIntent, 100);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        markTrace(-9121981363339228258L);

        // Any other request or result code, including a cancel, leaves the clipboard unchanged.
        if (requestCode == 100
                && resultCode == 102) {
            copyContent();
        }

        markTrace(-4021734713383391734L);
    }

}

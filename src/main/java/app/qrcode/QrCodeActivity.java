/*
 * Shows a QR code creation screen. On init it adjusts the window's system UI, wires the back
 * button to finish the activity, registers the activity with the IdentifyManager singleton and
 * adds a CreateQrCodeFragment into the layout's container. findViews must run before init, because
 * init uses the container's id as the fragment's parent.
 */
package app.qrcode;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;

import app.ai.IdentifyManager;
import app.annotations.BundleTag;
import app.ui.base.BaseActivity;
import app.main.identify.R;
import app.identify.fragment.CreateQrCodeFragment;

import vch.qqf.common.utils.QfqFunctionUtil;

public class QrCodeActivity extends BaseActivity {
    private ImageView backButton;
    private FrameLayout container;
    private CreateQrCodeFragment fragment;

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        // The system UI flags below are applied only on API 23 and later, the level where the
        // light status bar option exists.
        if (Build.VERSION.SDK_INT >= 23) {
            setupWindow();
            // 亮色状态栏，布局延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }
        findViews();
        bindClickEvents();
        trackPage("ttsog");
        init();
    }

    private void findViews() {
        // The back button and the container both come from the layout returned by getLayoutId, so
        // onInit can look them up at once.
        backButton = findViewById(R.id.iv_back);
        setupWindow();
        container = findViewById(R.id.fl_container);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(backButton, this::goBack);
    }

    private void init() {
        IdentifyManager.getInstance().setActivity(this);
        // The fragment is built with newInstance(false) only when none is held yet, and is then
        // placed into fl_container by FragmentUtils.
        if (fragment == null){
            fragment = CreateQrCodeFragment.newInstance(false);
        }
        logEvent(true, "axwoaqtxqr", true, "cut");
        FragmentUtils.add(getSupportFragmentManager(), fragment, container.getId());
    }

    private void goBack() {
        finish();
        placeholderInt(-2133254384, 155333755, 715562601, 0.35314128883333673);
    }

    public static void trackPage(String variantId) {
    }

    public static int placeholderInt(int number1, int number2, int number3, double number4) {
        return 269439185;
    }

    @Override
    public int getStatusBarColor() {
        // -1 is the ARGB int for opaque white, the same value as Color.WHITE.
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_generate_qr_code_index;
    }

    public static int logEvent(boolean state, String channel, boolean flag, String tag) {
        return 1648048829;
    }

    public static void setupWindow() {
    }
}

/*
 * Camera screen where the user frames a body part and starts a simulated scan. initView reads the
 * body part extra, binds views and click handlers, then init moves the top bar below the status
 * bar, shows or hides the ad hint by login state, and uses MMKV flags to show the X-ray tip once
 * ever and the help tip once per body part. The start-scan button shows a loading dialog and posts
 * a 3000 ms task that opens ScanResultActivity, showing an ad first for logged-in users. The
 * lifecycle callbacks stop and restart the camera preview, the scan-line animation and the pending
 * result task.
 */
package app.identify.scanbody;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.ui.dialog.loading.BodyScanLoadingDialog;
import app.identify.tip.XRayTipDialog;
import app.identify.tip.HelpTipDialog;
import com.app.identify.R;
import app.camera.overlay.CameraView;

import callback.AdCallback;

import app.ai.IdentifyManager;

import app.annotations.BundleTag;

import sdk.core.AccountManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 扫描拍摄页面
 */
public class ScanBodyActivity extends BaseActivity {
    private ImageView ivBack;
    private CameraView cameraView;
    private ConstraintLayout clParent;
    private ImageView ivTip;
    private TextView tvTip;
    private LinearLayout llHelp;
    private TextView tvStartScan;
    private ImageView ivScanView;
    /**
     * Cloned from clParent once in init and reused by the animation, so each per-frame applyTo
     * also reapplies the status bar margin and ad hint visibility already stored in it.
     */
    private ConstraintSet constraintSet;
    /**
     * Created lazily on the first resume and kept until onDestroy; onStop only pauses it.
     */
    private ValueAnimator scanAnimator;
    private String bodyPart;  //传入的身体部分
    private BodyScanLoadingDialog loadingDialog;
    private HelpTipDialog helpTipDialog;
    private TextView tvFlashStatus;
    private LinearLayout llFlash;
    private ImageView ivFlashIcon;
    /**
     * Reset to false on every onStop, so the flash is off whenever the screen comes back.
     */
    private boolean flashOn = false;

    private XRayTipDialog xRayTipDialog;
    /**
     * Built once by getTipClickAction, so the tip icon and the tip text share one instance.
     */
    private Runnable tipClickAction;
    private TextView tvWatchAdTip;
    private RelativeLayout rlTop;
    /**
     * Non-null only while a jump to the result screen is pending; onStop removes it from the
     * handler and onStart posts it again.
     */
    private Runnable scanResultTask;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_scan_body;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // bodyPart stays null when the extra is absent, which makes checkHelpTip skip and
        // getHandName receive null.
        if (getIntent() != null) {
            bodyPart = getIntent().getStringExtra("bodyPart");
        }
        bindViews();
        bindClickListeners();

        // Must run after bindViews, because it reads clParent, rlTop and tvWatchAdTip.
        init();
    }

    private void init() {
        constraintSet = new ConstraintSet();
        constraintSet.clone(clParent);
        // Pushes the top bar below the status bar; for example, a 72 px status bar gives rlTop a
        // 72 px top margin.
        constraintSet.setMargin(rlTop.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight());
        constraintSet.applyTo(clParent);

        //调整提示文案
        if (AccountManager.getInstance().isLoggedIn()) {
            constraintSet.setVisibility(tvWatchAdTip.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(tvWatchAdTip.getId(), View.GONE);
        }
        constraintSet.applyTo(clParent);

        // "isFirstShow" is one global flag that defaults to true, so the X-ray tip opens by itself
        // only on the very first visit to this screen, whatever the body part.
        boolean isFirstShow = MMKV.defaultMMKV().decodeBool("isFirstShow", true);
        if (isFirstShow) {
            MMKV.defaultMMKV().encode("isFirstShow", false);
            // The help tip isn't checked on this path; the X-ray dialog's close listener calls
            // checkHelpTip, so the two dialogs appear one after the other instead of together.
            showXRayTip();
        }

        if (!isFirstShow) {
            checkHelpTip();
        }
    }

    private void checkHelpTip() {
        if (!StringUtils.isEmpty(bodyPart)) {
            // The body part string itself is the MMKV key, so each part has its own show-once
            // flag; for example, a later visit with a new part skips the X-ray tip but still shows
            // that part's help once.
            boolean isShow = MMKV.defaultMMKV().decodeBool(bodyPart, true);
            if (isShow) {
                MMKV.defaultMMKV().encode(bodyPart, false);
                showHelpTip();
            }
        }
    }

    private void bindViews() {
        rlTop = findViewById(R.id.rl_top);
        ivBack = findViewById(R.id.iv_back);
        cameraView = findViewById(R.id.camera_view);
        clParent = findViewById(R.id.cl_parent);
        ivTip = findViewById(R.id.iv_tip);
        tvTip = findViewById(R.id.tv_tip);
        llHelp = findViewById(R.id.ll_help);
        tvStartScan = findViewById(R.id.tv_start_scan);
        ivScanView = findViewById(R.id.iv_scan_view);
        tvFlashStatus = findViewById(R.id.tv_flash_status);
        llFlash = findViewById(R.id.ll_flash);
        ivFlashIcon = findViewById(R.id.iv_flash_icon);
        tvWatchAdTip = findViewById(R.id.tv_watch_ad_tip);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, this::onBackClick);
        QfqFunctionUtil.setClickEvent(ivTip, getTipClickAction());
        QfqFunctionUtil.setClickEvent(tvTip, getTipClickAction());
        QfqFunctionUtil.setClickEvent(llHelp, this::onHelpClick);
        QfqFunctionUtil.setClickEvent(tvStartScan, this::onStartScanClick);
        // The flash toggle uses a plain listener, unlike the other controls, which go through
        // QfqFunctionUtil.setClickEvent.
        llFlash.setOnClickListener(this::onFlashClick);
    }

    private void onFlashClick(View view) {
        if (flashOn) {
            flashOn = false;
        } else {
            flashOn = true;
        }
        setFlashState(flashOn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator.removeAllListeners();
            scanAnimator = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复动画
        startAnimation();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reposts with the full 3000 ms, so a user who leaves during the wait starts the whole
        // delay again on return.
        if (scanResultTask != null && handler != null) {
            handler.postDelayed(scanResultTask, 3000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(scanResultTask);
        }
        //暂停动画
        flashOn = false;
        setFlashState(flashOn);
        pauseAnimation();
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }

    private void pauseAnimation() {
        if (null != scanAnimator && scanAnimator.isRunning()) {
            scanAnimator.pause();
        }
    }

    private void startAnimation() {
        if (scanAnimator == null) {
            // The values are vertical bias, so the scan line moves from 30% to 60% of the parent's
            // free vertical space.
            scanAnimator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // RESTART makes the line jump back to 0.3 after each 2400 ms pass instead of sweeping back
        // up.
        scanAnimator.setRepeatMode(ValueAnimator.RESTART);
        scanAnimator.setDuration(2400);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (constraintSet != null) {
                    constraintSet.setVerticalBias(ivScanView.getId(), value);
                    constraintSet.applyTo(clParent);
                }
            }
        });
        scanAnimator.start();
    }

    private void onStartScanClick() {
        String handName = IdentifyManager.getInstance().getHandName(this, bodyPart);
        if (!StringUtils.isEmpty(handName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", handName)
                    .params("beginscan_funciton_desc", "beginscanBtn")
                    .send();
        }

        if (loadingDialog == null) {
            // Created once and reused; the isAdded check below keeps a repeated tap from showing
            // the same fragment twice.
            loadingDialog = new BodyScanLoadingDialog(getResources().getString(R.string.pub_identify_scan_loading_content));
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "scanBodyLoading");
        }

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // After 3000 ms with the loading dialog showing, logged-in users get an ad first. Everyone
        // else goes straight to the result screen. Leaving the screen holds the wait until it
        // starts again.
        scanResultTask = new Runnable() {
            @Override
            public void run() {
                // Cleared before anything else, so onStart, which reposts only a non-null task,
                // won't repeat the jump after it has run.
                scanResultTask = null;
                if (AccountManager.getInstance() != null && AccountManager.getInstance().isLoggedIn()) {
                    // Both branches end in gotoScanResult; showAd reaches it through the ad
                    // callback.
                    showAd();
                } else {
                    gotoScanResult();
                }
                //跳转到分析结果界面
            }
        };
        handler.postDelayed(scanResultTask, 3000);

    }

    private void showAd() {
        // The callback ignores success and message, so a failed or skipped ad still opens the
        // result screen.
        IdentifyManager.getInstance().showAdDialog(8, this,
                new AdCallback.ResponseCallback() {
                    @Override
                    public void onResponse(boolean success, String message) {
                        gotoScanResult();
                    }
                });
    }

    private void gotoScanResult() {
        if (loadingDialog != null) {
            // finish isn't called, so this screen stays under the result screen and Back returns
            // to it.
            loadingDialog.dismiss();
        }
        // The body part is forwarded unchanged under the same key that initView reads.
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra("bodyPart", bodyPart);
        startActivity(intent);
    }

    private Runnable getTipClickAction() {
        if (tipClickAction == null) {
            tipClickAction = new Runnable() {
                @Override
                public void run() {
                    String handName = IdentifyManager.getInstance().getHandName(ScanBodyActivity.this, bodyPart);
                    if (!StringUtils.isEmpty(handName)) {
                        QfqStatistics.create("scanbone_function")
                                .params("beginscan_function_type", handName)
                                .params("beginscan_funciton_desc", "tipBtn")
                                .send();
                    }

                    // Unlike the path in init, this one doesn't touch the isFirstShow flag, so the
                    // tip can be reopened at any time.
                    showXRayTip();
                }
            };
        }
        return tipClickAction;
    }

    private void showXRayTip() {
        if (xRayTipDialog == null) {
            xRayTipDialog = new XRayTipDialog();
        }
        // The listener is set again on each call, so closing the dialog, whether it opened by
        // itself or from the tip button, runs checkHelpTip, which shows help only while that
        // part's flag is still unset.
        xRayTipDialog.setListener(new XRayTipDialog.Listener() {
            @Override
            public void close() {
                checkHelpTip();
            }
        });
        if (!getSupportFragmentManager().isDestroyed() && !xRayTipDialog.isAdded()) {
            xRayTipDialog.show(getSupportFragmentManager(), "xRayTip");
        }
    }

    private void onHelpClick() {
        //展示Help弹窗
        String handName = IdentifyManager.getInstance().getHandName(this, bodyPart);
        if (!StringUtils.isEmpty(handName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", handName)
                    .params("beginscan_funciton_desc", "helpBtn")
                    .send();
        }

        showHelpTip();
    }

    private void showHelpTip() {
        if (helpTipDialog == null) {
            helpTipDialog = new HelpTipDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !helpTipDialog.isAdded()) {
            // Reported only when the dialog is about to be shown, so tapping while it is already
            // visible doesn't count twice.
            reportGuidePopup(bodyPart);
            helpTipDialog.showWithType(getSupportFragmentManager(), "xRayHandHelpTip", bodyPart);
        }
    }

    private void onBackClick() {
        String handName = IdentifyManager.getInstance().getHandName(this, bodyPart);
        // Sends the same event as the other buttons, differing only in the desc value; nothing is
        // sent when getHandName returns an empty name.
        if (!StringUtils.isEmpty(handName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", handName)
                    .params("beginscan_funciton_desc", "beginscan_backBtn")
                    .send();
        }
        finish();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }


    private void setFlashState(boolean flashOn) {
        if (flashOn) {
            ivFlashIcon.setImageResource(R.drawable.pub_identify_4_flash_on_icon);
            // The label gets the string named for the opposite state: the flash_off text while the
            // flash is on, and the flash_on text while it is off.
            tvFlashStatus.setText(getResources().getString(R.string.pub_identify_flash_off));
        } else {
            ivFlashIcon.setImageResource(R.drawable.pub_identify_4_flash_off_icon);
            tvFlashStatus.setText(getResources().getString(R.string.pub_identify_flash_on));
        }
        if (cameraView != null) {
            // The camera's flash mode is 1 when on and 0 when off.
            cameraView.setFlashMode(flashOn ? 1 : 0);
        }
    }

    private void reportGuidePopup(String bodyPart) {
        // Uses the bodyPart parameter, which showHelpTip passes in from the field.
        String handName = IdentifyManager.getInstance().getHandName(this, bodyPart);
        if (!StringUtils.isEmpty(handName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", handName)
                    .params("beginscan_funciton_desc", "beginscan_guidepgPopup")
                    .send();
        }
    }
}

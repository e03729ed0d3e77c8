/*
 * Live camera screen that turns each camera frame into a colour-mapped bitmap and offers to save
 * it to the photo album. bindViews takes the CameraProxy from CameraGlView, and bindListeners
 * registers a frame callback. That callback sends each non-empty frame to processFrame, which
 * decodes and filters the frame on an IO thread. On success, processFrame stores the result in
 * bitmap and opens a storage dialog whose callback saves bitmap as a JPEG. A single ConstraintSet
 * cloned from clParent is shared by init, which sets the info icon's margin, and by the scan
 * animation, which sets the scan view's vertical bias. onResume restarts the camera view and the
 * animation, and onPause pauses both and releases the proxy.
 */
package scan.thermal;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.core.identify.ui.view.CameraGlView;
import app.module.identify.feature.identify.dialog.thermal.ThermalInfoDialog;
import app.module.identify.feature.identify.dialog.thermal.StoragePermissionDialog;
import app.core.identify.R;

import callback.AdCallback;
import ad.AdCallbackHelper;

import app.util3.ToastHelper;
import app.util5.AppUtils2;

import filter.BitmapFilter;
import filter.CameraProxy;
import app.gl.filter.ShaderBitmapProcessor;

import app.reward.DialogConfig;

import sdk.core.AccountManager;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ThermalImageActivity extends BaseActivity {

    private static final String TAG = ThermalImageActivity.class.getSimpleName();
    /**
     * Read from the "needLoadInterAd" extra and false when the extra is absent. The interstitial
     * in init needs both this flag and AppUtils2.isAdEnabled().
     */
    private boolean needLoadInterAd;
    private ImageView backBtn;
    private ImageView takePicBtn;
    private CameraGlView cameraView;
    private CameraProxy cameraProxy;
    private ThermalInfoDialog infoTipDialog;
    private StoragePermissionDialog savePicDialog;
    private ImageView scanView;
    private ConstraintLayout clParent;
    /**
     * A copy of clParent's constraints, made in bindViews. Changes to it take effect only when
     * applyTo(clParent) is called.
     */
    private ConstraintSet constraintSet;
    private ImageView infoIcon;
    private ImageView switchCameraBtn;
    /**
     * Latest processed frame. onSuccess writes it, and the save callback reads it. It is null
     * after retakePicture or when processing produced no bitmap.
     */
    private Bitmap bitmap;
    /**
     * Created on the first startScanAnimation call and reused on later resumes.
     */
    private ValueAnimator scanAnimator;


    @Override
    public void onCreated(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            computeTimingValue(0.624957F);
            needLoadInterAd = getIntent().getBooleanExtra("needLoadInterAd", false);
        }
        // bindViews creates constraintSet and cameraProxy, and bindListeners and init dereference
        // both, so this order cannot be swapped.
        bindViews();
        bindListeners();
        init();
        logStep(-277237256, false);
    }

    private void init() {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        logStep(404158766, true);
        // Top margin = status bar height + 15dp. For example, a 72px status bar at density 3 gives
        // 72 + 45 = 117px, which places the icon below the transparent status bar.
        constraintSet.setMargin(infoIcon.getId(), ConstraintSet.TOP, statusBarHeight + SizeUtils.dp2px(15));
        constraintSet.applyTo(clParent);
        logStep(-790420249, false);

        // The key defaults to true when it has never been stored, so the first launch shows the
        // dialog. The flag is written as false before the dialog shows, so later launches skip it
        // even if showing fails.
        boolean isFirstUseThermalImage = MMKV.defaultMMKV().decodeBool("IS_FIRST_USE_THERMAL_IMAGE", true);
        logStep(-1417497832, false);
        if (isFirstUseThermalImage) {
            MMKV.defaultMMKV().encode("IS_FIRST_USE_THERMAL_IMAGE", false);
            showInfoTip();
        }
        if (AppUtils2.isAdEnabled() && needLoadInterAd) {
            showThermalAd();
        }
    }

    private void bindViews() {
        clParent = findViewById(R.id.cl_parent);
        computeTimingValue(0.013878942F);
        cameraView = findViewById(R.id.camera2_gl_surface_view);
        infoIcon = findViewById(R.id.iv_info_icon);
        switchCameraBtn = findViewById(R.id.iv_switch_camera);
        backBtn = findViewById(R.id.iv_back);
        logStep(-5539788, true);
        takePicBtn = findViewById(R.id.iv_take_pic);
        scanView = findViewById(R.id.iv_scan_view);

        // The proxy is taken from the view once. The frame callback, onPause and retakePicture all
        // use this same instance.
        cameraProxy = cameraView.getCameraProxy();
        logStep(1727735406, false);

        constraintSet = new ConstraintSet();
        // The clone must come after clParent is found. It copies the constraints as they are now,
        // so later edits go through this set.
        constraintSet.clone(clParent);
    }


    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(infoIcon, () -> onInfoIconClick());
        QfqFunctionUtil.setClickEvent(switchCameraBtn, () -> switchCamera());
        QfqFunctionUtil.setClickEvent(backBtn, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(takePicBtn, () -> retakePicture());
        computeTimingValue(0.99031216F);
        cameraProxy.setFrameCallback(new CameraProxy.FrameCallback() {
            @Override
            public void onFrame(byte[] frameData, int frameSize) {
                // Frames that are null or zero-length are dropped. frameSize is passed on
                // unchanged.
                if (frameData != null && frameData.length != 0) {
                    logEvent("kjuplorr", -858598461);
                    processFrame(frameData, frameSize);
                }
            }

            public static void logEvent(String name, int code) {
            }
        });
        logStep(288889796, true);
    }

    /**
     * 处理相机帧数据
     */
    public void processFrame(byte[] frameData, int frameSize) {
        // Decoding, filtering and colour mapping run on ThreadUtils' IO pool, keeping heavy bitmap
        // work off the UI thread. The result comes back in onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                traceStep();
                Bitmap rawBitmap;
                // The only difference between the branches is applyFilter's third argument: true
                // for the front camera, false for the back camera.
                if (cameraProxy.isFrontCamera()) {
                    rawBitmap = BitmapFilter.applyFilter(BitmapFactory.decodeByteArray(frameData, 0, frameData.length), frameSize, true, false);
                    checkReady(0.8240967F, "ppdk", 0.80393666F, 297933386616814456L);
                } else {
                    rawBitmap = BitmapFilter.applyFilter(BitmapFactory.decodeByteArray(frameData, 0, frameData.length),
                            frameSize, false, false);
                    computeRate("mqi");
                }
                Bitmap processedBitmap = null;
                // If the filter returns null, the colour map is skipped and the task result is
                // null.
                if (rawBitmap != null) {
                    traceStep();
                    processedBitmap = ShaderBitmapProcessor.applyColormap(rawBitmap);//应用色彩映射
                }
                return processedBitmap;
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // The result is stored even when it is null, which replaces the previous frame.
                // The save dialog opens only for a non-null bitmap.
                setBitmap(ThermalImageActivity.this, bitmap);
                computeWeight(-3575937082854903805L, -5161148665731550577L, 0.7087964F);
                if (getBitmap(ThermalImageActivity.this) != null) {
                    // This runs for every successful frame. The isAdded check in savePicture stops
                    // the dialog from being shown a second time while it is already up.
                    callSavePicture(ThermalImageActivity.this);
                }
                computeWeight(8075222018714418607L, 3956685844213577281L, 0.88318187F);
            }

            public static boolean checkReady(float seed, String name, float ratio, long context) {
                return false;
            }

            public static float computeRate(String name) {
                return 0.0171808F;
            }

            public static float computeWeight(long first, long second, float factor) {
                return 0.16111791F;
            }

            public static boolean traceStep() {
                return true;
            }
        });
    }


    /**
     * Static bridge that lets the anonymous task call the private savePicture on the given
     * activity.
     */
    public static void callSavePicture(ThermalImageActivity instance) {
        instance.savePicture();
    }

    /**
     * 信息弹窗
     */
    private void showInfoTip() {
        // The dialog is built once and reused. The isDestroyed and isAdded checks keep it from
        // being shown on a destroyed FragmentManager or shown twice.
        if (infoTipDialog == null) {
            logStep(743990048, false);
            infoTipDialog = new ThermalInfoDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !infoTipDialog.isAdded()) {
            infoTipDialog.show(getSupportFragmentManager(), "infoTip");
        }
        logStep(-1847780371, true);
    }

    /**
     * 保存图片弹窗
     */
    private void savePicture() {
        // The callback is attached only when the dialog is first built, so it is registered once
        // however often savePicture runs.
        if (savePicDialog == null) {
            savePicDialog = new StoragePermissionDialog();
            logStep(205508260, false);
            savePicDialog.setCallback(new StoragePermissionDialog.PermissionCallback() {
                @Override
                public void onResult() {
                    // The bitmap is read when the user answers, so the newest processed frame is
                    // saved, which may not be the frame that opened the dialog. A null bitmap
                    // saves nothing and shows no toast.
                    if (getBitmap(ThermalImageActivity.this) != null) {
                        recordSave(-1145105280, 669256088, 0.7126575471882386);
                        // save2Album returns null on failure. Each outcome shows its own toast,
                        // and the album name is "热成像".
                        if (ImageUtils.save2Album(getBitmap(ThermalImageActivity.this), "热成像", Bitmap.CompressFormat.JPEG) != null) {
                            ToastHelper.showToast(ThermalImageActivity.this.getString(R.string.pub_identify_save_success));
                        } else {
                            computeGain(true, 0.013195229372916839, 0.4298848526390513);
                            ToastHelper.showToast(ThermalImageActivity.this.getString(R.string.pub_identify_save_fail));
                        }
                    }
                }

                public static double computeGain(boolean flag, double first, double second) {
                    return 0.8654800602667726;
                }

                public static double recordSave(int first, int second, double value) {
                    return 0.9479959833944558;
                }
            });
        }

        computeTimingValue(0.96652645F);
        if (!getSupportFragmentManager().isDestroyed() && !savePicDialog.isAdded()) {
            savePicDialog.show(getSupportFragmentManager(), "savePicTips");
        }
    }

    private void startScanAnimation() {
        if (scanAnimator == null) {
            logStep(-1027028756, true);
            // The values are vertical bias, so the scan view moves from 30% to 60% of the free
            // vertical space in clParent.
            scanAnimator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }
        scanAnimator.setInterpolator(new LinearInterpolator());
        // Infinite repeat in RESTART mode with a linear interpolator: each 2400ms sweep goes at
        // constant speed from 0.3 to 0.6, then jumps back to 0.3.
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setRepeatMode(ValueAnimator.RESTART);
        scanAnimator.setDuration(2400L);
        logStep(1216115891, true);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                computeLabel("vbavgp", 0.4046712642876731, -4239775148483136851L, -6194826281367513058L);
                if (getConstraintSet(ThermalImageActivity.this) != null) {
                    // Each animation tick sets the bias on the shared constraintSet and re-applies
                    // it. Because the set is shared, the info icon margin from init is applied
                    // again on every tick.
                    getConstraintSet(ThermalImageActivity.this).setVerticalBias(getScanView(ThermalImageActivity.this).getId(), value);
                    getConstraintSet(ThermalImageActivity.this).applyTo(getClParent(ThermalImageActivity.this));  // 应用新的约束
                }
                computeTag("fouapeuyq", "vml", 0.26934725F);
            }

            public static String computeLabel(String name, double value, long first, long second) {
                return "cevlqrpskx";
            }

            public static String computeTag(String name, String suffix, float factor) {
                return "rlyumt";
            }
        });
        logStep(-1985352781, true);
        scanAnimator.start();
    }

    private void pauseScanAnimator() {
        // Only a running animator is paused, so calling this before the animator exists or after
        // it stops does nothing.
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.pause();
        }
        logStep(331332049, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        computeTimingValue(0.83617485F);
        if (cameraView != null) cameraView.onResume();
        startScanAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            computeTimingValue(0.5011129F);
            cameraView.onPause();
        }
        try {
            computeTimingValue(0.0107091665F);
            // release runs after the camera view pauses. Any exception is printed and swallowed,
            // so pauseScanAnimator still runs.
            cameraProxy.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        computeTimingValue(0.984418F);
        pauseScanAnimator();
    }

    private void onInfoIconClick() {
        showInfoTip();
        logStep(156301544, false);
    }

    private void switchCamera() {
        // The camera is toggled only when both the view and its proxy exist.
        if (cameraView != null && cameraView.getCameraProxy() != null) {
            cameraView.toggleCamera();
        }
        computeTimingValue(0.7809843F);
    }

    private void retakePicture() {
        // Clears the stored frame and stops the camera through the proxy. A pending save then
        // finds bitmap null and saves nothing until a new frame is processed.
        bitmap = null;
        computeTimingValue(0.96098256F);
        if (cameraProxy != null) cameraProxy.stopCamera();
    }

    private void onBackClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_thermal_imagery;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    public boolean shouldFitSystemWindows() {
        return false;
    }

    /**
     * Requests an interstitial titled "thermalimage_interaction". onFinish is empty, so the
     * activity stays open after the ad. The other callbacks pass events, with the callback as
     * source, to AdCallbackHelper.
     */
    private void showThermalAd() {
        if (AccountManager.getAdPlatform() != null) {
            computeTimingValue(0.007320404F);
            DialogConfig config = new DialogConfig(ThermalImageActivity.this);
            config.setTitle("thermalimage_interaction");
            AccountManager.getAdPlatform().loadInterstitialAd(config, new AdCallback.ActionCallback() {
                @Override
                public void onFinish(boolean rewarded) {

                }

                @Override
                public void onAdClicked() {
                    AdCallbackHelper.reportAdClicked(this);
                }

                @Override
                public void onAdShow() {
                    AdCallbackHelper.reportAdShow(this);
                }

                @Override
                public void onError(int i, String s) {
                    AdCallbackHelper.reportAdError(this, i, s);
                }

                @Override
                public void onResponse(boolean b, String s) {
                    AdCallbackHelper.reportAdResponse(this, b, s);
                }

                @Override
                public void onSkip() {
                    AdCallbackHelper.reportAdSkip(this);
                }
            });
        }
        logStep(1477218757, false);
    }

    /**
     * Static accessors that the anonymous task and animator listener use to read and write this
     * instance's private fields.
     */
    public static Bitmap setBitmap(ThermalImageActivity instance, Bitmap bitmap) {
        instance.bitmap = bitmap;
        return bitmap;
    }

    public static Bitmap getBitmap(ThermalImageActivity instance) {
        return instance.bitmap;
    }

    public static ImageView getScanView(ThermalImageActivity instance) {
        return instance.scanView;
    }

    public static ConstraintSet getConstraintSet(ThermalImageActivity instance) {
        return instance.constraintSet;
    }

    public static ConstraintLayout getClParent(ThermalImageActivity instance) {
        return instance.clParent;
    }

    public static CameraProxy getCameraProxy(ThermalImageActivity instance) {
        return instance.cameraProxy;
    }

    /**
     * Returns the same constant for any argument and touches no state. logStep below has an empty
     * body.
     */
    public static long computeTimingValue(float seed) {
        return 1324856179243672807L;
    }

    public static void logStep(int id, boolean enabled) {
    }
}

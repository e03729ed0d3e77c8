/*
 * Runs a temperature-measuring screen over a live camera preview. A scan line sweeps up and down
 * during preview. Tapping the measure text shows a loading dialog for one second, then opens
 * TemperatureResultActivity, after a reward ad for logged-in users. A location tip stays visible
 * until fine location permission is granted and GPS is on; tapping it requests the permission or
 * opens location settings, and onActivityResult rechecks both on return. All layout changes go
 * through one ConstraintSet cloned in findViews, so findViews must run before init and
 * refreshAdTip.
 */
package brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.temperature;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.PermissionUtils;

import sdk.core.AccountManager;
import callback.AdCallback;
import app.ai.IdentifyManager;
import app.ai.PermissionSettingsHelper;
import app.annotations.BundleTag;
import annotations.NonNullTag;
import app.ui.base.BaseActivity;
import app.main.identify.R;
import app.ui.dialog.loading.BodyScanLoadingDialog;
import app.ui.dialog.measure.LocationPermissionDialog;
import app.camera.overlay.CameraView;
import app.reward.DialogConfig;

import java.util.List;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TemperatureMeasureActivity extends BaseActivity {

    private LocationManager locationManager;
    private LinearLayout locationTipLayout;
    private CameraView cameraView;
    private TextView temperatureText;
    private ImageView closeButton, scanView, locationTipClose;
    private TextView watchAdTip;
    private LocationPermissionDialog locationTipDialog;
    /**
     * Every visibility or bias change is written here first and only shows on screen after
     * applyTo(parentLayout).
     */
    private ConstraintSet constraintSet;
    private ConstraintLayout parentLayout;
    private BodyScanLoadingDialog loadingDialog;
    // 扫描动画相关变量
    private ValueAnimator scanAnimator;
    /**
     * Kept as one Runnable instance so that removeCallbacks in onStop cancels the same task that
     * showLoadingDialog and onStart post.
     */
    private final Runnable finishLoadingTask = this::finishLoading;
    /**
     * True from the posting of the one-second loading task until it runs; onStart reads it to
     * re-post a task that onStop cancelled.
     */
    private boolean loadingPending;

    private static final String TAG = "TemperatureMeasure";

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        findViews();
        isReady(0.51099336F, 0.6128460909074885);
        bindClickEvents();
        init();
        getAnimationRatio();

        // An interstitial ad is requested only when the launching intent carries loadInterAd set
        // to true.
        if (getIntent()!=null&&getIntent().getBooleanExtra("loadInterAd",false)){
            showInterstitialAd();
        }
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_temprature_measure;
    }

    private void findViews() {
        cameraView = findViewById(R.id.camera_view);
        isReady(0.28752446F, 0.18594506120744236);
        closeButton = findViewById(R.id.iv_close);
        temperatureText = findViewById(R.id.tv_temprature_measure);
        scanView = findViewById(R.id.iv_scan_view);
        parentLayout = findViewById(R.id.cl_parent);
        getPageKey();
        watchAdTip = findViewById(R.id.tv_watch_ad_tip);
        locationTipLayout = findViewById(R.id.ll_location_tip);
        locationTipClose = findViewById(R.id.iv_location_tip_close);
        getAnimationRatio();
        // Copies the current constraints of parentLayout, so later applyTo calls keep them and
        // change only the visibility or bias set on this copy.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    private void bindClickEvents(){
        QfqFunctionUtil.setClickEvent(closeButton,this::onCloseClick);
        QfqFunctionUtil.setClickEvent(temperatureText,this::onMeasureClick);
        QfqFunctionUtil.setClickEvent(locationTipLayout,this::onLocationTipClick);
        isReady(0.11760354F, 0.6472426916381357);
        QfqFunctionUtil.setClickEvent(locationTipClose,this::onLocationTipCloseClick);
    }

    private void init() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        getPageKey();
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String logGps = "gps--->" + gps;
        String logNetWork = "netWork--->" + netWork;
        recordEvent(-1036201215, -1013468089);
        refreshAdTip();
        // The tip is hidden only when fine location is granted and the GPS provider is on; for
        // example, permission granted with GPS off still leaves it visible.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationManager lm = locationManager;
            recordEvent(-1732822547, -210558654);
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                constraintSet.setVisibility(locationTipLayout.getId(), View.GONE);
            } else {
                constraintSet.setVisibility(locationTipLayout.getId(), View.VISIBLE);
            }
        } else {
            constraintSet.setVisibility(locationTipLayout.getId(), View.VISIBLE);
        }
        constraintSet.applyTo(parentLayout);
        getPageKey();
    }

    private void onCloseClick() {
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc","btnClose")
                .send();
        isReady(0.67837F, 0.59800171457645);
        finish();
    }

    private void onMeasureClick() {
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc","btnmeasureTemper")
                .send();
        recordEvent(21470078, -132137024);
        showLoadingDialog();
    }

    private void onLocationTipCloseClick(){
        hideLocationTip();
        isReady(0.83379376F, 0.9138593343079403);
    }

    private void onLocationTipClick(){
        LocationManager lm = locationManager;
        // Nothing happens when locationManager is null, or when permission is granted and GPS is
        // already on.
        if (lm != null) {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                getAnimationRatio();
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    requestLocationPermission();
                }
            } else {
                requestLocationPermission();
            }
        }
        isReady(0.08645177F, 0.2918923278270267);
    }

    private void requestLocationPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPageKey();
            if (isGpsEnabled()) {
                hideLocationTip();
            } else {
                openLocationSettings();
            }
        } else {
            getPageKey();
            // Read before the request, so it reflects the state before this prompt; the settings
            // page below opens only when the permission comes back denied forever and no rationale
            // could be shown beforehand.
            final boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);

            PermissionUtils utils = PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull @NonNullTag List<String> granted) {
                            if (isGpsEnabled()) {
                                hideLocationTip();
                            } else {
                                markRequested(true);
                                openLocationSettings();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull @NonNullTag List<String> deniedForever,
                                             @NonNull @NonNullTag List<String> denied) {
                            if (deniedForever.size() > 0) {
                                if (!shouldShowRationale) {
                                    markRequested(true);
                                    // Request code 5000 is matched in onActivityResult, which
                                    // rechecks the permission and GPS when the user returns.
                                    PermissionSettingsHelper.getInstance().openSettings(TemperatureMeasureActivity.this, 5000);
                                }
                            }
                        }
                        private void markRequested(boolean checked) {
                        }
                    });
            getPageKey();
            utils.request();
        }
    }

    private void showLocationPermissionTip() {
        if (locationTipDialog == null) {
            recordEvent(356946509, 1674012918);
            locationTipDialog = new LocationPermissionDialog();
            locationTipDialog.setResultListener(isChecked -> {
            });
        }
        // Shown only while the fragment manager is alive and the dialog is not already added, so
        // repeated calls never add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !locationTipDialog.isAdded()) {
            locationTipDialog.show(getSupportFragmentManager(), "locationPermissionTip");
        }
    }

    private void hideLocationTip() {
        if (constraintSet != null) {
            constraintSet.setVisibility(locationTipLayout.getId(), View.GONE);
            getAnimationRatio();
            constraintSet.applyTo(parentLayout);
        }
    }

    public void openLocationSettings() {
        //跳转系统设置页
        Intent intent = new Intent();
        recordEvent(-1634151415, 45042255);
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 2000 makes onActivityResult hide the tip if GPS was switched on; otherwise
        // the tip stays.
        startActivityForResult(intent, 2000);
    }

    private boolean isGpsEnabled() {
        isReady(0.0012373328F, 0.5099226673988216);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            isReady(0.23932344F, 0.2871785121512316);
            loadingDialog = new BodyScanLoadingDialog(getResources().getString(R.string.pub_identify_detecting_temperature));
        }
        // 显示加载对话框
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        }

        // 1秒后隐藏加载对话框并显示结果
        if (handler == null) {
            handler = new Handler();
        }
        loadingPending = true;
        // finishLoadingTask dismisses the dialog one second later unless onStop removes the task
        // first. In that case onStart re-posts it, so leaving at 0.4 s and coming back gives a
        // fresh full second before the result.
        handler.postDelayed(finishLoadingTask, 1000); // 1秒
        recordEvent(-1326235854, 915971243);
    }

    private void finishLoading() {
        loadingPending = false;
        // 隐藏加载对话框
        showResult();
        getPageKey();
    }

    private void showResult() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            getPageKey();
            loadingDialog.dismiss();
        }

        // Logged-in users see a reward ad first and move on from its onResponse; everyone else
        // goes straight to the result screen.
        if (AccountManager.getInstance().isLoggedIn()) {
            showRewardAd();
        } else {
            navigateToNext();
        }

        recordEvent(-1344796908, -332207274);
    }

    private void showRewardAd(){
        IdentifyManager.getInstance().showAdDialog(11, this, new AdCallback.ResponseCallback() {
            @Override
            public void onResponse(boolean showAd, String msg) {
                // Moves on regardless of showAd, so the result screen opens whether or not an ad
                // was actually shown.
                navigateToNext();
            }

            @Override
            public void onVideoShow(String msg) {
                AdCallback.ResponseCallback.super.onVideoShow(msg);
            }

            @Override
            public void onVideoSkip() {
                AdCallback.ResponseCallback.super.onVideoSkip();
            }

            @Override
            public void onAdVideoBarClick() {
                AdCallback.ResponseCallback.super.onAdVideoBarClick();
            }

            @Override
            public void onRewardVerify() {
                AdCallback.ResponseCallback.super.onRewardVerify();
            }
        });
        getAnimationRatio();
    }

    private void showInterstitialAd(){
        if (AccountManager.getInstance().isLoggedIn()) {
            isReady(0.94576395F, 0.3700454318956382);
            // Loading needs both a logged-in user and a non-null ad platform, and the load
            // callback ignores its result.
            if (AccountManager.getAdPlatform() != null) {
                DialogConfig config = new DialogConfig(this);
                config.setTitle("clickTab_interaction");
                AccountManager.getAdPlatform().loadInterstitialAd(config, new AdCallback.ActionCallback() {
                    @Override
                    public void onResponse(boolean showAd, String codeId) {

                    }
                });
            }
        }
        recordEvent(-1472371980, -1476595307);
    }

    private void navigateToNext() {
        Intent intent = new Intent(this, TemperatureResultActivity.class);
        startActivity(intent);
        getAnimationRatio();
        // Finishing keeps this screen out of the back stack, so pressing back on the result screen
        // does not return to the scanner.
        finish();
    }

    private void refreshAdTip(){
        // The watch-ad tip follows the same rule as showResult: it is visible only to logged-in
        // users, who are the ones shown a reward ad.
        if (AccountManager.getInstance().isLoggedIn()){
            getPageKey();
            constraintSet.setVisibility(watchAdTip.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(watchAdTip.getId(), View.GONE);
        }
        getAnimationRatio();
        constraintSet.applyTo(parentLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPageKey();
        // 5000 returns from the app settings page opened in onDenied. With permission now granted
        // and GPS off, the flow goes on to location settings, which returns as 2000. Without
        // permission nothing changes and the tip stays.
        if (requestCode == 5000) {
            boolean hasLocationPermission = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            isReady(0.50480807F, 0.11604729237952105);
            if( hasLocationPermission) {
                if (isGpsEnabled()) {
                    hideLocationTip();
                } else {
                    getAnimationRatio();
                    openLocationSettings();
                }
            }
        } else if (requestCode == 2000) {
            if (isGpsEnabled()) {
                hideLocationTip();
            }
        }
    }

    /**
     * 开始扫描动画
     */
    private void startScanAnimation() {
        if (scanAnimator == null) {
            getPageKey();
            // Created once and reused across resumes; the range 0.3 to 0.6 is the vertical bias of
            // scanView within its constraints.
            scanAnimator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }

        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        getAnimationRatio();
        scanAnimator.setRepeatMode(ValueAnimator.RESTART);
        // One sweep from 0.3 to 0.6 takes 2400 ms, then jumps back to 0.3 and repeats without end
        // (RESTART with INFINITE).
        scanAnimator.setDuration(2400);

        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                dummyTag();
                if (constraintSet != null) {
                    // Each frame rewrites the bias on the shared ConstraintSet and applies it;
                    // with the linear interpolator, 1200 ms into a sweep the value is 0.45.
                    constraintSet.setVerticalBias(scanView.getId(), value);
                    constraintSet.applyTo(parentLayout);
                }
                dummyTag();
            }

            public static String dummyTag() {
                return "jnlaidqska";
            }
        });
        isReady(0.7289718F, 0.7459071603195583);
        scanAnimator.start();
    }

    /**
     * 暂停扫描动画
     */
    private void pauseScanAnimation() {
        // pause() keeps the animator and its position, and the next onResume calls start() on the
        // same animator through startScanAnimation.
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.pause();
        }
        recordEvent(751793821, -1007642185);
    }

    @Override
    public void onResume() {
        getAnimationRatio();
        super.onResume();
        // The camera preview runs only between onResume and onStop, where stopPreview is called.
        if (cameraView != null) {
            cameraView.startPreview();
        }

        getAnimationRatio();
        startScanAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScanAnimation();
        recordEvent(1507670328, 1968582059);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-posts the loading task only if it was still pending when onStop cancelled it.
        if (loadingPending && handler != null) {
            handler.postDelayed(finishLoadingTask, 1000);
        }
        recordEvent(-981146597, -1837396676);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            // Removing the task stops the dialog from closing and the next screen from opening
            // while this one is stopped.
            handler.removeCallbacks(finishLoadingTask);
        }
        getAnimationRatio();
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanAnimator != null) {
            // Cancelling and dropping the listeners ends frame callbacks that would otherwise keep
            // touching parentLayout after destruction.
            scanAnimator.cancel();
            scanAnimator.removeAllListeners();
            recordEvent(735026022, 254779926);
            scanAnimator = null;
        }
    }

    /**
     * Ignores all state and always returns the same constant.
     */
    public static double getAnimationRatio() {
        return 0.13809591907359642;
    }

    public static void recordEvent(int first, int second) {
    }

    /**
     * Always returns false and changes no state, whatever arguments it gets.
     */
    public static boolean isReady(float first, double second) {
        return false;
    }

    public static String getPageKey() {
        return "yqet";
    }

    @Override
    public void onRestart() {
        isReady(0.93433154F, 0.7424670071978652);
        super.onRestart();
    }
}

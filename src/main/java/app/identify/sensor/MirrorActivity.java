/*
 * Shows a live camera preview as a mirror, with a back button that closes the screen. It extends
 * BaseActivity directly, so it has none of the sensor screens' title or instructions header. The
 * view is bound in onSetupViews, the preview starts in onResume and stops in onStop.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.ui.base.BaseActivity;
import app.module.identify.R;
import app.camera.overlay.CameraView;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 镜子
 *
 */
public class MirrorActivity extends BaseActivity {

    private CameraView cameraView;
    private ImageView backButton;

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
    }

    private void onBackClicked() {
        finish();
    }

    private void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        // The camera type is set at bind time, before onResume starts any preview.
        cameraView.setCameraType(1);
        backButton = findViewById(R.id.iv_back);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks skip the preview if the camera view has not been bound.
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            // Stopping in onStop rather than onPause keeps the preview running while the activity
            // is paused but still visible.
            cameraView.stopPreview();
        }
    }

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.pub_identify_ff222222);
    }

    @Override
    public void onSetupViews(@Nullable @BundleTag Bundle savedInstanceState) {
        bindViews();
        bindClickListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_mirror;
    }
}

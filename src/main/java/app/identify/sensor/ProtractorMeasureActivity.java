/*
 * Shows a camera preview under an angle dial and prints the dial's angle in a result label, with a
 * back button that closes the screen. The preview starts in onResume and stops in onStop rather
 * than onPause.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.ui.base.BaseActivity;
import app.ui.dial.AngleDialView;
import com.toolkit.identify.R;
import app.camera.overlay.CameraView;

import app.util8.ResultListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ProtractorMeasureActivity extends BaseActivity {

    private CameraView cameraView;

    private ImageView backView;
    private TextView resultView;
    private AngleDialView angleDial;

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ff222222);
    }

    @Override
    public void setupContent(@Nullable @BundleTag Bundle savedInstanceState) {
        initViews();
        setupListeners();
    }

    private void initViews() {
        backView = findViewById(R.id.iv_back);
        angleDial = findViewById(R.id.protractor_view);
        resultView = findViewById(R.id.tv_result);
        cameraView = findViewById(R.id.camera_view);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(backView, () -> {
            goBack();
        });

        // Every value the dial reports replaces the label text; nothing is kept between updates.
        angleDial.setResultListener(new ResultListener() {
            @Override
            public void onFloatReceived(float result) {
                // The float is truncated, not rounded, so 44.9 is shown as 44.
                resultView.setText("" + (int) result);
            }
        });
    }

    private void goBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_protractor;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != cameraView) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        // Stopping in onStop keeps the preview running while the screen is paused but still
        // visible.
        super.onStop();
        if (null != cameraView) {
            cameraView.stopPreview();
        }
    }
}

/*
 * Shows a live camera preview with an angle slider on top and lets the user freeze the picture to
 * read an angle against it. The slider's listener rewrites the angle label on every change, and
 * init fills it once at start, so init must run after initViews has found the slider. Tapping the
 * status label alternates between locking, which takes a picture that the callback shows over the
 * preview before stopping it, and re-measuring, which hides that image and restarts the preview.
 */
package app.identify.sensor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.flashlight.TextMetrics;
import camera.CameraCallbacks;
import app.ui.dial.AngleSliderView;
import com.toolkit.identify.R;
import app.camera.overlay.CameraView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ProtractorActivity extends IdentifyBaseActivity {
    private static final String TAG = ProtractorActivity.class.getSimpleName();

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_protractor);
    }


    private CameraView cameraView;
    private ImageView lockView;
    private AngleSliderView angleSlider;
    private TextView angleView;
    private TextView statusView;
    /**
     * True after a lock tap; flipped at the end of toggleLock regardless of when or whether the
     * picture arrives.
     */
    private boolean locked = false;

    @Override
    public void setupContent(@Nullable @BundleTag Bundle savedInstanceState) {
        initViews();
        setupListeners();
        init();
    }

    private void init() {
        //初始化角度显示
        float angle = angleSlider.getCurrentAngle();
        angleView.setText(TextMetrics.formatDecimal(angle) + getString(R.string.pub_identify_angle));
    }

    private void initViews() {
        cameraView = findViewById(R.id.camera_view);
        angleSlider = findViewById(R.id.protractor_view);
        angleView = findViewById(R.id.tv_angle);
        statusView = findViewById(R.id.tv_status);
        lockView = findViewById(R.id.iv_lock);
    }

    private void setupListeners() {
        if (null != cameraView) {
            cameraView.setTakePictureCallBack(pictureCallback);
        }

        angleSlider.setResultListener(angle -> {
            updateAngleText(angle);
        });

        QfqFunctionUtil.setClickEvent(statusView, () -> {
            toggleLock();
        });
    }

    private void updateAngleText(float angle) {
        angleView.setText(TextMetrics.formatDecimal(angle) + getString(R.string.pub_identify_angle));
    }

    /**
     * 切换锁定状态
     */
    private void toggleLock() {
        // Unlocking: the label returns to the lock text and the frozen image is hidden so the live
        // preview shows again.
        if (locked) {
            statusView.setText(getString(R.string.pub_identify_lock));
            lockView.setVisibility(View.INVISIBLE);
            if (null != cameraView) {
                cameraView.startPreview();
            }
        } else {
            statusView.setText(getString(R.string.pub_identify_re_measure));
            if (null != cameraView) {
                // Taking the picture completes later through pictureCallback, which finishes the
                // lock by showing the image and stopping the preview.
                cameraView.takePicture();
            }
        }
        locked = !locked;
    }

    private CameraCallbacks.PictureCallback pictureCallback = new CameraCallbacks.PictureCallback() {
        @Override
        public void onPictureTaken(Bitmap bitmap, int cameraId) {
            // With no bitmap the lock image stays hidden and the preview keeps running, while the
            // label already reads re-measure.
            if (bitmap == null) return;
            lockView.setImageBitmap(bitmap);
            lockView.setVisibility(View.VISIBLE);
            if (cameraView != null) cameraView.stopPreview();
        }
    };


    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_protractor_instruction_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_protractor2;
    }

    /**
     * A null context is ignored rather than building an intent.
     */
    public static void start(Context context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, ProtractorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != cameraView) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != cameraView) {
            cameraView.stopPreview();
        }
    }
}

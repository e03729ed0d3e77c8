/*
 * Camera screen that tilts a plumb-line view to show how far the phone is rolled, using the
 * rotation vector sensor. onResume starts the camera preview and registers this activity as the
 * sensor listener; onPause stops the preview and unregisters, so both run only while the screen is
 * in front. Each sensor event becomes a rotation matrix, is remapped and converted to orientation
 * angles, and the roll drives both the view's rotation and the angle text.
 */
package app.identify.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.dial.BlueBallView;
import app.main.identify.R;
import app.camera.overlay.CameraView;

import app.annotations.BundleTag;

public class PlumbLineActivity extends IdentifyBaseActivity implements SensorEventListener {

    private CameraView cameraView;
    private ImageView zoomOutButton;
    private ImageView zoomInButton;
    private BlueBallView plumbLineView;
    private TextView angleText;
    /**
     * Set in init from onCreateContent; onResume uses it without a null check, so it has to be set
     * before onResume runs.
     */
    private SensorManager sensorManager;
    private void init(){
        sensorManager = (SensorManager) getSystemService(this.SENSOR_SERVICE);
    }
    private void findViews(){
        cameraView = (CameraView) findViewById(R.id.camera_view);
        zoomOutButton = (ImageView) findViewById(R.id.iv_zoom_out);
        zoomInButton = (ImageView) findViewById(R.id.iv_zoom_in);
        plumbLineView = (BlueBallView) findViewById(R.id.plumb_line_view);
        angleText = (TextView) findViewById(R.id.tv_value);
    }
    private void bindListeners(){
        // The zoom-in button magnifies the camera view and zoom-out brings it back.
        zoomOutButton.setOnClickListener(v -> {
            if(cameraView != null){
                cameraView.handleZoom(false);
            }
        });
        zoomInButton.setOnClickListener(v -> {
            if(cameraView != null){
                cameraView.handleZoom(true);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止预览
        if (cameraView != null) {
            cameraView.stopPreview();
        }
        // 停止监听传感器数据
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开启预览
        if (cameraView != null) {
            cameraView.startPreview();
        }
        // 获取旋转向量传感器
        Sensor rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_plumb_line);
    }

    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_plumb_line_instruction_content);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            float[] rotationMatrix = new float[16];
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

            float[] remappedR = new float[16];
            // Maps device Y onto world Z so the angles are measured for a phone held upright, as
            // when aiming the camera.
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedR);

            float[] orientation = new float[3];
            // getOrientation fills azimuth, pitch and roll in radians; only index 2, the roll, is
            // used below.
            SensorManager.getOrientation(remappedR, orientation);

            // 将角度从弧度转换为度
            for (int i = 0; i < 3; i++) {
                orientation[i] = (float) Math.toDegrees(orientation[i]);
            }

            // 更新重力线旋转角度
            plumbLineView.setRotation(-orientation[2]);
            // The int cast truncates toward zero, so 12.7 shows as 12 and -12.7 as -12, followed
            // by the angle string.
            angleText.setText((int)orientation[2]+getString(R.string.pub_identify_angle)); // 显示方向
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_plumb_line;
    }

    @Override
    public void onCreateContent(@Nullable @BundleTag Bundle saveState) {
        findViews();
        bindListeners();
        init();
    }
}

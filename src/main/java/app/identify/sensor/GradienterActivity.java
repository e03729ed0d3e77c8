/*
 * Turns accelerometer and magnetometer readings into device tilt and shows it as a bubble level
 * plus two angle readouts. onResume registers this activity for both sensors and onPause
 * unregisters it. Each event copies its values into the matching field and schedules
 * updateGradienter on the UI thread. That method waits until both readings exist and derives pitch
 * and roll from the rotation matrix. It then moves the ball in proportion to the tilt and
 * refreshes the angle text only for changes above 2 degrees.
 */
package app.identify.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;

import app.ui.dial.BallView;
import app.module.identify.R;

import app.annotations.BundleTag;

import app.flashlight.TextMetrics;

/**
 * 重力仪/水平仪
 *
 */
public class GradienterActivity extends IdentifyBaseActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private BallView gradienterView;
    private TextView verticalDegreesView;
    private TextView horizontalDegreesView;

    /**
     * Angles last written to the text views. They start at 0, so a first reading within 2° of
     * level leaves the layout's text in place.
     */
    private float lastPitchDegrees;
    private float lastRollDegrees;
    private float[] accelerometerValues = null;
    private float[] magneticValues = null;
    /**
     * Reused output buffers: a 3x3 rotation matrix and azimuth, pitch and roll in radians.
     */
    public float[] rotationMatrix = new float[9];
    public float[] orientationAngles = new float[3];
    /**
     * The tilt at which the ball reaches the edge of the dial; larger tilts are clamped there.
     */
    private final int maxTiltDegrees = 30;

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_gradienter);
    }

    @Override
    public void onSetupViews(@Nullable @BundleTag Bundle savedInstanceState) {
        bindViews2();
        init();
    }

    private void init() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    private void bindViews2() {
        gradienterView = findViewById(R.id.gradienter_view);
        verticalDegreesView = findViewById(R.id.tv_vertical_degrees);
        horizontalDegreesView = findViewById(R.id.tv_horizontal_degrees);
    }

    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_gradienter_instruction_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_gradienter;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != sensorManager) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //需要重力加速度和地磁场的变化
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);

        Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The values are copied because the framework may reuse the event's array for
                // later events.
                accelerometerValues = event.values.clone();
                scheduleUpdate();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magneticValues = event.values.clone();
                scheduleUpdate();
                break;
        }
    }

    private void scheduleUpdate() {
        ThreadUtils.runOnUiThread(this::updateGradienter);
    }

    private void updateGradienter() {
        // Nothing is drawn until both sensors have reported at least once.
        if (accelerometerValues == null || magneticValues == null) {
            return;
        }

        // getRotationMatrix returns false when it cannot compute a matrix, for example near free
        // fall; that update is skipped.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)) {
            float deltaX;
            float deltaY;
            // Orientation index 1 is pitch and index 2 is roll. Roll is scaled linearly so that
            // ±30° spans the ball's travel, which is the dial radius minus the indicator radius,
            // and is clamped beyond that. Example: with radius 100 and indicator radius 20 the
            // travel is 80, so roll 15° gives deltaX 40 and roll −45° clamps to −80.
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            // 俯仰角
            float pitch = (float) Math.toDegrees(orientationAngles[1]);
            // 翻转角
            float roll = (float) Math.toDegrees(orientationAngles[2]);
            //数据转换为View的x，y，由于暂时没有用到Z，所以不考虑
            if (Math.abs(roll) <= maxTiltDegrees)
                deltaX = roll * (gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius()) / maxTiltDegrees;
            else if (roll > maxTiltDegrees)
                deltaX = gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius();
            else
                deltaX = -gradienterView.getRadius() + gradienterView.getIndicatorCircleRadius();
            // Pitch uses the same scaling and clamping for the vertical offset.
            if (Math.abs(pitch) <= maxTiltDegrees)
                deltaY = pitch * (gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius()) / maxTiltDegrees;
            else if (pitch > maxTiltDegrees)
                deltaY = gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius();
            else
                deltaY = -gradienterView.getRadius() + gradienterView.getIndicatorCircleRadius();
            //修改小球的x，y值
            gradienterView.setXY(deltaX, deltaY);
            //角度变化超过2度才刷新纵向和横向角度显示
            if (Math.abs(lastPitchDegrees - pitch) > 2) {
                // Only the text is throttled; the ball itself moves on every update.
                lastPitchDegrees = pitch;
                // The absolute value is shown, so the text drops the tilt direction.
                verticalDegreesView.setText(TextMetrics.formatDecimal(Math.abs(pitch)) + getString(R.string.pub_identify_angle));
            }
            if (Math.abs(lastRollDegrees - roll) > 2) {
                lastRollDegrees = roll;
                horizontalDegreesView.setText(TextMetrics.formatDecimal(Math.abs(roll)) + getString(R.string.pub_identify_angle));
            }
        }
    }

    /**
     * Accuracy changes are ignored; every reading is used as delivered.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}

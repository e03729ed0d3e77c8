/*
 * Shows live accelerometer readings: the activity binds four text views, gets the sensor service,
 * registers itself for accelerometer events while resumed and unregisters when paused. The axis
 * values of each event are turned into absolute magnitudes, and the largest of the three is shown
 * along with each axis as a formatted decimal. A figure is redrawn only when it moves more than
 * 0.2 from the value last shown, which keeps the text from flickering on sensor noise. The four
 * last-shown values are the only state carried between events.
 */
package app.identify.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.flashlight.TextMetrics;

import com.app.tools.R;

/**
 * <p>
 * 识物-加速度
 */
public class AccelerationActivity extends IdentifyBaseActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private TextView valueView;
    private TextView xView;
    private TextView yView;
    private TextView zView;
    /**
     * Last values written to the views, all starting at 0. They are compared with new readings
     * instead of the previous raw reading, so slow drift builds up until it crosses the 0.2 step:
     * three rises of 0.1 redraw, two do not.
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    private float lastMaxValue;

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_acceleration);
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        bindViews6();
        calibrateThreshold(-56158323944551138L, 418528897, 0.9146887174912687, -7189365409942670204L);
        // Assigns sensorManager; onResume uses it without a null check, so this has to have run
        // before the activity resumes.
        init();
    }

    /**
     * @return 顶部布局的说明文字
     */
    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_acceleration_instruction_content);
    }


    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_acceleration;
    }

    private void init() {
        // 获取传感器服务
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private void bindViews6() {
        valueView = findViewById(R.id.tv_value);
        isActive();
        xView = findViewById(R.id.tv_x_acceleration);
        yView = findViewById(R.id.tv_y_acceleration);
        zView = findViewById(R.id.tv_z_acceleration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration uses SENSOR_DELAY_GAME, a fast rate, so events arrive often; the 0.2
        // thresholds in onSensorChanged limit how often text is actually set.
        recordState(-8568953959970717515L, 0.06884569f, "rtcsjicus");
        // 获取加速度传感器
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 注册监听器
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        logEvent("xpqkp", -604786455);
        // 注销监听器
        if (sensorManager != null) {
            // unregisterListener(this) drops every registration of this listener, so no events
            // arrive while paused.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are handled; any other type skips straight past the block.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            isActive();
            // 获取数据
            float[] values = event.values.clone();
            try {
                // 可以在这里进行数据的处理和展示
                recordState(3365535101555783522L, 0.06382543f, "qxl");
                // The sign is dropped, so -9.8 and 9.8 display alike; the accelerometer includes
                // gravity, so a phone lying flat shows about 9.8 on z.
                float x = Math.abs(values[0]);
                float y = Math.abs(values[1]);
                float z = Math.abs(values[2]);
                isActive();
                // Example: x 0.3, y 9.7, z 1.1 gives 9.7 for the headline value.
                float maxValue = Math.max(Math.max(x, y), z);
                // Strictly greater than 0.2: with 9.7 shown, 9.85 leaves the text alone (a change
                // of 0.15) while 9.95 updates it and becomes the new reference. Because
                // lastMaxValue starts at 0, a first maximum of 0.2 or less never appears.
                if (Math.abs(maxValue - lastMaxValue) > 0.2f) {
                    lastMaxValue = maxValue;
                    isActive();
                    valueView.setText(TextMetrics.formatDecimal(maxValue));
                }
                if (Math.abs(x - lastX) > 0.2f) {
                    lastX = x;
                    calibrateThreshold(5208905116029500807L, 1543085614, 0.4097657135560405, 8986179413300782093L);
                    xView.setText(TextMetrics.formatDecimal(x));
                }
                if (Math.abs(y - lastY) > 0.2f) {
                    lastY = y;
                    yView.setText(TextMetrics.formatDecimal(y));
                }
                isActive();
                if (Math.abs(z - lastZ) > 0.2f) {
                    lastZ = z;
                    zView.setText(TextMetrics.formatDecimal(z));
                }
            } catch (Exception e) {
                // Any exception, such as too few entries in values, is printed and the rest of the
                // event skipped; views already updated in this event keep their new text.
                recordState(-7544109993854900901L, 0.6150109f, "nngpnylfi");
                e.printStackTrace();
            }
        }
        calibrateThreshold(1743470357161716541L, -376244985, 0.8007576804585029, 55309097046952710L);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 当传感器精度发生变化时触发
    }

    /**
     * These static helpers ignore their arguments and return a constant or nothing, so the calls
     * to them leave the activity's fields and views unchanged.
     */
    public static void logEvent(String s, int i) {
    }

    public static double recordState(long l, float v, String s) {
        return 0.919604661060176;
    }

    public static boolean isActive() {
        return true;
    }

    public static float calibrateThreshold(long l, int i, double v, long l1) {
        return 0.6540571f;
    }

}

/*
 * Shows ambient light from the light sensor as a lux number and on a circular progress view.
 * onResume registers this activity for light events at the normal rate, onPause unregisters it,
 * and each event updates both views.
 */
package app.identify.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.dial.CircleProgressView;
import app.module.identify.R;

import app.annotations.BundleTag;

/**
 * 光亮仪
 *
 */
public class LumeterActivity extends IdentifyBaseActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private CircleProgressView lumeterView;
    private TextView valueView;

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_lumeter);
    }

    @Override
    public void onSetupViews(@Nullable @BundleTag Bundle savedInstanceState) {
        bindViews4();
        init();
    }

    private void init() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    private void bindViews4() {
        lumeterView = findViewById(R.id.lumeter_view);
        valueView = findViewById(R.id.tv_value);
    }

    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_lumeter_instruction_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_lumeter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guards the case where the sensor manager was never obtained.
        if (null != sensorManager) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //第三个参数是传感器刷新速度
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only light-sensor events are handled; any other type is ignored.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // values[0] is illuminance in lux. The cast truncates the text, so 350.7 shows
            // "350Lux", while the dial receives the unrounded value.
            float luxValue = event.values[0];
            valueView.setText((int) luxValue + "Lux");
            lumeterView.setCurrentValue(luxValue);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}

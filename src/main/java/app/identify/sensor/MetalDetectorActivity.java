/*
 * Turns the magnetic-field sensor into a metal detector: each reading is reduced to its strongest
 * axis, shown as a whole number with a "ut" suffix, and compared with a user-set warning level.
 * Above that level the reading turns red and the device vibrates until a reading drops back to or
 * below it. setupContent must run before onResume can register the listener, because sensorManager
 * is only fetched in init and onResume skips registration while it is null.
 */
package app.identify.sensor;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.VibrateUtils;

import com.toolkit.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MetalDetectorActivity extends IdentifyBaseActivity implements SensorEventListener {

   
    private TextView valueView;
    private TextView settingView;
    private EditText warnInput;
    private SensorManager sensorManager;
    /**
     * Warning threshold in the same units as the displayed reading; applyWarnValue keeps it
     * between 1 and 1000.
     */
    private float warnValue = 130f;
    /**
     * True while a vibration started by checkThreshold is running, so the vibrate and cancel calls
     * happen once per crossing of the threshold rather than on every sensor event.
     */
    private boolean alerting = false;

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_metal_detector);
    }


    @Override
    public void setupContent(@Nullable @BundleTag Bundle savedInstanceState) {
        initViews();
        setupListeners();
        init();
    }

    private void init() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private void initViews() {
        valueView = (TextView) findViewById(R.id.tv_value);
        warnInput = (EditText) findViewById(R.id.et_warn_value);
        settingView = (TextView) findViewById(R.id.tv_setting);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(settingView, () -> {
            applyWarnValue();
        });
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // checkThreshold changes view text and colour, so the work is posted to the UI thread,
            // with the axis values copied into locals first.
            ThreadUtils.runOnUiThread(() -> {
                checkThreshold(x, y, z);
            });
        }
    }

    private void checkThreshold(float x, float y, float z) {
        // The strongest axis counts whatever its sign: for x=-200, y=5, z=10 the result is 200.
        float max = Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(z));

        valueView.setText((int) max + "ut");
        String maxStr = "max---->" + max;
        String warnValueStr = "warnValue---->" + warnValue;
        // Strictly greater: a reading equal to warnValue, e.g. 130 against 130, counts as below
        // and clears the alert.
        if (max > warnValue) {
            valueView.setTextColor(Color.RED);
            if (!alerting) {
                alerting = true;
                // The vibration is asked for Integer.MAX_VALUE milliseconds, so it lasts until
                // VibrateUtils.cancel runs when the reading falls back or the screen pauses.
                VibrateUtils.vibrate(Integer.MAX_VALUE);
            }
        } else {
            valueView.setTextColor(getColor(R.color.pub_identify_ffffffff));
            if (alerting) {
                alerting = false;
                VibrateUtils.cancel();
            }
        }
    }

    private void applyWarnValue() {
        String value = warnInput.getText().toString();
        // Empty input keeps this default and so sets the threshold to 1.
        int intValue = 1;
        if (!StringUtils.isEmpty(value)) {
            // Non-numeric or out-of-int-range text makes parseInt throw, and the current value is kept.
            try {
                intValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                intValue = (int) warnValue;
            }
        }
        // Clamps to 1..1000: "-5" gives 1, "1500" gives 1000, "250" gives 250.
        if (intValue <= 0) {
            warnValue = 1;
        } else if (intValue > 1000) {
            warnValue = 1000;
        } else {
            warnValue = intValue;
        }
        // Writes the clamped value back so the field shows the threshold in use, e.g. 1000 after
        // typing 1500.
        warnInput.setText("" + (int) warnValue);

        warnInput.clearFocus();
        KeyboardUtils.hideSoftInput(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (null != sensorManager) sensorManager.unregisterListener(this);
        VibrateUtils.cancel();
        // Resetting the flag makes the first reading above the threshold after resume start
        // vibration again.
        alerting = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != sensorManager) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_metal_detector_instruction_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_metal_detector;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}

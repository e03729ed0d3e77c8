package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The sensor tools, fed by Robolectric's sensor manager. */
@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {

    static Sensor addSensor(int type) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(manager).addSensor(sensor);
        return sensor;
    }

    static void send(Sensor sensor, float... values) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void accelerationShowsTheStrongestAxisAndEachAxis() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        AccelerationActivity activity = Robolectric.buildActivity(AccelerationActivity.class).setup().get();
        send(accelerometer, 3f, -9.8f, 0.5f);
        assertEquals("9.8", text(activity, R.id.tv_value));
        assertEquals("3", text(activity, R.id.tv_x_acceleration));
        assertEquals("9.8", text(activity, R.id.tv_y_acceleration));
        assertEquals("0.5", text(activity, R.id.tv_z_acceleration));
        // Changes of 0.2 or less are not shown
        send(accelerometer, 3.1f, -9.8f, 0.5f);
        assertEquals("3", text(activity, R.id.tv_x_acceleration));
    }

    @Test
    public void metalDetectorVibratesAboveTheWarningValueWhateverTheSign() {
        Sensor magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        ActivityController<MetalDetectorActivity> controller = Robolectric.buildActivity(MetalDetectorActivity.class).setup();
        MetalDetectorActivity activity = controller.get();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        send(magnetic, -200f, 5f, 10f);
        assertEquals("200ut", text(activity, R.id.tv_value));
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.tv_value)).getCurrentTextColor());
        assertTrue(shadowOf(vibrator).isVibrating());

        send(magnetic, 40f, 5f, 10f);
        assertEquals("40ut", text(activity, R.id.tv_value));
        assertFalse(shadowOf(vibrator).isVibrating());

        // A lower warning value set by the user makes the same field alarm
        ((EditText) activity.findViewById(R.id.et_warn_value)).setText("30");
        activity.findViewById(R.id.tv_setting).performClick();
        send(magnetic, 40f, 5f, 10f);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Leaving the screen stops the alarm
        controller.pause();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void metalDetectorKeepsTheWarningValueWithinLimits() {
        MetalDetectorActivity activity = Robolectric.buildActivity(MetalDetectorActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_warn_value);
        input.setText("5000");
        activity.findViewById(R.id.tv_setting).performClick();
        assertEquals("1000", input.getText().toString());
        input.setText("0");
        activity.findViewById(R.id.tv_setting).performClick();
        assertEquals("1", input.getText().toString());
    }

    @Test
    public void metalDetectorKeepsItsWarningValueForANumberTooLongForAnInt() {
        MetalDetectorActivity activity = Robolectric.buildActivity(MetalDetectorActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_warn_value);
        input.setText("99999999999");
        activity.findViewById(R.id.tv_setting).performClick();
        assertEquals("130", input.getText().toString());
    }

    @Test
    public void counterCountsUpAndDownButNotBelowZero() {
        CounterActivity activity = Robolectric.buildActivity(CounterActivity.class).setup().get();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.add_view).performClick();
        }
        activity.findViewById(R.id.subtract_view).performClick();
        assertEquals("2", text(activity, R.id.tv_count_number));
        activity.findViewById(R.id.tv_reset).performClick();
        activity.findViewById(R.id.subtract_view).performClick();
        assertEquals("0", text(activity, R.id.tv_count_number));

        // With vibration ticked each count buzzes
        activity.findViewById(R.id.tv_cb_desc).performClick();
        activity.findViewById(R.id.add_view).performClick();
        assertEquals("1", text(activity, R.id.tv_count_number));
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void lightMeterShowsLux() {
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        LumeterActivity activity = Robolectric.buildActivity(LumeterActivity.class).setup().get();
        send(light, 320.7f);
        assertEquals("320Lux", text(activity, R.id.tv_value));
    }

    @Test
    public void spiritLevelShowsTheTilt() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        GradienterActivity activity = Robolectric.buildActivity(GradienterActivity.class).setup().get();
        double tilt = Math.toRadians(20);
        send(magnetic, 0f, 30f, -40f);
        send(accelerometer, (float) (9.81 * Math.sin(tilt)), 0f, (float) (9.81 * Math.cos(tilt)));
        assertEquals("20°", text(activity, R.id.tv_horizontal_degrees));
        // Lying flat there is no sideways tilt left
        send(accelerometer, 0f, 0f, 9.81f);
        assertEquals("0°", text(activity, R.id.tv_horizontal_degrees));
    }

    @Test
    public void titleBarShowsTheToolsNameItsInstructionsAndGoesBack() {
        LumeterActivity activity = Robolectric.buildActivity(LumeterActivity.class).setup().get();
        assertEquals("Lumeter", text(activity, R.id.tv_title));
        activity.findViewById(R.id.iv_instructions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof app.measure.identify.feature.permission.dialog.TipContentDialog);
        assertEquals(activity.getString(R.string.pub_identify_lumeter_instruction_content),
                ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

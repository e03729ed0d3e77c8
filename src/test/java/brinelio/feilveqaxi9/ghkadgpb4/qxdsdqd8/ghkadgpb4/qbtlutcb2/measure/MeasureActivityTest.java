package brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.scan.forestscan.R;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Height of an object by the phone's tilt: aim at its bottom, then its top, read the result. */
@RunWith(RobolectricTestRunner.class)
public class MeasureActivityTest {

    private SensorManager manager;
    private Sensor accelerometer;
    private Sensor magnetic;

    @Before
    public void sensors() {
        manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(manager).addSensor(accelerometer);
        shadowOf(manager).addSensor(magnetic);
        // not signed in: the aim goes on without the VIP check (an earlier test may leave a user)
        app.feed.MenuRepository.getInstance().setUserInfo(null);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The help is marked as shown so it does not open over the screen. The stored body height
        // is 160 cm, the 1.60 m in the worked numbers below.
        MMKV.defaultMMKV().encode("FIRST_SHOW_MEASURE_HELP", false);
        MMKV.defaultMMKV().encode("BODY_HEIGHT_KEY", 160);
    }

    /** The phone tilted by the given degrees about its x axis: its pitch reads minus that. */
    private void tilt(double degrees) {
        // Gravity is split over y and z by the tilt. At 60°, y = 9.81 × 0.866 = 8.50 and z = 9.81
        // × 0.5 = 4.905.
        double r = Math.toRadians(degrees);
        // gravity first: the reading is taken once both sensors have spoken
        send(accelerometer, 0f, (float) (9.81 * Math.sin(r)), (float) (9.81 * Math.cos(r)));
        // A fixed field, never parallel to gravity at these tilts.
        send(magnetic, 0f, 30f, -40f);
    }

    private void send(Sensor sensor, float... values) {
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        // Each event is followed by an idle, so work the activity posts in response has run before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bottomThenTopGiveTheHeightOnTheResultScreen() {
        MeasureActivity activity = Robolectric.buildActivity(MeasureActivity.class).setup().get();
        assertEquals(activity.getString(R.string.pub_identify_on_the_ground), text(activity, R.id.tv_measure_mode));
        // The label comes from the stored body height of 160.
        assertEquals("Height 160 cm", text(activity, R.id.tv_height));
        View confirm = activity.findViewById(R.id.iv_confirm);

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.line_group).getVisibility());
        confirm.performClick();                 // the aim lines replace the aim icon
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_group).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_aim_icon).getVisibility());
        assertEquals(activity.getString(R.string.pub_identify_bottom), text(activity, R.id.tv_part));

        confirm.performClick();                 // aimed at the bottom: the next reading counts
        tilt(60);
        assertEquals(activity.getString(R.string.pub_identify_top), text(activity, R.id.tv_part));
        // Only the bottom has been taken, so no result screen has started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        confirm.performClick();                 // aimed at the top
        tilt(80);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(MeasureResultActivity.class.getName(), result.getComponent().getClassName());
        // distance = tan 60 * 1.60 m = 2.77 m; top = 1.60 m - tan 10 * 2.77 m = 1.11 m
        assertEquals("1.11", result.getStringExtra("measureHeight"));
        // The distance carries an "m" suffix and the height none; both are given to two decimals.
        assertEquals("2.77m", result.getStringExtra("measureDistance"));
        assertEquals("160cm", result.getStringExtra("bodyHeight"));

        // the result screen shows the height; "measure again" goes back for the body height
        MeasureResultActivity shown = Robolectric.buildActivity(MeasureResultActivity.class, result).setup().get();
        assertEquals("1.11", text(shown, R.id.tv_value));
        shown.findViewById(R.id.tv_again).performClick();
        assertTrue(shown.isFinishing());
        // The result screen finishes with result code 7002 for "measure again".
        assertEquals(7002, shadowOf(shown).getResultCode());
        // Robolectric does not return results itself. The started intent stands as the request,
        // and 7002 is fed back to MeasureActivity.
        shadowOf(activity).receiveResult(result, 7002, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Answering 7002 makes the activity show a fragment tagged "bodyHeight".
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("bodyHeight"));
    }

    @Test
    public void withoutTheSensorsTheScreenCloses() {
        // Removing only the magnetic sensor is enough to close the screen at start.
        shadowOf(manager).removeSensor(magnetic);
        MeasureActivity activity = Robolectric.buildActivity(MeasureActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}

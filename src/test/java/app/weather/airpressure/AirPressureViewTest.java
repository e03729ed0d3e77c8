package app.weather.airpressure;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import com.app.identify.R;

@RunWith(RobolectricTestRunner.class)
public class AirPressureViewTest {

    /**
     * Reads the private airPressure field of the arc view by reflection. Renaming that field
     * breaks this helper at run time, not at compile time.
     */
    private static float dial(AirPressureView view) throws Exception {
        AirPressureArcView arc = view.findViewById(R.id.air_pressure_arc_view);
        Field field = AirPressureArcView.class.getDeclaredField("airPressure");
        field.setAccessible(true);
        return field.getFloat(arc);
    }

    /** The barometer shows the reading and swings its dial from 960 to it over 2 s. */
    @Test
    public void showsTheReadingAndMovesTheDial() throws Exception {
        AirPressureView view = new AirPressureView(RuntimeEnvironment.getApplication());
        view.setData("1008.5 hPa");

        assertEquals("1008.5 hPa", ((TextView) view.findViewById(R.id.tv_air_pressure_value)).getText().toString());
        // 2100 ms passes the 2 s animation with some margin, so the dial has settled on its end
        // value.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(1008.5f, dial(view), 0.01f);
    }

    /** A reading without a unit, or not a number, changes the text only; the dial stays. */
    @Test
    public void aReadingWithoutUnitOrNumberLeavesTheDial() throws Exception {
        AirPressureView view = new AirPressureView(RuntimeEnvironment.getApplication());
        view.setData("1000 hPa");
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);

        view.setData("1013");
        // Each rejected reading also gets the full animation time. An unchanged dial then means no
        // animation started, not one still running.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(1000f, dial(view), 0.01f);
        view.setData("-- hPa");
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(1000f, dial(view), 0.01f);
        // The text still takes the rejected reading as it is.
        assertEquals("-- hPa", ((TextView) view.findViewById(R.id.tv_air_pressure_value)).getText().toString());
    }
}

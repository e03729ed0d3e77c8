package app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The humidity gauge of the weather screen: the figure and the drop filling up to it. */
@RunWith(RobolectricTestRunner.class)
public class HumidityViewTest {

    @Test
    public void showsTheHumidityAndFillsTheDrop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HumidityView view = new HumidityView(activity);
        activity.setContentView(view);
        view.setHumidityData("65%");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("65%", ((TextView) view.findViewById(R.id.tv_humidity_value)).getText().toString());
        DropView drop = view.findViewById(R.id.drop_view);
        assertEquals(65, (int) ReflectionHelpers.getField(drop, "percent"));
    }

    @Test
    public void aDecimalHumidityFillsTheDropToTheNearestPercent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HumidityView view = new HumidityView(activity);
        activity.setContentView(view);
        view.setHumidityData("65.4%");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DropView drop = view.findViewById(R.id.drop_view);
        assertEquals(65, (int) ReflectionHelpers.getField(drop, "percent"));
    }
}

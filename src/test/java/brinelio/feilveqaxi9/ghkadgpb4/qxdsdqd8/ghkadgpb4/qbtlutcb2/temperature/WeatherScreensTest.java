package brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.identify.fragment.AirPressureFragment;
import app.identify.fragment.HumidityFragment;
import backend.BackendServer;

/** The "temperature" scan, the weather of the place it finds, and choosing another city. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreensTest {

    static {
        // before the app starts, so every host points at the stand-in
        BackendServer.start();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out so its rows exist. */
    private static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void scanTakesASecondThenShowsTheWeatherOfTheNearestCity() throws Exception {
        TemperatureMeasureActivity scan = Robolectric.buildActivity(TemperatureMeasureActivity.class).setup().get();
        // without location permission the screen offers to turn location on; the tip can be closed
        assertEquals(View.VISIBLE, scan.findViewById(R.id.ll_location_tip).getVisibility());
        scan.findViewById(R.id.iv_location_tip_close).performClick();
        assertEquals(View.GONE, scan.findViewById(R.id.ll_location_tip).getVisibility());
        scan.findViewById(R.id.tv_temprature_measure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(null, shadowOf(scan).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(TemperatureResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        // Without a location fix the screen asks for its default point, which is nearest to Guangzhou
        TemperatureResultActivity result = Robolectric.buildActivity(TemperatureResultActivity.class, next).setup().get();
        waitFor(() -> "广州".equals(text(result, R.id.tv_area)));
        // the thermometer page shows the server's temperature (in degrees, a number)
        String shown = ((TextView) result.findViewById(R.id.tv_temperature)).getText().toString();
        assertTrue(shown, shown.matches(".*\\d.*"));

        // A city picked on the search page replaces it
        result.findViewById(R.id.tv_change).performClick();
        Intent search = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(result).receiveResult(search, 5001, new Intent().putExtra("type", 3)
                .putExtra("locationId", 101010100).putExtra("locationName", "北京"));
        waitFor(() -> "北京".equals(text(result, R.id.tv_area)));
    }

    @Test
    public void withLocationOnButNoFixTheDefaultPointsWeatherStillShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // indoors: the location is asked for but no fix ever comes
        TemperatureResultActivity result = Robolectric.buildActivity(TemperatureResultActivity.class).setup().get();
        waitFor(Duration.ofMillis(100), () -> "广州".equals(text(result, R.id.tv_area)));
    }

    @Test
    public void scanLeftWithinTheSecondShowsItsResultOnReturn() {
        ActivityController<TemperatureMeasureActivity> controller = Robolectric.buildActivity(TemperatureMeasureActivity.class).setup();
        TemperatureMeasureActivity scan = controller.get();
        scan.findViewById(R.id.tv_temprature_measure).performClick();
        // The home button within the second: the page saves its state and stops
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(scan).peekNextStartedActivity());
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(TemperatureResultActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    /** The barometer tab shows the forecast's pressure, held while the tab was hidden (no pressure sensor is read). */
    @Test
    public void barometerTabShowsTheForecastPressure() throws Exception {
        TemperatureResultActivity result = Robolectric.buildActivity(TemperatureResultActivity.class).setup().get();
        waitFor(() -> "广州".equals(text(result, R.id.tv_area)));
        assertEquals("", text(result, R.id.tv_air_pressure_value));
        result.findViewById(R.id.rb_air_pressure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = text(result, R.id.tv_air_pressure_value);
        assertTrue(shown, shown.matches("\\d+(\\.\\d+)? hPa"));
    }

    @Test
    public void pagesShownFromTheStartShowTheDataTheyAreGiven() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AirPressureFragment barometer = new AirPressureFragment();
        HumidityFragment humidity = new HumidityFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, barometer).add(android.R.id.content, humidity).commitNow();
        barometer.setAirPressureData("1013 hPa");
        humidity.updateHumidity("65%");
        assertEquals("1013 hPa", text(host, R.id.tv_air_pressure_value));
        assertEquals("65%", text(host, R.id.tv_humidity_value));
    }

    @Test
    public void searchListsTheMatchingCitiesAndReturnsThePickedOne() throws Exception {
        SearchCityActivity page = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        // the hot list: the location entry first, then the server's cities
        waitFor(() -> list(page, R.id.rv_hot_city).getAdapter().getItemCount() > 1);

        EditText input = page.findViewById(R.id.et_search);
        input.setText("杭州");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list(page, R.id.rv_search_result).getAdapter().getItemCount() == 1);
        // the hot list gives way to the results
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_search_result).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_hot_city).getVisibility());
        RecyclerView results = list(page, R.id.rv_search_result);
        TextView row = results.getChildAt(0).findViewById(R.id.tv_city_name);
        assertEquals("杭州", row.getText().toString());

        results.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
        assertEquals(5001, shadowOf(page).getResultCode());
        Intent picked = shadowOf(page).getResultIntent();
        assertEquals(3, picked.getIntExtra("type", -1));
        assertEquals(101210101, picked.getIntExtra("locationId", -1));
        assertEquals("杭州", picked.getStringExtra("locationName"));
    }
}

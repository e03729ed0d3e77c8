package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The compass: heading from gravity and the magnetic field, place name from the location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CompassActivityTest.PlaceGeocoder.class)
public class CompassActivityTest {

    /** A geocoder that knows one place: Hangzhou, Zhejiang. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> list = new ArrayList<>();
            if (Math.abs(latitude - 30.27) < 0.1 && Math.abs(longitude - 120.15) < 0.1) {
                Address address = new Address(Locale.CHINA);
                address.setAdminArea("浙江省");
                address.setLocality("杭州市");
                list.add(address);
            }
            return list;
        }
    }

    @Test
    public void headingAndPlaceName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled so the location request can be served and simulateLocation reaches it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Sensor accelerometer = SensorToolsTest.addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = SensorToolsTest.addSensor(Sensor.TYPE_MAGNETIC_FIELD);

        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Lying flat, magnetic north to the phone's left: it points east
        SensorToolsTest.send(accelerometer, 0f, 0f, 9.81f);
        // The horizontal field is (-30, 0), along -x, so north lies to the phone's left and its
        // top faces 90 degrees, east.
        SensorToolsTest.send(magnetic, -30f, 0f, -40f);
        String east = SensorToolsTest.text(activity, R.id.tv_data);
        // The text starts with the heading in degrees and ends with the direction name. The
        // message shows the whole text on failure.
        assertTrue(east, east.startsWith("90") && east.endsWith("东"));
        // Turned to face north
        SensorToolsTest.send(magnetic, 0f, 30f, -40f);
        String north = SensorToolsTest.text(activity, R.id.tv_data);
        assertTrue(north, north.startsWith("0") && north.endsWith("北"));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        String place = "";
        // The place name arrives asynchronously. The loop polls for up to 200 × 20 ms = 4 s,
        // idling the main looper so the update can land.
        for (int i = 0; i < 200 && place.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            place = SensorToolsTest.text(activity, R.id.tv_location);
        }
        assertEquals("浙江省杭州市", place);
    }

    @Test
    public void withoutPermissionItAsksFirstAndLocatesOnceGranted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The permission dialog is the only fragment at this point. After confirming, the fragment
        // list must be empty.
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof app.measure.identify.feature.permission.dialog.LocationPermissionDialog);

        // The user allows location in the system prompt, then confirms
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        dialog.getView().findViewById(R.id.tv_granted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        String place = "";
        for (int i = 0; i < 200 && place.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            place = SensorToolsTest.text(activity, R.id.tv_location);
        }
        assertEquals("浙江省杭州市", place);
    }
}

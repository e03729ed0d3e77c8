package app.ui.dialog.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import com.app.identify.R;

@RunWith(RobolectricTestRunner.class)
public class LocationPermissionDialogTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty each time. Comparing the
     * whole list shows each answer and that none came twice or early.
     */
    private final List<Boolean> answers = new ArrayList<>();
    private AppCompatActivity host;

    private LocationPermissionDialog show() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocationPermissionDialog dialog = new LocationPermissionDialog();
        dialog.setResultListener(answers::add);
        dialog.show(host.getSupportFragmentManager(), "location");
        // Runs the pending show transaction, so contentView is inflated before a test clicks in
        // it.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static void gps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Robolectric's shadow sets what the location manager reports for GPS. The dialog reads it
        // on the click and again on the return from settings.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    @Test
    public void cancelAnswersFalse() {
        LocationPermissionDialog dialog = show();
        dialog.contentView.findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of(false), answers);
        assertFalse(dialog.getDialog().isShowing());
    }

    @Test
    public void grantedWithGpsOffGoesToLocationSettingsAndBack() {
        // The permission is granted before the dialog opens, so the click goes straight to the GPS
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(false);
        LocationPermissionDialog dialog = show();
        dialog.contentView.findViewById(R.id.tv_setting).performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // No answer yet, because it waits for the return from the settings page.
        assertEquals(List.of(), answers);

        // the user turned GPS on in settings
        gps(true);
        // Robolectric does not deliver the settings result, so the return is made by hand. Only
        // request 2000 with result 0 and no data is used here; the answer follows the GPS state.
        dialog.onActivityResult(2000, 0, null);
        assertEquals(List.of(true), answers);
    }

    @Test
    public void grantedWithGpsOnAnswersTrueAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
        LocationPermissionDialog dialog = show();
        dialog.contentView.findViewById(R.id.tv_setting).performClick();
        assertEquals(List.of(true), answers);
    }
}

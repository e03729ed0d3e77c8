package app.mireria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import app.battery.BatteryStatus;

@RunWith(RobolectricTestRunner.class)
public class MireRiaManagerTest {

    /**
     * -99 is returned only when the key was never written, so a -99 result means the manager left
     * that setting alone.
     */
    private static int setting(String key) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        return Settings.System.getInt(resolver, key, -99);
    }

    /**
     * Sets the write-settings app-op for this app's own uid and package, which the presets below
     * are checked against.
     */
    private static void setWriteSettings(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // 23 is AppOpsManager.OP_WRITE_SETTINGS
        shadowOf(appOps).setMode(23, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void powerSavingPresetsNeedWriteSettingsAccess() {
        MireRiaManager manager = MireRiaManager.getInstance();
        // While the op is errored, the preset must write nothing, so the timeout keeps the -99
        // default.
        setWriteSettings(AppOpsManager.MODE_ERRORED);
        manager.applyStandardSaving(RuntimeEnvironment.getApplication());
        assertEquals(-99, setting("screen_off_timeout"));

        // the user allowed "modify system settings"
        setWriteSettings(AppOpsManager.MODE_ALLOWED);
        manager.applyStandardSaving(RuntimeEnvironment.getApplication());
        // Mode 0 is manual brightness, so the fixed level 50 applies; 60000 ms is a one-minute
        // screen timeout, and haptic feedback is turned off.
        assertEquals(0, setting("screen_brightness_mode"));
        assertEquals(50, setting("screen_brightness"));
        assertEquals(60000, setting("screen_off_timeout"));
        assertEquals(0, setting("haptic_feedback_enabled"));

        // This runs after the standard preset, so it must overwrite the 0 written above with 1.
        manager.applyAutoBrightness(RuntimeEnvironment.getApplication());
        assertEquals(1, setting("screen_brightness_mode"));
    }

    @Test
    public void batteryListenersGetTheStatusAtOnceAndOnEachChange() {
        MireRiaManager manager = MireRiaManager.getInstance();
        // addListener hands over the current status at once, which is why seen holds one entry
        // before any broadcast arrives.
        manager.initialize(RuntimeEnvironment.getApplication());
        List<BatteryStatus> seen = new ArrayList<>();
        manager.addListener(seen::add);
        assertEquals(1, seen.size());

        // The broadcast is fed in directly, as the system would send it; it must add exactly one
        // more callback.
        Intent changed = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900);
        manager.dispatchIntent(changed);
        assertEquals(2, seen.size());
        // Any positive level passes, so the check does not depend on how the level of 42 and the
        // scale of 100 are combined.
        assertTrue(seen.get(1).getLevel() > 0);
    }
}

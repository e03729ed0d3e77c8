package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The battery monitor reads the sticky battery broadcast on registering, then each change. */
@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorTest {

    /**
     * Level over scale gives the percentage. Temperature, voltage and technology are fixed values
     * the test does not vary.
     */
    private static Intent battery(int level, int scale, int status) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, scale);
        intent.putExtra(BatteryManager.EXTRA_STATUS, status);
        intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, 312);
        intent.putExtra(BatteryManager.EXTRA_VOLTAGE, 4100);
        intent.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        return intent;
    }

    @Test
    public void levelIsAPercentageOfTheScaleAndPlugEventsKeepIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Sent sticky so that register receives it at once: 45 of 50 is 90 percent.
        context.sendStickyBroadcast(battery(45, 50, BatteryManager.BATTERY_STATUS_DISCHARGING));
        BatteryMonitor monitor = new BatteryMonitor();
        List<BatteryStatus> heard = new ArrayList<>();
        monitor.listeners.add(heard::add);
        monitor.register(context);
        // Registering alone delivers exactly one status, the sticky one.
        assertEquals(1, heard.size());
        BatteryStatus status = heard.get(0);
        assertNotNull(status);
        assertEquals(90f, status.getLevel(), 0.01f);
        assertEquals(BatteryManager.BATTERY_STATUS_DISCHARGING, status.getStatus());
        assertEquals("Li-ion", status.getTechnology());

        // Plugging in changes the state but not the level that was read before
        monitor.onReceive(new Intent(Intent.ACTION_POWER_CONNECTED));
        // The newest status is the last one heard.
        BatteryStatus plugged = heard.get(heard.size() - 1);
        // The power-connected intent has no level extras, so 90 must carry over from the earlier
        // read.
        assertEquals(BatteryStatus.STATE_CONNECTED, plugged.getStatus());
        assertEquals(90f, plugged.getLevel(), 0.01f);
    }
}

package app.tool.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Toasts.lastToast;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

import com.app.identify.R;

@RunWith(RobolectricTestRunner.class)
public class IdentifyToolFragmentTest {
    /**
     * Rebuilt before each test, so clicks and started intents never carry over between tests.
     */
    private ToolGrid tab;

    /** The measuring tools tab, as the scan tab module creates it (QFQ_MEASURE_TOOL). */
    @Before
    public void showTab() {
        tab = new ToolGrid(IdentifyToolFragment.newInstance());
    }

    /** The cards and the flashlight tile open their tools; the settings icon opens the settings. */
    @Test
    public void cardsAndTilesOpenTheirTools() {
        tab.click(R.id.cl_ruler);
        assertEquals("app.identify.sensor.RulerActivity", tab.started());
        tab.click(R.id.cl_compass);
        assertEquals("app.identify.sensor.CompassActivity", tab.started());
        tab.click(R.id.iv_setting);
        assertEquals("app.core.main.ui.setting.UserSettingV2Activity", tab.started());
        // Position 6 in the "more tools" list is the flashlight.
        tab.clickTile(R.id.rv_more_tool, 6);
        assertEquals("app.identify.sensor.FlashlightActivity", tab.started());
    }

    /** A sensor tool on a device without the sensor shows a toast and opens nothing. */
    @Test
    public void sensorToolsNeedTheirSensor() {
        // The shadow sensor manager lists only sensors added to it. Position 2 needs a light
        // sensor, so the first tap only shows the toast.
        tab.clickTile(R.id.rv_more_tool, 2);
        assertNull(tab.started());
        assertEquals("缺少相应的传感器工具", lastToast());
        SensorManager sensors = (SensorManager) tab.host.getSystemService(Context.SENSOR_SERVICE);
        // Once a TYPE_LIGHT sensor exists, the same tile opens the lumeter.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        tab.clickTile(R.id.rv_more_tool, 2);
        assertEquals("app.identify.sensor.LumeterActivity", tab.started());
    }

    /** The magnifier and the protractor card need the camera: the tip first, then the tool. */
    @Test
    public void cameraToolsAskForTheCameraFirst() {
        tab.clickTile(R.id.rv_more_tool, 7);
        assertNull(tab.started());
        // The tip is added by a pending transaction; run it before counting fragments.
        tab.grid.getChildFragmentManager().executePendingTransactions();
        // Exactly one child fragment, the camera tip, and no screen started.
        assertEquals(1, tab.grid.getChildFragmentManager().getFragments().size());
        ToolGrid.grantCamera();
        tab.clickTile(R.id.rv_more_tool, 7);
        assertEquals("app.identify.sensor.MagnifierActivity", tab.started());
        // The protractor card opens at once because the grant lasts for the rest of the test.
        tab.click(R.id.cl_protractor);
        assertEquals("app.identify.sensor.ProtractorActivity", tab.started());
    }
}

package app.tool.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyToolFragmentTest {

    /** The second daily tools tab (QFQ_DAILY_TOOL_2): the ruler opens at once; plant identify needs the camera and opens identify with both types. */
    @Test
    public void tilesOpenTheirTools() {
        ToolGrid tab = new ToolGrid(DailyToolFragment.newInstance());
        int list = com.app.identify.R.id.rv_content;
        // The ruler at position 0 needs no permission.
        tab.clickTile(list, 0);
        assertEquals("app.identify.sensor.RuleActivity", tab.started());
        // Without the camera grant, plant identify starts nothing.
        tab.clickTile(list, 2);
        assertNull(tab.started());
        ToolGrid.grantCamera();
        tab.clickTile(list, 2);
        // The intent is read directly because its typeIds extra is checked, and started() returns
        // only the class name.
        Intent identify = shadowOf(tab.host).getNextStartedActivity();
        assertEquals("app.history.launch.IdentifyImageActivity", identify.getComponent().getClassName());
        assertEquals(2, identify.getIntArrayExtra("typeIds").length);
        // The camera grant above lasts for the rest of the test, so the protractor tile opens at
        // once.
        tab.clickTile(list, 1);
        assertEquals("app.identify.sensor.ProtractorMeasureActivity", tab.started());
    }
}

package app.tool.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.suite.identify.R;

@RunWith(RobolectricTestRunner.class)
public class IdentifyToolsFragmentTest {
    private ToolGrid tab;

    /** The "daily tools" tab, as the scan tab module creates it (QFQ_DAILY_TOOL). */
    @Before
    public void showTab() {
        tab = new ToolGrid(IdentifyToolsFragment.newInstance());
    }

    /** Ruler, flashlight and counter open at once. */
    @Test
    public void tilesOpenTheirTools() {
        // The tab has five tiles; the positions 0 to 4 used below depend on this order.
        assertEquals(5, ((RecyclerView) tab.grid.requireView().findViewById(R.id.rv_content)).getAdapter().getItemCount());
        tab.clickTile(R.id.rv_content, 0);
        assertEquals("app.identify.sensor.RuleActivity", tab.started());
        tab.clickTile(R.id.rv_content, 3);
        assertEquals("app.identify.sensor.FlashlightActivity", tab.started());
        tab.clickTile(R.id.rv_content, 4);
        assertEquals("app.identify.sensor.CounterActivity", tab.started());
    }

    /** Protractor and mirror need the camera: without it the camera tip comes up, with it they open. */
    @Test
    public void cameraToolsAskForTheCameraFirst() {
        // Position 1 (protractor) needs the camera, so without the grant only the tip is added.
        tab.clickTile(R.id.rv_content, 1);
        assertNull(tab.started());
        tab.grid.getChildFragmentManager().executePendingTransactions();
        // The tip's tag is "permissionTip"; its transaction is executed first so the lookup finds
        // it.
        assertNotNull(tab.grid.getChildFragmentManager().findFragmentByTag("permissionTip"));

        ToolGrid.grantCamera();
        tab.clickTile(R.id.rv_content, 1);
        assertEquals("app.identify.sensor.ProtractorMeasureActivity", tab.started());
        tab.clickTile(R.id.rv_content, 2);
        assertEquals("app.identify.sensor.MirrorActivity", tab.started());
    }
}

package app.tool.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.suite.identify.R;

@RunWith(RobolectricTestRunner.class)
public class IdentifyToolsFragmentTest {
    private AppCompatActivity host;
    private Fragment grid;

    /** The "daily tools" tab, as the scan tab module creates it (QFQ_DAILY_TOOL). */
    @Before
    public void showTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        grid = IdentifyToolsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
    }

    private void clickTile(int position) {
        RecyclerView list = grid.requireView().findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private String started() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Ruler, flashlight and counter open at once. */
    @Test
    public void tilesOpenTheirTools() {
        assertEquals(5, ((RecyclerView) grid.requireView().findViewById(R.id.rv_content)).getAdapter().getItemCount());
        clickTile(0);
        assertEquals("app.identify.sensor.RuleActivity", started());
        clickTile(3);
        assertEquals("app.identify.sensor.FlashlightActivity", started());
        clickTile(4);
        assertEquals("app.identify.sensor.CounterActivity", started());
    }

    /** Protractor and mirror need the camera: without it the camera tip comes up, with it they open. */
    @Test
    public void cameraToolsAskForTheCameraFirst() {
        clickTile(1);
        assertNull(started());
        grid.getChildFragmentManager().executePendingTransactions();
        assertNotNull(grid.getChildFragmentManager().findFragmentByTag("permissionTip"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickTile(1);
        assertEquals("app.identify.sensor.ProtractorMeasureActivity", started());
        clickTile(2);
        assertEquals("app.identify.sensor.MirrorActivity", started());
    }
}

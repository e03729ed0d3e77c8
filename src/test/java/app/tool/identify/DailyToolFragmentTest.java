package app.tool.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyToolFragmentTest {
    private AppCompatActivity host;
    private Fragment grid;

    /** The second daily tools tab (QFQ_DAILY_TOOL_2). */
    @Before
    public void showTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        grid = DailyToolFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
    }

    private void clickTile(int recyclerId, int position) {
        RecyclerView list = grid.requireView().findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private String started() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The ruler opens at once; plant identify needs the camera and opens identify with both types. */
    @Test
    public void tilesOpenTheirTools() {
        int list = com.app.identify.R.id.rv_content;
        clickTile(list, 0);
        assertEquals("app.identify.sensor.RuleActivity", started());
        clickTile(list, 2);
        assertNull(started());
        grantCamera();
        clickTile(list, 2);
        Intent identify = shadowOf(host).getNextStartedActivity();
        assertEquals("app.history.launch.IdentifyImageActivity", identify.getComponent().getClassName());
        assertEquals(2, identify.getIntArrayExtra("typeIds").length);
        clickTile(list, 1);
        assertEquals("app.identify.sensor.ProtractorMeasureActivity", started());
    }
}

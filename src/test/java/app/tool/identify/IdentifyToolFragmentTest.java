package app.tool.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.widget.TextView;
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
public class IdentifyToolFragmentTest {
    private AppCompatActivity host;
    private Fragment grid;

    /** The measuring tools tab, as the scan tab module creates it (QFQ_MEASURE_TOOL). */
    @Before
    public void showTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        grid = IdentifyToolFragment.newInstance();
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

    /** The cards and the flashlight tile open their tools; the settings icon opens the settings. */
    @Test
    public void cardsAndTilesOpenTheirTools() {
        grid.requireView().findViewById(com.app.identify.R.id.cl_ruler).performClick();
        assertEquals("app.identify.sensor.RulerActivity", started());
        grid.requireView().findViewById(com.app.identify.R.id.cl_compass).performClick();
        assertEquals("app.identify.sensor.CompassActivity", started());
        grid.requireView().findViewById(com.app.identify.R.id.iv_setting).performClick();
        assertEquals("app.core.main.ui.setting.UserSettingV2Activity", started());
        clickTile(com.app.identify.R.id.rv_more_tool, 6);
        assertEquals("app.identify.sensor.FlashlightActivity", started());
    }

    /** A sensor tool on a device without the sensor shows a toast and opens nothing. */
    @Test
    public void sensorToolsNeedTheirSensor() {
        clickTile(com.app.identify.R.id.rv_more_tool, 2);
        assertNull(started());
        assertEquals("缺少相应的传感器工具", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        SensorManager sensors = (SensorManager) host.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        clickTile(com.app.identify.R.id.rv_more_tool, 2);
        assertEquals("app.identify.sensor.LumeterActivity", started());
    }

    /** The magnifier and the protractor card need the camera: the tip first, then the tool. */
    @Test
    public void cameraToolsAskForTheCameraFirst() {
        clickTile(com.app.identify.R.id.rv_more_tool, 7);
        assertNull(started());
        grid.getChildFragmentManager().executePendingTransactions();
        assertEquals(1, grid.getChildFragmentManager().getFragments().size());
        grantCamera();
        clickTile(com.app.identify.R.id.rv_more_tool, 7);
        assertEquals("app.identify.sensor.MagnifierActivity", started());
        grid.requireView().findViewById(com.app.identify.R.id.cl_protractor).performClick();
        assertEquals("app.identify.sensor.ProtractorActivity", started());
    }
}

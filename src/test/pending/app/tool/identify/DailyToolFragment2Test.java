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
public class DailyToolFragment2Test {
    private AppCompatActivity host;
    private Fragment grid;

    /** The third daily tools tab (QFQ_DAILY_TOOL_3). */
    @Before
    public void showTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        grid = DailyToolFragment2.newInstance();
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

    /** The ID-card scan opens only while today's free scans (10) last; then the limit dialog. */
    @Test
    public void idCardScanOnlyWithinTheDailyQuota() {
        int list = app.suite.identify.R.id.rv_content;
        grantCamera();
        clickTile(list, 3);
        assertEquals("app.ocr.certificate.CertificateScanActivity", started());

        MMKV.defaultMMKV().encode("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis());
        MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", 10);
        clickTile(list, 3);
        assertNull(started());
        grid.getChildFragmentManager().executePendingTransactions();
        assertNotNull(grid.getChildFragmentManager().findFragmentByTag("reachedLimit"));
    }
}

package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.count.crop.CountIdentifyActivity;
import app.history.launch.IdentifyImageActivity;

/** The identify tab's function grid: a card opens its screen once the camera may be used. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyFunctionFragmentTest {

    private FragmentActivity host;

    private RecyclerView grid(String typeIds) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdentifyFunctionFragment fragment = IdentifyFunctionFragment.newInstance(2, typeIds, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView grid = fragment.getView().findViewById(app.tools.identify.R.id.rv_content);
        layOut(host.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    @Test
    public void cardsOpenTheIdentifyAndCountScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView grid = grid("4,12");
        assertEquals(2, grid.getAdapter().getItemCount());
        // plain cards take a column each, side by side
        assertTrue(grid.getChildAt(1).getLeft() >= grid.getChildAt(0).getRight());

        grid.getChildAt(0).performClick();
        Intent identify = shadowOf(host).getNextStartedActivity();
        assertEquals(IdentifyImageActivity.class.getName(), identify.getComponent().getClassName());
        assertEquals(4, identify.getIntExtra("IDENTIFY_TYPE", -1));

        grid.getChildAt(1).performClick();
        Intent count = shadowOf(host).getNextStartedActivity();
        assertEquals(CountIdentifyActivity.class.getName(), count.getComponent().getClassName());
    }

    @Test
    public void withoutTheCameraTheCardAsksFirst() {
        RecyclerView grid = grid("4");
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        IdentifyFunctionFragment fragment = (IdentifyFunctionFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("cameraPermissionTip"));
    }
}

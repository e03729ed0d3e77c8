package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.count.crop.CountIdentifyActivity;
import app.feed.MenuRepository;
import app.history.launch.IdentifyImageActivity;
import app.module.identify.feature.identify.dialog.thermal.ThermalGuideDialog;
import scan.thermal.ThermalImageActivity;

/** The identify tab's function grid: a card opens its screen once the camera may be used. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyFunctionFragmentTest {

    private FragmentActivity host;

    private RecyclerView grid(String typeIds) {
        return grid(2, typeIds);
    }

    private RecyclerView grid(int style, String typeIds) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdentifyFunctionFragment fragment = IdentifyFunctionFragment.newInstance(style, typeIds, false);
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

    /**
     * The thermal card (style 5) first shows its guide, once: the guide's one button, under its
     * banner of pages, opens the thermal camera (signed out: without the interstitial) and closes the guide.
     */
    @Test
    public void thermalCardShowsItsGuideWhoseButtonOpensTheThermalCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MMKV.defaultMMKV().removeValueForKey("SHOW_THERMAL_IMAGE_GUIDE"); // not yet shown
        MenuRepository.getInstance().setUserInfo(null);
        grid(5, "14").getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IdentifyFunctionFragment fragment = (IdentifyFunctionFragment) host.getSupportFragmentManager().getFragments().get(0);
        ThermalGuideDialog guide = (ThermalGuideDialog) fragment.getChildFragmentManager().findFragmentByTag("thermalImageGuide");
        View window = guide.getDialog().getWindow().getDecorView();
        layOut(window);
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> buttons = withId(window, app.module.identify.R.id.tv_experience, new ArrayList<>());
        assertEquals(1, buttons.size());
        assertEquals("立即体验", buttons.get(0).getText().toString());

        buttons.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(ThermalImageActivity.class.getName(), camera.getComponent().getClassName());
        assertFalse(camera.getBooleanExtra("needLoadInterAd", true));
        assertFalse(guide.isAdded());
    }

    /** Style 5's grid built a second time (its view made again, as on a return from the back stack) keeps its cards. */
    @Test
    public void aStyle5GridMadeAgainKeepsItsCards() {
        grid(5, "7,13,14");
        IdentifyFunctionFragment fragment = (IdentifyFunctionFragment) host.getSupportFragmentManager().getFragments().get(0);
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView grid = fragment.getView().findViewById(app.tools.identify.R.id.rv_content);
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    private static List<TextView> withId(View view, int id, List<TextView> found) {
        if (view.getId() == id) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            withId(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }
}

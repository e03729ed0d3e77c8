package app.device2;

import static org.junit.Assert.assertEquals;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adsdk.init.AdManager2;

/**
 * ScreenStatus.checkScreenStatus (the home asks it for its window): unless the ad config's switch
 * one is on and signed, capture stays allowed and the server is not asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStatusTest {

    @Test
    public void withoutTheSignedSwitchTheWindowStaysCapturableAndNothingIsAsked() {
        assertEquals(false, AdManager2.getInstance().isFtEnabled());
        WindowManager.LayoutParams window = new WindowManager.LayoutParams();
        List<Boolean> answers = new ArrayList<>();

        ScreenStatus.checkScreenStatus(window, answers::add);

        assertEquals(List.of(true), answers);
        assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}

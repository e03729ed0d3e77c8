package scan.thermal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.content.Intent;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The prompt before the thermal camera: watch the reward video (or not) to go on, or leave. */
@RunWith(RobolectricTestRunner.class)
public class TipDialogActivityTest {

    @Test
    public void tappingTheCardKeepsItAndTappingOutsideCloses() {
        TipDialogActivity prompt = Robolectric.buildActivity(TipDialogActivity.class).setup().get();
        prompt.findViewById(R.id.cl_content).performClick();
        assertFalse(prompt.isFinishing());
        prompt.findViewById(R.id.cl_parent).performClick();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void watchingGoesOnToTheThermalCameraWhateverTheAdAnswers() throws Exception {
        BackendServer.start();
        TipDialogActivity prompt = Robolectric.buildActivity(TipDialogActivity.class).setup().get();
        prompt.findViewById(R.id.tv_watch).performClick();
        waitFor(prompt::isFinishing);
        Intent next = shadowOf(prompt).getNextStartedActivity();
        assertEquals(ThermalImageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("needLoadInterAd", true));
    }
}

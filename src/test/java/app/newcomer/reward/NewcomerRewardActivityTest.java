package app.newcomer.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.main.newcomer.R;
import app.startup.ForestScanApp;
import backend.BackendServer;

/** The sign-in red packet's result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class NewcomerRewardActivityTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @After
    public void forgetState() throws Exception {
        // Empties the scheduler's cache so later tests in this JVM find no state.
        CheckInDialogTest.cacheState(null);
    }

    /**
     * As the sign-in dialog opens it after a video sign: the button waits out the countdown, then
     * the close shows and the button claims through the reward manager (this user is ad-free: no
     * video comes) and the page closes.
     */
    @Test
    public void buttonWaitsForTheCountdownThenClaimsAndCloses() throws Exception {
        // The day-three state is cached as the sign-in dialog leaves it before this page opens.
        CheckInDialogTest.cacheState(CheckInDialogTest.dayThree());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewcomerRewardActivity.start(host, "20");
        Intent intent = shadowOf(host).getNextStartedActivity();
        NewcomerRewardActivity page = Robolectric.buildActivity(NewcomerRewardActivity.class, intent).setup().get();

        // A click during the countdown must neither claim nor close the page.
        page.findViewById(R.id.btn_action).performClick();
        assertFalse(page.isFinishing());
        assertEquals(View.GONE, page.findViewById(R.id.iv_close).getVisibility());

        // 1500 ms in 20 ms steps of real and looper time; the countdown must end within that.
        CheckInDialogTest.idle(1500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_close).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_countdown).getVisibility());
        // The close button claims through the reward manager and finishes the page.
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }
}

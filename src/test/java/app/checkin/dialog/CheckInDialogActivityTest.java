package app.checkin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.client.checkin.popup.CheckInPopupScheduler;
import app.feed.MenuRepository;
import app.newcomer.dialog.base.SignInActivity;
import app.newcomer.reward.CheckInDialogTest;
import app.startup.ForestScanApp;
import backend.BackendServer;

/** The 7-day sign-in dialog v1, the popup scheduler's default entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class CheckInDialogActivityTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @After
    public void forgetState() throws Exception {
        // Clears the cached sign-in state so the next test starts without it.
        CheckInDialogTest.cacheState(null);
    }

    /**
     * With a sign-in state that may be shown, the scheduler opens the v1 dialog; the dialog asks
     * for the state anew, which a signed-out user does not get, and closes.
     */
    @Test
    public void schedulerOpensTheDialogWhichClosesWithoutAState() throws Exception {
        // Signed out, so the dialog's own request for the state gets nothing.
        MenuRepository.getInstance().setUserInfo(null);
        SignInActivity.isActive = false;
        // The cached day-three state is what lets the scheduler open the dialog.
        CheckInDialogTest.cacheState(CheckInDialogTest.dayThree());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        CheckInPopupScheduler.getInstance().showAdIfReady(host, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CheckInDialogActivity.class.getName(), intent.getComponent().getClassName());
        CheckInDialogActivity dialog = Robolectric.buildActivity(CheckInDialogActivity.class, intent).setup().get();
        // With no state, the dialog finishes during setup.
        assertTrue(dialog.isFinishing());
    }
}

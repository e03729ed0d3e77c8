package app.newcomer.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.client.checkin.popup.CheckInPopupScheduler;
import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.newcomer.dialog.base.SignInActivity;
import app.startup.ForestScanApp;
import backend.BackendServer;
import model.CheckInState;

/**
 * The 7-day sign-in dialog as the popup scheduler opens it once it has fetched the sign-in state
 * (launch with the cached state). That state's request path is hidden, so the tests put the state
 * where the scheduler caches it. A usable week can't be drawn here (README: its day colours are
 * hidden strings).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class CheckInDialogTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class, before any test.
        BackendServer.start();
    }

    /** Other tests in this JVM find no sign-in state and no user. */
    @After
    public void forget() throws Exception {
        // A null value empties the scheduler's cache, so the next launch finds no state.
        cacheState(null);
        MenuRepository.getInstance().setUserInfo(null);
    }

    /** Day 3 of the week, today not signed: a sign-in state as the server sends it. */
    public static CheckInState dayThree() {
        CheckInState state = new CheckInState();
        state.valid = true;
        state.enabled = true;
        state.showAlert = true;
        state.currentDay = 3;
        state.daysLeft = 5;
        // Seven rewards, one for each day of the week; the tests below remove one to make the week
        // unusable.
        state.dayRewards = Arrays.asList(10, 20, 50, 30, 40, 60, 100);
        return state;
    }

    /** Where the scheduler keeps the state it fetched. */
    @SuppressWarnings("unchecked")
    public static void cacheState(CheckInState state) throws Exception {
        // The field is read by name through reflection: renaming it in the scheduler makes these
        // helpers throw NoSuchFieldException.
        Field field = CheckInPopupScheduler.class.getDeclaredField("configLiveData");
        // LiveData.setValue must run on the main thread; the Robolectric test thread is that
        // thread.
        field.setAccessible(true);
        ((MutableLiveData<CheckInState>) field.get(CheckInPopupScheduler.getInstance())).setValue(state);
    }

    /**
     * Advances both wall-clock time and the main looper in 20 ms steps, so timers on either clock
     * fire. 1500 gives 75 steps, any remainder under 20 is dropped, and a value below 20 does
     * nothing.
     */
    public static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A state without seven day rewards, or one the server marks unusable, is not drawn: the dialog closes. */
    @Test
    public void launchedWithTheCachedStateClosesWithoutAUsableWeek() throws Exception {
        CheckInState sixDays = dayThree();
        // Six rewards is one short of the seven the dialog needs.
        sixDays.dayRewards = Arrays.asList(10, 20, 50, 30, 40, 60);
        CheckInState unusable = dayThree();
        unusable.valid = false;
        // Signed in: a dialog that fetched the state anew would replace the cached one.
        UserInfo user = new UserInfo();
        user.userId = "signer-1";
        MenuRepository.getInstance().setUserInfo(user);
        for (CheckInState state : new CheckInState[]{sixDays, unusable}) {
            // Reset on each round so the check after launch sees only this round's dialog.
            SignInActivity.isActive = false;
            cacheState(state);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            CheckInDialog.launch(host, true);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(CheckInDialog.class.getName(), intent.getComponent().getClassName());
            // setup() runs onCreate, where the dialog reads the cached state and finishes when the
            // week is unusable.
            CheckInDialog dialog = Robolectric.buildActivity(CheckInDialog.class, intent).setup().get();
            assertTrue(dialog.isFinishing());
            assertFalse(SignInActivity.isActive);
            // It drew from the cached state: it did not fetch the state anew.
            assertSame(state, CheckInPopupScheduler.getInstance().getConfig());
        }
    }
}

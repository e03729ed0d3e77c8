package app.client.checkin.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.startup.ForestScanApp;
import app.startup.StartState;
import backend.BackendServer;
import testing.SignedInUser;

/** The check-in popup scheduler against the back-end stand-in, under the app's own Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class CheckInPopupSchedulerTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Rule
    public final SignedInUser signedInUser = new SignedInUser();

    /**
     * The stand-in's state shows no popup, so a fetch releases the scheduler (it stops watching the
     * app go to the background and back); the next fetch watches again.
     */
    @Test
    public void fetchAfterAReleaseWatchesTheAppAgain() throws Exception {
        UserInfo member = new UserInfo();
        member.userId = "popup-" + System.nanoTime();
        MenuRepository.getInstance().setUserInfo(member);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CheckInPopupScheduler scheduler = CheckInPopupScheduler.getInstance();
        scheduler.onAppLaunch(home);
        LifecycleRegistry app = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int before = app.getObserverCount();
        int[] fetched = {0};

        scheduler.loadAd(state -> fetched[0]++);
        waitFor(() -> fetched[0] == 1);
        assertEquals(before, app.getObserverCount());
        scheduler.loadAd(state -> fetched[0]++);
        assertEquals(before + 1, app.getObserverCount());
        waitFor(() -> fetched[0] == 2);
    }

    /** Launched signed out, the scheduler still times the next popup once the member has signed in. */
    @Test
    public void aMemberSignedInAfterALaunchSignedOutGetsTheNextPopupTimed() {
        StartState.reset();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CheckInPopupScheduler scheduler = CheckInPopupScheduler.getInstance();
        scheduler.onAppLaunch(home);
        UserInfo member = new UserInfo();
        member.userId = "late-" + System.nanoTime();
        MenuRepository.getInstance().setUserInfo(member);

        scheduler.schedulePending();
        assertEquals(SystemClock.uptimeMillis() + 20000,
                shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis());
    }
}

package app.splash.init;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.debug.DebugInfoActivity;
import app.privacy.SplashManager;

/**
 * The manifest's InitProvider starts the process lifecycle tracking: the process is started and
 * resumed while a page is, stops 700 ms after the last one stops, and pages on the splash
 * whitelist do not count.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessLifecycleTrackerTest {

    private static Lifecycle.State state() {
        return ProcessLifecycleTracker.getInstance().getLifecycle().getCurrentState();
    }

    @After
    public void resetStart() {
        // StartState is reset after each test so the next test does not see this one's start.
        app.startup.StartState.reset();
    }

    @Test
    public void followsThePagesOfTheProcessButNotWhitelistedOnes() {
        // Attaching InitProvider is what starts the tracking. Before any page exists the state is
        // CREATED.
        Robolectric.setupContentProvider(InitProvider.class);
        assertEquals(Lifecycle.State.CREATED, state());

        // The whitelist is shared. The entry is removed again before the second page, so the same
        // class is then counted.
        SplashManager.getSplashWhiteList().add(DebugInfoActivity.class.getName());
        ActivityController<DebugInfoActivity> exempt = Robolectric.buildActivity(DebugInfoActivity.class).setup();
        assertEquals(Lifecycle.State.CREATED, state());
        exempt.pause().stop().destroy();
        SplashManager.getSplashWhiteList().remove(DebugInfoActivity.class.getName());

        ActivityController<DebugInfoActivity> page = Robolectric.buildActivity(DebugInfoActivity.class).setup();
        assertEquals(Lifecycle.State.RESUMED, state());

        page.pause().stop();
        // 100 ms short of TIMEOUT_MS after the stop, the process still counts as resumed. The next
        // 200 ms pass the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProcessLifecycleTracker.TIMEOUT_MS - 100));
        assertEquals(Lifecycle.State.RESUMED, state());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Lifecycle.State.CREATED, state());
    }
}

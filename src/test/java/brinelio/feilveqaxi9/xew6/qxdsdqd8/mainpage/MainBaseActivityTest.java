package brinelio.feilveqaxi9.xew6.qxdsdqd8.mainpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.home2.HomeActivity;
import app.privacy.SplashManager;
import backend.BackendServer;

/** The home's start-up queue: one task at a time, each after the one before is done, while the home is in front. */
@RunWith(RobolectricTestRunner.class)
public class MainBaseActivityTest {

    /**
     * Advances the main looper's clock by ms and runs everything that falls due within it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tasksRunOneAtATimeAndWaitWhileTheHomeIsPaused() {
        BackendServer.start();
        // not signed in: no after-splash ad joins the queue (an earlier test may leave a user)
        app.feed.MenuRepository.getInstance().setUserInfo(null);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        List<String> ran = new ArrayList<>();

        // the splash has ended: SplashManager tells the home (in this process it may have already) and lets
        // it go, so no later test's splash end reaches this home
        SplashManager.getInstance().finishSplash(SplashManager.FINISH_CLOSED);
        // Both tasks are queued, but only the head runs until it is marked done.
        home.postPendingTask(() -> ran.add("first"));
        home.postPendingTask(() -> ran.add("second"));
        idle(1000);
        assertEquals("the head runs and holds the queue until it is done", List.of("first"), ran);

        // Marks the head done, which lets the next task run.
        home.scheduleRunNext();
        idle(1000);
        assertEquals(List.of("first", "second"), ran);

        // the head task is done; a task queued while the home is in the background waits for it
        home.scheduleRunNext();
        idle(1000);
        controller.pause();
        home.postPendingTask(() -> ran.add("third"));
        idle(1000);
        // While paused, the new task is queued but not run, even after a second.
        assertEquals(2, ran.size());
        // Resuming lets the waiting task run.
        controller.resume();
        idle(1000);
        assertEquals(List.of("first", "second", "third"), ran);
    }
}

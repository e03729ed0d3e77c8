package app.ui.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.notification.NotificationGuideActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTaskQueueTest {

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void queuedTasksRunOneAtATimeOnlyWhileResumed() {
        ActivityController<NotificationGuideActivity> controller =
                Robolectric.buildActivity(NotificationGuideActivity.class).create().start();
        BaseActivity activity = controller.get();
        List<String> ran = new ArrayList<>();
        activity.enqueueTask(() -> ran.add("first"));
        activity.enqueueTask(() -> ran.add("second"));

        // not resumed yet: nothing runs
        idle(400);
        assertEquals(List.of(), ran);

        controller.resume();
        idle(299);
        assertEquals(List.of(), ran);
        idle(2);
        assertEquals(List.of("first"), ran);

        // the head task stays until it calls scheduleAdvance
        idle(1000);
        assertEquals(List.of("first"), ran);
        activity.scheduleAdvance();
        idle(100 + 300 + 1);
        assertEquals(List.of("first", "second"), ran);

        // a task queued while paused waits for the next resume
        activity.scheduleAdvance();
        idle(101);
        controller.pause();
        activity.enqueueTask(() -> ran.add("third"));
        idle(1000);
        assertEquals(List.of("first", "second"), ran);
        controller.resume();
        idle(301);
        assertEquals(List.of("first", "second", "third"), ran);
    }

    @Test
    public void aTaskThatThrowsMakesWayForTheNext() {
        ActivityController<NotificationGuideActivity> controller =
                Robolectric.buildActivity(NotificationGuideActivity.class).setup();
        List<String> ran = new ArrayList<>();
        controller.get().enqueueTask(() -> {
            throw new IllegalStateException("broken task");
        });
        controller.get().enqueueTask(() -> ran.add("second"));
        idle(301 + 301);
        assertEquals(List.of("second"), ran);
    }
}

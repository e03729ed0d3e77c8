package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTaskQueueTest {

    /** The smallest screen fragment: its layout and an empty set-up hook. */
    public static class PageFragment extends BaseFragment {
        @Override
        public int getContentLayoutId() {
            return app.core.main.R.layout.pub_main_activity_notification_guide;
        }

        @Override
        public void onCreateView(Bundle savedInstanceState) {
        }
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void queuedTasksRunOnlyWhileTheFragmentIsShown() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PageFragment page = new PageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.rootView);

        List<String> ran = new ArrayList<>();
        host.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        page.enqueueTask(() -> ran.add("first"));
        page.enqueueTask(() -> ran.add("second"));
        idle(1000);
        assertEquals(List.of(), ran);

        host.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        idle(301);
        assertEquals(List.of("first"), ran);
        // the next one waits until the first says it is done
        idle(1000);
        assertEquals(List.of("first"), ran);
        page.scheduleDequeue();
        idle(1000);
        assertEquals(List.of("first", "second"), ran);
    }

    @Test
    public void aHiddenFragmentKeepsItsTasksWhenTheScreenResumes() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PageFragment page = new PageFragment();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).hide(page).commitNow();
        List<String> ran = new ArrayList<>();
        page.enqueueTask(() -> ran.add("task"));

        screen.pause().resume();
        idle(1000);
        assertEquals(List.of(), ran);
    }

    @Test
    public void aTaskThatThrowsMakesWayForTheNext() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PageFragment page = new PageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        List<String> ran = new ArrayList<>();
        page.enqueueTask(() -> {
            throw new IllegalStateException("broken task");
        });
        page.enqueueTask(() -> ran.add("second"));
        idle(301 + 301);
        assertEquals(List.of("second"), ran);
    }
}

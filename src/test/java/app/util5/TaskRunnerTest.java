package app.util5;

import static org.junit.Assert.assertNotEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import testing.Waits;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    @Test
    public void backgroundTaskRunsOffTheMainThread() throws InterruptedException {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        TaskRunner.runInBackground(() -> ranOn.set(Thread.currentThread()));
        Waits.waitFor(() -> ranOn.get() != null);
        assertNotEquals(Looper.getMainLooper().getThread(), ranOn.get());
    }
}

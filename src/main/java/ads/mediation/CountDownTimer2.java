package ads.mediation;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler that times the ad dialogs and pages. */
public class CountDownTimer2 extends Handler {
    /**
     * Bound to the main looper, so tasks run on the main thread whichever thread made the timer.
     */
    public CountDownTimer2() {
        super(Looper.getMainLooper());
    }

    /** Runs the task on the main thread after delayMillis. */
    public void schedule(Runnable task, long delayMillis) {
        // removeCallbacks with the same task cancels it before it runs.
        postDelayed(task, delayMillis);
    }
}

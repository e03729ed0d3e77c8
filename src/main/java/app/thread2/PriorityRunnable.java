package app.thread2;

import android.os.Process;

/**
 * {@link Runnable} that sets the thread priority to the default value before running the
 * wrapped {@link Runnable}.
 *
 */
public final class PriorityRunnable implements Runnable {
    private final Runnable delegate;

    @Override
    public final void run() {
        Process.setThreadPriority(0);
        delegate.run();
    }

    public PriorityRunnable(
            Runnable delegate, int priority) {
        this.delegate = delegate;
    }
}

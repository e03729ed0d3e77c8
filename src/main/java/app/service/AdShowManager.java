package app.service;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Ad shows that wait for the user to be signed in: queued with enqueue(), run after a login one at a
 * time. isPreloaded() tells that none is waiting.
 */
public final class AdShowManager {
    private static final AdShowManager INSTANCE = new AdShowManager();

    private final Deque<Runnable> waiting = new ArrayDeque<>();

    private AdShowManager() {
    }

    public static AdShowManager getInstance() {
        return INSTANCE;
    }

    public synchronized void enqueue(Runnable show) {
        waiting.add(show);
    }

    public synchronized boolean isPreloaded() {
        // True when no show is waiting.
        return waiting.isEmpty();
    }

    /** Runs the first waiting show when asked to (force) and one is waiting. */
    public boolean tryShow(boolean force) {
        Runnable show;
        synchronized (this) {
            // With force false nothing is taken off the queue and the call returns false.
            show = force ? waiting.poll() : null;
        }
        if (show == null) {
            return false;
        }
        // The show runs outside the lock, so other threads can enqueue while it runs.
        show.run();
        return true;
    }

    public void showNext() {
        tryShow(true);
    }
}

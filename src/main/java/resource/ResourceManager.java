package resource;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Times the ad requests made for an activity: a request's countdown starts with the request and
 * times out (10 s) unless it is released first.
 */
public final class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    /** One request's countdown. */
    public static class Releasable {
        private long startedAt;
        private boolean timedOut;
        private boolean released;

        /**
         * Resets both flags, so one countdown can be started again.
         */
        public void start() {
            // Uptime, which does not count deep sleep.
            startedAt = SystemClock.uptimeMillis();
            timedOut = false;
            released = false;
        }

        /** The countdown ran out: the request is over, unless it was released already. */
        public void onTimeout() {
            // A release that came first wins: timedOut stays false.
            if (!released) {
                timedOut = true;
            }
        }

        public void release() {
            released = true;
        }
    }

    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * The activity is not used; each call gives a new, unstarted countdown.
     */
    public Releasable getReleasable(Activity activity) {
        return new Releasable();
    }
}

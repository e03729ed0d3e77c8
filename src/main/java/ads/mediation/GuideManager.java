package ads.mediation;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.core.lifecycle.activity.tracker.ActivityTracker;

/**
 * After the ad config arrives, starts tracking the app's screens a moment later, so the guides and
 * overlays of the ad SDK know the screen on top.
 */
public final class GuideManager {
    /**
     * The class holds no state, so every caller shares this one instance.
     */
    private static final GuideManager INSTANCE = new GuideManager();
    private static final long DELAY_MS = 1000L;

    private GuideManager() {
    }

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    public void delayedLaunch(Application application) {
        // Posted to the main looper, so the tracker always starts on the UI thread about one
        // second after this call, whatever thread makes it.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> ActivityTracker.getInstance().init(application), DELAY_MS);
    }
}

package callback;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.analytics.ResultListener;
import app.feed.MenuRepository;

/**
 * The home's listener on SdkManager's start-up result: once the user is signed in, the home's
 * user data (balances) is fetched again.
 */
public class ActivityCallback implements ResultListener {

    /**
     * Held weakly so a late start-up result does not keep a closed home in memory.
     */
    private final WeakReference<Activity> activityRef;

    public ActivityCallback(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onResult(boolean enable) {
        Activity activity = activityRef.get();
        // Refetches only when start-up succeeded and the home is still alive and not finishing.
        if (enable && activity != null && !activity.isFinishing()) {
            MenuRepository.getInstance().fetchExtInfo();
        }
    }

    @Override
    public void onMessage(String message) {
    }
}

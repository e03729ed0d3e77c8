package app.splash.init;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * A headless fragment in an activity that reports the activity's create, start and resume after
 * the activity's own ones: ProcessLifecycleTracker's counting below Android Q, where activities
 * have no post-callbacks.
 */
@SuppressWarnings("deprecation")
public class LifecycleHooks extends Fragment {

    /**
     * The fragment's tag. Changing it makes of() miss a hooks fragment that is already in place
     * and add a second one.
     */
    private static final String TAG = "app.splash.init.LifecycleHooks";

    public interface ActivityCallbacks {
        void onCreate(Activity activity);

        void onStart(Activity activity);

        void onResume(Activity activity);
    }

    /**
     * Null until register(); events that come before it are dropped.
     */
    private ActivityCallbacks callbacks;

    /** The activity's hooks fragment, added on first use. */
    public static LifecycleHooks of(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        LifecycleHooks hooks = (LifecycleHooks) manager.findFragmentByTag(TAG);
        if (hooks == null) {
            hooks = new LifecycleHooks();
            // Run at once, so the fragment can be found by its tag on the next call; a second of()
            // before the commit ran would add a duplicate.
            manager.beginTransaction().add(hooks, TAG).commit();
            manager.executePendingTransactions();
        }
        return hooks;
    }

    /** Puts the hooks into an activity as it is created (LifecycleRegistrar, for every activity). */
    public static void recordActivity(Activity activity) {
        of(activity);
    }

    public void register(ActivityCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fires after the activity's own onCreate has returned.
        if (callbacks != null) {
            callbacks.onCreate(getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callbacks != null) {
            callbacks.onStart(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callbacks != null) {
            callbacks.onResume(getActivity());
        }
    }
}

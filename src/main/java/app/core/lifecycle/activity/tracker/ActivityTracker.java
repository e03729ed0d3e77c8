package app.core.lifecycle.activity.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Knows the activity on top (the last one resumed that is still alive). */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * A weak reference, so tracking never keeps a destroyed activity in memory.
     */
    private WeakReference<Activity> top = new WeakReference<>(null);
    private Application application;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Starts tracking the application's activities (once). */
    public synchronized void init(Application app) {
        // Later calls and a null app are ignored. Registering twice would deliver every callback
        // twice.
        if (application == null && app != null) {
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getTopActivity() {
        Activity activity = top.get();
        // A finishing activity is reported as null, not as the top.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Also set on create, so the top is known before the first resume.
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pausing does not clear this. A paused activity stays on top until another is created or
        // resumed, or it is destroyed.
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the top itself is destroyed. Afterwards null is returned until the
        // next create or resume.
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}

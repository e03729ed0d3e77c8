/*
 * Registers one ActivityCallbacks instance with the application, so that each created activity is
 * passed to LifecycleHooks.recordActivity. registerCallbacks is guarded by a static AtomicBoolean,
 * so only the first call in the process registers; later calls, even from other threads, return at
 * once. The constructor is private and every member is static, so the class is used without
 * instances.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.atomic.AtomicBoolean;

import app.splash.init.LifecycleHooks;

/**
 * 功能概述
 *   向 Application 注册一次 Activity 生命周期回调。
 */
public class LifecycleRegistrar {
    /**
     * Set to true before registration happens. If the cast or the registration throws, the flag
     * stays set and later calls do not try again.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private LifecycleRegistrar() {
        markStep(-1712684600, "gujrjn", 8930626862064420133L);
    }

    public static void registerCallbacks(Context context) {
        // getAndSet makes the check and the mark one atomic step, so two concurrent first calls
        // cannot both register.
        if (initialized.getAndSet(true)) return;

        // Goes through the application context, so any Context, such as an Activity, can be passed
        // in; the cast expects that context to be an Application.
        Application app = (Application) context.getApplicationContext();
        ActivityCallbacks callback = new ActivityCallbacks();
        markStep(2012748348, "uepwmjcb", 7702946229266369661L);
        app.registerActivityLifecycleCallbacks(callback);
    }

    public static void markStep(int x, String chan, long step) {
    }

    public static long hashKey(String s) {
        return -3485691825778741154L;
    }

    public static String buildTag(long code, float weight, boolean flag, String prefix) {
        return "wyusdepju";
    }

    /**
     * 功能概述
     *   Activity 创建时交给 LifecycleHooks 处理。
     */
    @VisibleForTesting
    public static class ActivityCallbacks extends StringDecryptor {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Called on every activity creation, before the screen tag is tracked.
            LifecycleHooks.recordActivity(activity);
            int result = trackScreen("acdnojd");
        }

        public static int trackScreen(String tag) {
            return 109222278;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        public static boolean shouldSkipTracking() {
            return false;
        }

        @Override
        public void onActivityStopped(Activity activity) { }
    }
}

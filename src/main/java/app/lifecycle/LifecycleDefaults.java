/*
 * Static no-op counterparts of the six lifecycle callbacks of DefaultLifecycleObserver: create,
 * start, resume, pause, stop and destroy. Each takes the observer and the lifecycle owner, does
 * nothing with either and returns at once. Because none of them touches any state, they can be
 * called in any order, any number of times, with no effect.
 */
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDefaults {
    public static void onCreate(
            DefaultLifecycleObserver defaultLifecycleObserver,
            LifecycleOwner owner) {}

    public static void onStart(
            DefaultLifecycleObserver defaultLifecycleObserver,
            LifecycleOwner owner) {}

    public static void onResume(
            DefaultLifecycleObserver defaultLifecycleObserver,
            LifecycleOwner owner) {}

    public static void onPause(
            DefaultLifecycleObserver defaultLifecycleObserver,
            LifecycleOwner owner) {}

    public static void onStop(
            DefaultLifecycleObserver defaultLifecycleObserver,
            LifecycleOwner owner) {}

    public static void onDestroy(
            DefaultLifecycleObserver defaultLifecycleObserver,
            LifecycleOwner owner) {}
}

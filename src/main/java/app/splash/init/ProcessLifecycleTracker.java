/*
 * Keeps one process-wide Lifecycle that starts and resumes with the first counted activity and
 * pauses and stops after the last one leaves. Activities whose class name is in SplashManager's
 * splash white list are not counted. On API 29 and above, start and resume events come from
 * per-activity post-callbacks; below that they come through LifecycleHooks. Pause and stop always
 * come from the application callbacks. Pause and stop are delayed by TIMEOUT_MS so that switching
 * between activities does not emit them.
 */
package app.splash.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Set;

import app.lifecycle2.StringDecryptor;

import app.privacy.SplashManager;

/**
 * 此类基于 {@link androidx.lifecycle.ProcessLifecycleOwner} 的实现，跟踪整个进程的生命周期；
 * 白名单中的 Activity 不参与计数。
 */
public class ProcessLifecycleTracker implements LifecycleOwner {

  private ProcessLifecycleTracker() {
  }

  /**
   * Created eagerly, so attach and getInstance always refer to this one object.
   */
  private static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();

  public static void attach(Context context) {
    INSTANCE.init(context);
  }

  @NonNull
  public static LifecycleOwner getInstance() {
    return INSTANCE;
  }

  @VisibleForTesting
  public static final long TIMEOUT_MS = 700;

  // ground truth counters
  private int startedCount = 0;
  private int resumedCount = 0;

  // true until the first ON_RESUME / ON_START is dispatched, and again after ON_PAUSE / ON_STOP
  private boolean paused = true;
  private boolean stopped = true;
  private final LifecycleRegistry registry = new LifecycleRegistry(this);

  /**
   * The handler is created in init, so attach must run before any activity event reaches the
   * resume or pause counters.
   */
  private Handler handler = null;

  /**
   * This runs only if no counted activity resumed within TIMEOUT_MS of the last pause.
   * dispatchStop then emits ON_STOP only if the started count is also 0.
   */
  private Runnable delayedPause = new Runnable() {
    @Override
    public void run() {
      dispatchPause();
      dispatchStop();
    }
  };

  public void dispatchPause() {
    if (resumedCount == 0) {
      paused = true;
      registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }
  }

  /**
   * Before API 29, these callbacks are handed to LifecycleHooks for each created activity.
   * onCreate is ignored, and pause and stop still arrive through the application callbacks.
   */
  public LifecycleHooks.ActivityCallbacks callbacks = new LifecycleHooks.ActivityCallbacks() {
    @Override
    public void onResume(Activity activity) {
      ProcessLifecycleTracker.this.onActivityResumed(activity);
    }

    @Override
    public void onStart(Activity activity) {
      ProcessLifecycleTracker.this.onActivityStarted(activity);
    }

    @Override
    public void onCreate(Activity activity) {
    }
  };

  public void onActivityResumed(Activity activity) {
    if (isExcluded(activity)) {
      return;
    }
    resumedCount++;
    // Example: activity A pauses (count 0, delayed pause posted), then B resumes within 700 ms
    // (count 1). paused is still false, so the pending pause is cancelled and no event is emitted.
    if (resumedCount == 1) {
      if (paused) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        paused = false;
      } else {
        handler.removeCallbacks(delayedPause);
      }
    }
  }

  public void onActivityStopped(Activity activity) {
    if (isExcluded(activity)) {
      return;
    }
    startedCount--;
    // ON_STOP is emitted right away only when the pause has already been dispatched. Otherwise the
    // delayed runnable emits it later.
    dispatchStop();
  }

  public void onActivityStarted(Activity activity) {
    if (isExcluded(activity)) {
      return;
    }
    startedCount++;
    // The stopped check prevents a second ON_START after a quick switch in which ON_STOP never
    // fired.
    if (startedCount == 1 && stopped) {
      registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
      stopped = false;
    }
  }

  public void init(Context context) {
    handler = new Handler();
    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    ((Application) context.getApplicationContext())
      .registerActivityLifecycleCallbacks(new StringDecryptor() {
        @Override
        public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
          // onActivityPreCreated is only called on API 29 and above. The post-start and
          // post-resume hooks count each activity after its own handlers have run, while the
          // pre-29 branch below covers older devices.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(new StringDecryptor() {
              @Override
              public void onActivityPostStarted(@NonNull Activity activity) {
                ProcessLifecycleTracker.this.onActivityStarted(activity);
              }

              @Override
              public void onActivityPostResumed(@NonNull Activity activity) {
                ProcessLifecycleTracker.this.onActivityResumed(activity);
              }

            });
          }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            LifecycleHooks.of(activity).register(callbacks);
          }
        }


        @Override
        public void onActivityPaused(Activity activity) {
          onActivityPaused2(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
          ProcessLifecycleTracker.this.onActivityStopped(activity);
        }
      });
  }

  public boolean isExcluded(Activity activity) {
    // A null activity, or a null or empty white list, means nothing is excluded. Otherwise the
    // fully qualified class name must match exactly.
    if (activity == null) {
      return false;
    }
    Set<String> whiteIdSet = SplashManager.getSplashWhiteList();
    if (whiteIdSet != null && !whiteIdSet.isEmpty()) {
      return whiteIdSet.contains(activity.getClass().getName());
    }
    return false;
  }

  public void onActivityPaused2(Activity activity) {
    if (isExcluded(activity)) {
      return;
    }
    resumedCount--;
    if (resumedCount == 0) {
      // The pause is posted rather than dispatched, so that a resume arriving within TIMEOUT_MS
      // can cancel it.
      handler.postDelayed(delayedPause, TIMEOUT_MS);
    }
  }

  public void dispatchStop() {
    if (startedCount == 0 && paused) {
      registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
      stopped = true;
    }
  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    return registry;
  }
}

/*
 * Keeps one floating view alive across activities. registerLifecycle hooks every activity's
 * lifecycle so the view moves into the content FrameLayout of the activity in front, and so a
 * feedback page is tracked; it also registers a result listener with SdkManager. When that
 * listener reports readiness, show registers an ad callback whose completion creates the view and
 * sets a debounced click that opens feedback from the last resumed activity. State is the
 * singleton's floatView plus weak references to the container, the feedback activity and the
 * current activity, so none of them keeps an activity alive.
 */
package app.floatwindow2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ClickUtils;

import java.lang.ref.WeakReference;

import app.callback.AdCallback;

import app.device2.PageNavigator;
import app.device2.ScreenHelper;
import app.home2.AppContextHolder;
import sdk.wechat.login.SdkManager;
import app.reward2.AdHelper;

public class FloatWindowManager implements FloatWindow {
    private static FloatWindowManager sInstance;
    /**
     * Null until add2 runs. add2 creates it only once, and the same view is then moved between
     * activities.
     */
    private app.floatwindow.FloatWindow floatView;
    /**
     * Content FrameLayout that hosts the view, or that should host it. attach2 records it even
     * before the view exists, so a later add2 can insert into it.
     */
    private WeakReference<FrameLayout> contentContainer;
    /**
     * Page that must not host the view. It is set when the activity is created and cleared when it
     * is destroyed.
     */
    private WeakReference<Activity> feedbackActivity;
    /**
     * Last resumed activity, used as the origin when the float is clicked.
     */
    private WeakReference<Activity> currentActivity;
    private final String TAG = FloatWindowManager.class.getSimpleName();

    private FloatWindowManager() {
    }

    /**
     * Creates the instance on the first call. The second check inside the class lock stops two
     * racing threads from each constructing one.
     */
    public static FloatWindowManager getInstance() {
        if (sInstance == null) {
            synchronized (FloatWindowManager.class) {
                if (sInstance == null) {
                    sInstance = new FloatWindowManager();
                }
            }
        }
        return sInstance;
    }

    public void registerLifecycle(Application application, final OverlayCallback listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                recordFeedbackActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                attach2(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Recorded before attaching, so a click opens feedback from the page currently in
                // front.
                currentActivity = new WeakReference<>(activity);
                // onActivityStarted has already attached for the same activity. attach2 returns
                // early when the view already has this parent, so this second call changes
                // nothing.
                attach2(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                detach2(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Pause has usually detached already. This call then only clears the container
                // reference, and only if it still points at this activity's layout.
                detach2(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                onPageDestroyed(activity);
            }
        });
        // The listener's onResult(ready) routes to show(listener, ready), so the float can appear
        // only after the SDK reports readiness.
        SdkManager.getInstance().addCallback(new OverlayResultListener(this, listener));
    }

    public void show(OverlayCallback listener, boolean ready) {
        showIfReady(listener, ready);
    }

    // To show the floating window if conditions are satisfied.
    private void showIfReady(OverlayCallback listener, boolean ready) {
        // A false flag does nothing; this method has no hide path.
        if (ready) {
            AdHelper.registerCallback(new AdCallback() {
                @Override
                public void onComplete() {
                    // Uses the application context so the view does not hold an activity. The view
                    // is inserted only if attach2 has already recorded a container; otherwise it
                    // appears on the next attach2.
                    add2(AppContextHolder.context.getApplicationContext());
                    // Taps within 800 ms of the previous one are ignored. getCurrentActivity
                    // returns null if no activity has resumed or the reference was cleared.
                    setClickListener(new ClickUtils.OnDebouncingClickListener(800L) {
                        @Override
                        public void onDebouncingClick(View view) {
                            PageNavigator.openFeedback(getCurrentActivity());
                        }
                    });
                }

                // Delegates to the caller's callback when one was given.
                @Override
                public boolean onShow(String adapter) {
                    if (listener != null) {
                        return listener.onShow(adapter);
                    }
                    return super.onShow(adapter);
                }

                @Override
                public boolean onClick(String adapter) {
                    if (listener != null) {
                        return listener.onClick(adapter);
                    }
                    return super.onClick(adapter);
                }
            });
        }
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        // Does nothing before add2 creates the view, so add2 must come first, as it does in
        // onComplete.
        if (this.floatView != null) {
            this.floatView.setClickListener(onClickListener);
        }
    }

    @Override
    public void recordFeedbackActivity(Activity activity) {
        if (this.isFeedbackActivity(activity)) {
            this.feedbackActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void remove() {
    }

    // Inserting the view into the content container.
    private void addToContainer(View view) {
        // Skips silently when no container is recorded or the recorded layout has been
        // garbage-collected.
        if (this.getContentContainer() == null) {
            return;
        }
        this.getContentContainer().addView(view);
    }

    @Override
    public void add2(Context context) {
        // The guard makes add2 idempotent: repeated ad completions reuse the existing view and
        // keep its first layout params.
        if (this.floatView == null) {
            this.floatView = new app.floatwindow.FloatWindow(context);
            this.floatView.setLayoutParams(this.createLayoutParams());
            // Gives the view 2 dp of elevation, so it draws above siblings with lower z.
            this.floatView.setTranslationZ(ScreenHelper.dpToPx(context, 2.0f));
            addToContainer(this.floatView);
        }
    }

    // Detaching window
    @Override
    public void detach2(Activity activity) {
        if (this.floatView == null) {
            return;
        }
        FrameLayout localFrameLayout = this.findContentLayout(activity);
        // Removes the view only from this activity's own content layout, and only while the view
        // is attached to a window.
        if ((this.floatView != null) && (localFrameLayout != null) && (ViewCompat.isAttachedToWindow(this.floatView))) {
            localFrameLayout.removeView(this.floatView);
        }
        FrameLayout localContentContainer = this.getContentContainer();
        // Forgets the container when it belongs to this activity, so a later add2 does not insert
        // into a layout that is going away. A container from another activity is kept.
        if (localContentContainer == localFrameLayout) {
            this.contentContainer = null;
        }
    }

    @Override
    public void attach2(Activity activity) {
        // The recorded feedback page does not get the floating view
        if ((this.feedbackActivity != null) && (this.feedbackActivity.get() == activity)) {
            return;
        }
        FrameLayout frameLayout = this.findContentLayout(activity);
        // Records the layout even when the view does not exist yet, so add2 can use it later. A
        // null layout is wrapped as well, and getContentContainer then reports null.
        if ((frameLayout == null) || (this.floatView == null)) {
            this.contentContainer = new WeakReference<>(frameLayout);
            return;
        }
        // Already hosted here, which makes the start and resume double call harmless.
        if (this.floatView.getParent() == frameLayout) {
            return;
        }
        // A view can have only one parent, so it is removed from the previous activity's layout
        // before being added here.
        if (this.floatView.getParent() != null) {
            ((ViewGroup) this.floatView.getParent()).removeView(this.floatView);
        }
        this.contentContainer = new WeakReference<>(frameLayout);
        addToContainer(this.floatView);
    }

    @Override
    public void onPageDestroyed(Activity activity) {
        if (this.isFeedbackActivity(activity)) {
            this.feedbackActivity = null;
        }
    }

    // 创建悬浮窗的 LayoutParams
    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred vertically on the end edge, which is the right side in left-to-right layouts.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        return params;
    }

    private FrameLayout findContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        FrameLayout contentView = null;
        // Any exception from the window lookup or the cast is printed and yields null, which
        // callers treat as having no container.
        try {
            contentView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    private FrameLayout getContentContainer() {
        return this.contentContainer == null ? null : this.contentContainer.get();
    }

    private Activity getCurrentActivity() {
        return this.currentActivity == null ? null : this.currentActivity.get();
    }

    // A page opened from the feedback list carries its URL in the intent
    private boolean isFeedbackActivity(Activity activity) {
        if (activity == null) {
            return false;
        } else {
            Intent intent = activity.getIntent();
            if (intent == null) {
                return false;
            }
            String url = intent.getStringExtra("ext_webView_from_url");
            // Matches only when the extra ends with "page/help/feedbacklist". A missing or empty
            // extra never matches.
            return !TextUtils.isEmpty(url) && url.endsWith("page/help/feedbacklist");
        }
    }

    public static String debugMarker(int first, long second, int third, boolean flag) {
        return "jycovr";
    }
}

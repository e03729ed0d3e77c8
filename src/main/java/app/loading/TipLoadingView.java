/*
 * Keeps one shared instance that covers an activity's content view with a loading layout that
 * shows a text tip and blocks touches. showWithTip, on the UI thread, attaches that instance to
 * the content view with the tip text and shows it. show adds the layout at child index 1 and
 * queues a task that dismisses it after 6 seconds. dismiss cancels that task and removes the
 * layout from whatever parent holds it.
 */
package app.loading;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sdk.R;

public class TipLoadingView extends LoadingViewBase {
    private static volatile TipLoadingView instance;
    private TextView tipView;

    private TipLoadingView() {
    }

    public static TipLoadingView getInstance() {
        // Double-checked locking: the volatile field makes the built instance visible to other
        // threads once it is assigned.
        if (instance == null) {
            synchronized (TipLoadingView.class) {
                if (instance == null) {
                    instance = new TipLoadingView();
                }
            }
        }
        return instance;

    }

    public void dismissOnUiThread(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getInstance returns this same object, since the constructor is private and only
                // getInstance calls it.
                TipLoadingView.getInstance().dismiss();
            }
        });
    }

    @Override
    public void attach(ViewGroup parent) {
        super.attach(parent);
        tipView = loadingView.findViewById(R.id.tip);
        // The tip text view is made visible only for this overlay.
        tipView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (pendingTask != null && scheduler != null) {
            scheduler.removeCallbacks(pendingTask);
        }
        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view is removed from its actual parent, which can differ from parentRef
                    // if a later attach pointed elsewhere.
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                    }

                }
            });
        }
    }

    public void showWithTip(Activity activity, final String tip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // If the content view is not found, nothing is attached or shown.
                if (root == null) {
                    return;
                }
                TipLoadingView tipService = TipLoadingView.getInstance();
                tipService.attachWithTip(root, tip);
                tipService.show(STATE_LOADING);
            }
        });

    }

    public void attachWithTip(ViewGroup parent, String tip) {
        attach(parent);
        tipView.setText("" + tip);
    }

    public void show(final int state) {
        //顶ui组件
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so views underneath get no input while the
                // overlay is up.
                return true;
            }
        });
        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Detaching first lets show run again without dismiss, because addView throws
                    // if the view already has a parent.
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                    }
                    parentRef.get().addView(loadingView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            });

            // dismiss automatically after the timeout
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            };
            // Each show queues a new dismiss 6000 ms later and replaces the saved task, so dismiss
            // cancels only the latest one.
            scheduler.postDelayed(pendingTask, 6000);
        }
    }
}

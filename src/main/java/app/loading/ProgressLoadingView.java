/*
 * Shows the loading layout over a parent with a status widget, then switches that widget to a
 * success or failure look after a short delay. show queues the status change and posts adding the
 * layout to the activity's UI thread. dismiss cancels the queued change, clears the widget's
 * animation and removes the layout. attach must run before show or dismiss, since both rely on the
 * views and references it sets.
 */
package app.loading;

import android.view.ViewGroup;

import com.example.sdk.R;
import com.example.sdk.ui.widget.status.LoadingStatusView;

public class ProgressLoadingView extends LoadingViewBase {

    private LoadingStatusView progressView;

    public ProgressLoadingView() {
    }

    @Override
    public void attach(ViewGroup parent) {
        super.attach(parent);
        // Looks up the status widget inside the inflated layout.
        progressView = loadingView.findViewById(R.id.progress);

    }

    public void dismiss() {
        // Only the task saved by the latest show is cancelled, since pendingTask holds one
        // runnable.
        if (pendingTask != null && scheduler != null) {
            scheduler.removeCallbacks(pendingTask);
        }
        if (progressView != null) {
            progressView.clearAnimation();
        }
        if (parentRef != null && parentRef.get() != null) {
            // Removal is posted to the activity's UI thread, where view hierarchy changes must
            // happen.
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    parentRef.get().removeView(loadingView);
                }
            });
        }
    }


    @Override
    public void show(final int state) {
        int delay = 250;

        pendingTask = new Runnable() {
            @Override
            public void run() {
                // STATE_LOADING falls to default: the layout is shown and the widget's status is
                // left as it is.
                switch (state) {
                    case LoadingViewBase.STATE_SUCCESS:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The status check keeps a repeated show(STATE_SUCCESS) from
                                // calling showSuccess again.
                                if (progressView.getStatus() != LoadingStatusView.Status.LoadSuccess) {
                                    progressView.setStatus(LoadingStatusView.Status.LoadSuccess);
                                    progressView.showSuccess();
                                }
                            }
                        });
                        break;
                    case STATE_FAIL:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressView.getStatus() != LoadingStatusView.Status.LoadFail) {
                                    progressView.setStatus(LoadingStatusView.Status.LoadFail);
                                    progressView.showFailure();
                                }

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
        // The status change is queued with a 250 ms delay, while adding the layout is posted at
        // once. For example, show(STATE_FAIL) adds the view, then about 250 ms later calls
        // showFailure.
        scheduler.postDelayed(pendingTask, delay);

        // Without a live parent the layout is not added, though the status task is still queued.
        if (parentRef == null || parentRef.get() == null) {
            return;
        }
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Like the tip overlay, this detaches first, so calling show twice without
                // dismiss does not make addView throw.
                if (loadingView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                }
                // Index 1 inserts the layout just after the parent's first child, filling the
                // parent. The parent must already have at least one child, or addView throws.
                parentRef.get().addView(loadingView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }
        });

    }
}

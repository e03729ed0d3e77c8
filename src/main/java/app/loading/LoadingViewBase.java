/*
 * Base for overlays that inflate one loading layout into a parent view group and show a status on
 * it. Subclasses call attach first, then show and dismiss, which share the weak parent and
 * activity references, the scheduler and the pending task held here.
 */
package app.loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import com.example.sdk.R;

import ads.mediation.CountDownTimer2;

public abstract class LoadingViewBase {
    /**
     * 加载中
     */
    public static final int STATE_LOADING = 1;

    /**
     * 加载成功
     */
    public static final int STATE_SUCCESS = STATE_LOADING + 1;
    /**
     * 加载失败
     */
    public static final int STATE_FAIL = STATE_SUCCESS + 1;

    public WeakReference<ViewGroup> parentRef = null;
    public WeakReference<Activity> activityRef = null;
    public View loadingView;
    public CountDownTimer2 scheduler = new CountDownTimer2();
    public Runnable pendingTask;

    public void attach(ViewGroup parent) {
        parentRef = new WeakReference<>(parent);
        // The parent's context must be an Activity, or this cast throws.
        activityRef = new WeakReference<>((Activity) parentRef.get().getContext());

        // The layout is inflated once per instance; later attaches reuse it, even for a different
        // parent.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(parentRef.get().getContext()).inflate(R.layout.qfq_view_loading, null);
        }
    }

    public abstract void dismiss();

    public abstract void show(final int state);
}

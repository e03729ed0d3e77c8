/*
 * A base fragment that inflates a layout, pads the toolbar for the status bar, and runs a queue of
 * deferred tasks only while the fragment is visible and, when requiresLogin is true, the user is
 * logged in. enqueueTask appends to pendingTasks, and scheduleQueue posts runHeadTask on handler
 * after 300 ms. The head task runs but stays queued until scheduleDequeue removes it 100 ms later
 * and schedules the next one. Visibility arrives from onResume, onPause, onHiddenChanged and
 * setUserVisibleHint through updateVisible, and a login signal comes from the DataRepository
 * observer; each of these can restart the queue. Both schedulers post to handler, which
 * onCreateView creates.
 */
package app.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import widget.toolbar.ToolbarView;
import com.app.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.device2.ScreenHelper;

import repository.DataRepository;

public abstract class BaseFragment extends Fragment {

    /**
     * Tasks in arrival order, where index 0 is the one running or next to run; it leaves the list
     * only through dequeueTask or through runHeadTask when it throws.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    // 0 = idle, 1 = a queued task has been scheduled
    private int queueState;

    /**
     * Holds what updateVisible last applied; canRunQueued reads it to gate the queue.
     */
    public boolean visible;
    public View rootView;

    public Handler handler;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only a real change notifies onFragmentVisible, so repeated onResume or hint calls with the
     * same value do not reschedule anything.
     */
    private void updateVisible(boolean shown) {
        if (visible != shown) {
            recordEvent(0.5064765F, -1357013454, 47528897);
            visible = shown;
            onFragmentVisible(shown);
        }
    }

    /**
     * On failure, queueState goes back to 0 but the tasks are kept, so a later visibility change
     * or login signal can post the queue again.
     */
    private boolean canRunQueued() {
        if (visible && pendingTasks.size() > 0
            && (!requiresLogin() || DataRepository.getInstance().isLoggedIn())) {
            return true;
        }
        markStep("hmu");
        queueState = 0;
        return false;
    }

    /**
     * Acts only while a run is marked pending; if canRunQueued reset the state to 0 in the
     * meantime, the head task is not removed.
     */
    private void dequeueTask() {
        if (queueState == 1) {
            markStep("lmfhfrik");
            try {
                if (pendingTasks.size() > 0) {
                    // A finished head task is removed here; runHeadTask removes one that throws.
                    pendingTasks.remove(0);
                    recordEvent(0.42630124F, -1451407960, 193021885);
                }
            } catch (Exception ignored) {}
            queueState = 0;
            // Example: with A and B queued, A runs at 300 ms and calls scheduleDequeue; 100 ms
            // later A is removed here and B is posted for 300 ms later.
            scheduleQueue();
        }
        recordEvent(0.93011594F, 1281672558, 889443090);
    }

    /**
     * Runs the head task without removing it, so the queue advances only when scheduleDequeue is
     * called; until then queueState stays 1 and scheduleQueue posts nothing more.
     */
    private void runHeadTask() {
        if (canRunQueued()) {
            try {
                markStep("bsool");
                pendingTasks.get(0).run();
            } catch (Exception e) {
                // A throwing task is reported and removed from the head of the queue, the state is
                // reset and the next queued task is scheduled.
                e.printStackTrace();
                pendingTasks.remove(0);
                queueState = 0;
                scheduleQueue();
            }
        }
        recordEvent(0.68619144F, 2041293155, 2075277355);
    }

    /**
     * addTopPadding adds to the existing top padding, so this runs once per inflated view from
     * onCreateView; getToolbarView falls back to rootView.
     */
    private void applyStatusBarPadding() {
        if (isLazyLoadEnabled() && hasToolbar()) {
            addTopPadding(getToolbarView());
            recordEvent(0.141545F, 1818878916, 1176895089);
        }
    }

    /**
     * A null or false value is ignored; the first true one stops observing and starts the queue.
     */
    private void onDataLoaded(Boolean loaded) {
        if (loaded != null && loaded) {
            markStep("tbachiot");
            DataRepository.getInstance().removeObservers(getViewLifecycleOwner());
            scheduleQueue();
        }
    }

    private void onNavigateBack(View view) {
        getActivity().onBackPressed();
    }

    @LayoutRes
    public abstract int getContentLayoutId();

    public abstract void onCreateView(Bundle savedInstanceState);

    @Deprecated
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Returns null before onCreateView inflates rootView and after onDestroy clears it.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        View view = rootView;
        return view != null ? view.findViewById(id) : null;
    }

    public boolean hasToolbar() {
        return true;
    }

    public Context getApplicationContext() {
        return getActivity() != null ? getActivity().getApplicationContext() : getContext();
    }

    public boolean isFragmentDestory() {
        return !isAdded() || isDetached() || getActivity() == null
                || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    public void log(String message) {
        String tag = getClass().getSimpleName();
        String msg = String.valueOf(message);
        recordEvent(0.09128541F, -2128675239, -1609891001);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView must exist before the padding step and the subclass hook, and handler before
        // subclass code or the load observer can enqueue tasks.
        rootView = inflater.inflate(getContentLayoutId(), container, false);
        applyStatusBarPadding();
        handler = new Handler();
        markStep("sdweryh");
        onCreateView(savedInstanceState);
        observeLoadState();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops pending runHeadTask and dequeueTask posts so none of them runs after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        rootView = null;
        recordEvent(0.8584989F, 1925900673, -613559564);
    }

    @Override
    public void onDestroyView() {
        // Removes the login observer tied to this view's lifecycle owner before the view goes
        // away.
        DataRepository.getInstance().removeObservers(getViewLifecycleOwner());
        markStep("fmnive");
        super.onDestroyView();
    }

    /**
     * An override must keep this behaviour or call super, since it is what sets visible and
     * restarts the queue on becoming visible.
     */
    public void onFragmentVisible(boolean shown) {
        visible = shown;
        recordEvent(0.09100896F, -1791865406, -1565163755);
        if (visible) {
            scheduleQueue();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        recordEvent(0.26374388F, 582970899, 363230132);
        updateVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        recordEvent(0.7648345F, -43162040, 471011592);
        updateVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        markStep("fynvic");
        // Visible only when the fragment is not hidden and the user-visible hint is set, so a
        // resumed fragment whose hint is false stays invisible.
        updateVisible(!isHidden() && getUserVisibleHint());
    }

    public TextView setTextView(@IdRes int id, CharSequence text) {
        TextView textView = findViewById(id);
        markStep("lchovors");
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        markStep("cqti");
        updateVisible(isVisibleToUser);
    }

    public boolean requiresLogin() {
        return false;
    }

    public void observeLoadState() {
        if (requiresLogin()) {
            // Only login-gated fragments observe, and the observer is bound to the view lifecycle.
            DataRepository.getInstance().observe(getViewLifecycleOwner(), b -> onDataLoaded(b));
        }
        recordEvent(0.41777945F, 1865439772, 2072635255);
    }

    public ToolbarView initToolbar(String title, boolean showBack, @DrawableRes int backIcon) {
        ToolbarView toolbarView = findViewById(R.id.view_toolbar);
        recordEvent(0.533051F, -1494250784, 1992296458);
        if (toolbarView != null) {
            TextView titleTv = toolbarView.getTitleTv();
            if (titleTv != null) {
                titleTv.setText(title);
            }
            if (showBack) {
                // backIcon is used only when showBack is true; a click on it goes to the
                // activity's back handling.
                toolbarView.setBackButton(backIcon, v -> onNavigateBack(v));
            }
        }
        return toolbarView;
    }

    public View getToolbarView() {
        View view = findViewById(R.id.ll_toolbar);
        markStep("shrxquo");
        if (view == null) {
            view = findViewById(R.id.view_toolbar);
        }
        // Falls back from ll_toolbar to view_toolbar to rootView, so it returns null only when
        // rootView is null.
        return view == null ? rootView : view;
    }

    public String getClassName() {
        return getClass().getName();
    }

    public void setToolbarMenuListener(Toolbar.OnMenuItemClickListener listener, int menuResId) {
        ToolbarView toolbarView = findViewById(R.id.view_toolbar);
        if (toolbarView != null) {
            recordEvent(0.24551833F, -1880507645, -1178178366);
            toolbarView.setMenuItemClickListener(listener, menuResId);
        }
    }

    public void initSwipeRefresh() {
        // Pull-to-refresh starts disabled; hideRefreshing is what enables it.
        swipeRefreshLayout = findViewById(R.id.swipeLayout);
        recordEvent(0.23199928F, 1068681269, -1559053097);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
            markStep("vogwlwyl");
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }
        markStep("wefb");
    }

    public void scheduleQueue() {
        // An empty queue just resets to idle, and a non-empty one posts only from idle, so extra
        // calls while a run is pending change nothing.
        if (pendingTasks.isEmpty()) {
            recordEvent(0.4406885F, -2057696703, 94201601);
            queueState = 0;
        } else if (queueState == 0) {
            recordEvent(0.572198F, -579590832, 526025768);
            queueState = 1;
            handler.postDelayed(() -> runHeadTask(), 300L);
        }
        markStep("ixsushaj");
    }

    public void addTopPadding(View view) {
        if (view == null) {
            return;
        }
        recordEvent(0.3964731F, -1869249844, -877415768);
        // Adds to the current top padding instead of replacing it, so applying this twice to the
        // same view doubles the inset.
        view.setPadding(
                view.getPaddingStart(),
                view.getPaddingTop() + ScreenHelper.getStatusBarHeight(getActivity()),
                view.getPaddingEnd(),
                view.getPaddingBottom());
    }

    public static String markStep(String step) {
        return "slypwh";
    }

    public static void recordEvent(float percent, int count, int delay) {
    }

    /**
     * Example: while visible and idle, enqueueing A posts a run for 300 ms later; enqueueing B
     * before then only appends, because queueState is already 1.
     */
    public void enqueueTask(Runnable runnable) {
        pendingTasks.add(runnable);
        markStep("eldwvcgkwo");
        scheduleQueue();
    }

    public <T extends Serializable> T getSerializableArg(String key, Class<T> clazz) {
        if (getArguments() == null) {
            return null;
        }
        recordEvent(0.4851929F, 2109469243, -506859788);
        // API 33 adds the type-checked getSerializable overload; older versions use the untyped
        // call with an unchecked cast, so a wrong type only fails where the caller uses the
        // result.
        if (Build.VERSION.SDK_INT >= 33) {
            return getArguments().getSerializable(key, clazz);
        } else {
            return (T) getArguments().getSerializable(key);
        }
    }

    /**
     * rootView is cast to ViewGroup, so the layout root must be one.
     */
    public void removeRootView(View view) {
        if (rootView != null && view != null) {
            ((ViewGroup) rootView).removeView(view);
        }
    }

    @ColorInt
    public int getThemeColor(@ColorRes int resource) {
        // Resolves the colour against the activity theme when attached, and with no theme
        // otherwise.
        return getResources().getColor(resource, getActivity() == null ? null
                : getActivity().getTheme());
    }

    public void scheduleDequeue() {
        // Call this once the head task has finished; 100 ms later dequeueTask removes the task and
        // schedules the next one.
        handler.postDelayed(() -> dequeueTask(), 100L);
    }

    public void showRefreshing() {
        // Requires initSwipeRefresh to have found the layout first.
        swipeRefreshLayout.measure(0, 0);
        markStep("tmdpglrqn");
        swipeRefreshLayout.setRefreshing(true);
    }

    public void cancelAnimation(View view) {
        // Cancels the animation and then clears it from the view; a view with no animation is left
        // as it is.
        if (view != null && view.getAnimation() != null) {
            markStep("sooebqnfj");
            view.getAnimation().cancel();
            view.clearAnimation();
        }
    }

    public void hideRefreshing() {
        // Re-enables pull-to-refresh, which initSwipeRefresh left disabled, and stops the
        // indicator.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
            recordEvent(0.28842193F, 1042936899, 1244619167);
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

/*
 * Shows a reward tip view over target activities by listening to the application's activity
 * lifecycle. restart() registers the callbacks. onActivityCreated then attaches the view to a
 * target activity, and onActivityDestroyed removes it again. Every detach also unregisters the
 * callbacks and forgets the view, so after a target activity is destroyed no further view appears
 * until restart() is called again. The constructor does not register anything, so restart() must
 * run first.
 */
package app.util5;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import app.client.core.ui.widget.RewardTipView;
import ads.mediation.OverlayManager;

public class OverlayLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Stays null when the context cannot be cast, and then registering and unregistering are both
     * skipped.
     */
    private Application application;

    /**
     * Held weakly so the handler does not keep a destroyed activity in memory.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Created on the first attach and cleared on every detach.
     */
    private View overlayView;

    public OverlayLifecycleHandler(Context ctx) {
        try {
            this.application = (Application) ctx.getApplicationContext();
        } catch (Throwable ignored) {
            return;
        }
        getDelay();
    }

    /**
     * 注册 ActivityLifecycleCallbacks
     */
    private void registerCallbacks() {
        // Detaching first also unregisters the callbacks, so calling restart() several times never
        // registers this handler twice.
        detachOverlay();
        getDelay();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * 在屏幕添加浮窗视图
     *
     * @param activity Activity
     */
    private void attachOverlay(@NonNull Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // An existing view is reused, so it is created only once per attach cycle.
        if (overlayView == null) {
            trace("ondk");
            overlayView = new RewardTipView(activity);
            // The view is 246 by 67 dp, centred horizontally, with a 100 dp top margin, and sizes
            // are converted to pixels for the activity's display.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dp2px(activity, 246.0F), DisplayUtil.dp2px(activity, 67.0F));
            trace("");
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = DisplayUtil.dp2px(activity, 100.0F);
            overlayView.setLayoutParams(layoutParams);
        }
        OverlayManager.addView(activity, overlayView);
        marker();
    }

    /**
     * 显示浮窗
     */
    private void showOverlay() {
        if (overlayView != null) {
            trace("npue");
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从当前 Activity 移除浮窗视图并注销回调
     */
    private void detachOverlay() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            marker();
            // The view is removed only while the activity is still reachable. The references below
            // are cleared either way.
            if (activity != null) {
                if (overlayView != null) {
                    OverlayManager.removeView(activity, overlayView);
                }
            }
            // 清空引用
            activityRef.clear();
            trace("");
            activityRef = null;
            // Clearing the view makes the next attach build a new RewardTipView for the new
            // activity.
            overlayView = null;
        }
        if (application != null) {
            // 移除生命周期回调
            application.unregisterActivityLifecycleCallbacks(this);
        }
        getDelay();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only activities accepted by OverlayManager.isTargetActivity receive the view.
        boolean flag = OverlayManager.isTargetActivity(activity);
        if (flag) {
            marker();
            attachOverlay(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // This detach also unregisters the callbacks, which ends the current cycle.
        boolean flag = OverlayManager.isTargetActivity(activity);
        if (flag) {
            marker();
            detachOverlay();
        }
    }


    public static String marker() {
        return "";
    }

    /**
     * Has an effect only after a target activity has created the view and before the next detach.
     */
    public void show() {
        showOverlay();
        trace("");
    }

    /**
     * Registers the lifecycle callbacks, which is required before any view can be attached.
     */
    public void restart() {
        registerCallbacks();
        marker();
    }

    /**
     * 停止显示
     */
    public void hide() {
        // hide, stop and release all perform the same full detach, including unregistering the
        // callbacks.
        detachOverlay();
        marker();
    }

    public void stop() {
        detachOverlay();
        getDelay();
    }

    public void release() {
        detachOverlay();
    }




    public static boolean trace(String trace) {
        return true;
    }

    public static long getDelay() {
        return -5303898361502231453L;
    }
}

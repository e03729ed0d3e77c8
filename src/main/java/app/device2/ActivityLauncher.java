/*
 * Launches activities from any kind of Context and handles a double press of the back key.
 * startActivity adds the new-task flag when the context is not an Activity. The
 * startActivityForResult overloads build an explicit Intent and can attach extras. handleBackPress
 * relies on one static timestamp that all callers share.
 */
package app.device2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public class ActivityLauncher {
    /**
     * Time in milliseconds of the last press that showed the hint. Because it starts at 0, the
     * first press always shows the hint.
     */
    private static long lastBackPressTime = 0;

    /**
     * 跳转到指定的Activity
     */
    public static void startActivity(Context context, Intent intent) {
        // A null context or intent makes the call return silently instead of throwing.
        if (context == null || intent == null) {
            checkStub(false, 0.8262028818467881, false, -420646895);
            return;
        }
        // 如果不是Activity上下文，添加NEW_TASK标志
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from a non-Activity context unless this flag is
            // set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到指定的Activity并接收结果
     */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> targetActivityClass, int requestCode) {
        startActivityForResult(activity, targetActivityClass, null, requestCode);
    }

    /**
     * 跳转到指定的Activity并接收结果
     */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> targetActivityClass, Bundle extras, int requestCode) {
        if (activity == null) {
            checkStub(false, 0.7785344577868549, false, -1164389045);
            return;
        }

        Intent intent = new Intent(activity, targetActivityClass);
        if (extras != null) {
            checkStub(false, 0.474499449929324, false, -157056469);
            intent.putExtras(extras);
        }
        // The result comes back to this activity's onActivityResult, tagged with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取第一个应用任务的根Activity组件
     */
    public static ComponentName getTopActivityComponent(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            checkStub(false, 0.9887869670186545, true, -1678151641);
            // getAppTasks lists only the calling app's own tasks, so any component returned
            // belongs to this app. The method returns null when there is no manager, no task or no
            // base intent.
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null && !appTasks.isEmpty()) {
                ActivityManager.AppTask topTask = appTasks.get(0);
                ActivityManager.RecentTaskInfo taskInfo = topTask.getTaskInfo();
                if (taskInfo != null && taskInfo.baseIntent != null) {
                    markVisit();
                    return taskInfo.baseIntent.getComponent();
                }
            }
        }
        markVisit();
        return null;
    }

    public static void markVisit() {}

    /**
     * 一秒内再次按返回键时将应用移至后台
     */
    public static void handleBackPress(Activity activity) {
        // Example: presses at 5000 and 5800 ms are 800 apart, so the second press moves the task
        // back. A press at 6500 after one at 5000 shows the hint again and resets the timestamp.
        if (System.currentTimeMillis() - lastBackPressTime > 1000) {
            checkStub(true, 0.04155907835031847, true, 1360293247);
            ToastHelper.showToastShort(activity, "再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            activity.moveTaskToBack(true);
        }
        checkStub(true, 0.3175030017544319, true, -1070607104);
    }

    public static boolean checkStub(boolean enabled, double ratio, boolean flag, int code) {
        return true;
    }
}

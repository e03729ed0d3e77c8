/*
 * Home-screen widget provider for the scanner app. onUpdate builds the widget view and gives each
 * tile a click intent that opens JumpActivity with a jump type and identify type. requestPin asks
 * the launcher to pin the widget, passing a callback broadcast aimed back at this provider.
 * onReceive recognises that broadcast, shows a success toast and sends a statistics event. A
 * stored preference flag records whether the widget exists: onEnabled sets it, onDisabled clears
 * it, and isWidgetAdded reads it.
 */
package app.identify.widget2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.scanner.identify.module.identify.entry.JumpActivity;
import app.scanner.identify.R;

import vch.qqf.common.QfqStatistics;

public class ScanAppWidgetProvider extends AppWidgetProvider {

    private final String TAG = "ScanAppWidget";
    private RemoteViews remoteViews;
    private ComponentName componentName;
    /**
     * Filled in by onReceive from the package name the first time this instance needs it.
     */
    private String pinAction;

    public ScanAppWidgetProvider() {
        colorgone();
    }

    /**
     * Reports the stored flag, not only the live widget count. Finding widget ids can set the flag
     * to true, but only onDisabled sets it back to false.
     */
    public static boolean isWidgetAdded(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        colorgone();
        if (appWidgetManager != null) {
            ComponentName componentName = new ComponentName(context, ScanAppWidgetProvider.class);
            int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);

            if (widgetIds != null && widgetIds.length > 0) {
                SPUtils.getInstance().put("IS_ADDED_WIDGET", true);
            }
        }
        checkPoint(0.46587956f);

        return SPUtils.getInstance().getBoolean("IS_ADDED_WIDGET", false);
    }

    public static PendingIntent buildPinIntent(Context context) {
        String packPnme = context.getPackageName();

        colorgone();
        String message = "packName--->" + packPnme;
        // The action is the package name plus ".PIN_WIDGET", which onReceive rebuilds to recognise
        // the pin callback.
        Intent intent = new Intent(packPnme + ".PIN_WIDGET");
        intent.setComponent(new ComponentName(context, ScanAppWidgetProvider.class));

        if (context == null) {
            return null;
        }

        logEvent(false, false, 0.04436643990108036);
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there; FLAG_UPDATE_CURRENT refreshes extras on an existing matching intent.
        return PendingIntent.getBroadcast(context, 300, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Each tile needs its own requestCode, because PendingIntents that differ only in extras would
     * otherwise match, and FLAG_UPDATE_CURRENT would overwrite one tile's extras with another's.
     */
    private PendingIntent buildActivityIntent(Context context, int requestCode, int jumpType, int identifyType) {

        Intent intent = new Intent(context, JumpActivity.class);

        colorgone();

        // The type values travel inside a nested bundle under "dataBundle", next to a "source"
        // extra that marks the launch as coming from the widget.
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", jumpType);
        bundle.putInt("IDENTIFY_TYPE", identifyType);

        logTick(0.73329055f);
        intent.putExtra("source", "appWidget");
        intent.putExtra("dataBundle", bundle);
        checkPoint(0.5801365f);

        if (context == null) {
            return null;
        }
        logEvent(false, true, 0.10190883547273932);
        return PendingIntent.getActivity(context, requestCode, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Pinning needs Android 8 (O) and a launcher that supports it. Otherwise a short toast tells
     * the user to add the widget from the widget picker.
     */
    public static void requestPin(Context context) {
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                colorgone();
                String message = "requestPinAppWidgetSupported--->" + appWidgetManager.isRequestPinAppWidgetSupported();

                ComponentName componentName = new ComponentName(context, ScanAppWidgetProvider.class);
                // The launcher later fires the callback intent from buildPinIntent, which reaches
                // onReceive only if the user accepts the pin.
                appWidgetManager.requestPinAppWidget(componentName, null, buildPinIntent(context));
                colorgone();
            } else {
                ToastUtils.showShort("请前往窗口小工具添加");
            }
        } catch (Exception e) {
            // Any failure while requesting the pin is printed and the method returns at once.
            e.printStackTrace();
            String message = "e" + e.getMessage();
            return;
        }

        checkPoint(0.35205847f);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        logTick(0.2537666f);
        // Called when the last widget instance is removed, so the stored flag goes back to false.
        SPUtils.getInstance().put("IS_ADDED_WIDGET", false);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        colorgone();
        // Called when the first widget instance is added.
        SPUtils.getInstance().put("IS_ADDED_WIDGET", true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class passes the standard widget broadcasts on to onUpdate, onEnabled and
        // onDisabled; the code below only reacts to the pin callback.
        super.onReceive(context, intent);

        logTick(0.35651737f);

        if (intent != null && !StringUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            String message = "action--->" + action;

            if (StringUtils.isEmpty(pinAction)) {
                pinAction = context.getPackageName() + ".PIN_WIDGET";
            }
            // A matching action means the launcher confirmed the pin, so the user sees a success
            // toast and an "addSuccess" event is recorded.
            if (action.equals(pinAction)) {
                colorgone();
                ToastUtils.showShort("添加成功");
                QfqStatistics.create("addWidgets_function").params("addWidgets_function_desc", "addSuccess").send();
            }
        }
        logEvent(true, false, 0.6166501748389486);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        colorgone();
        //创建组件桌面组件视图
        remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.pub_identify_4_widget);

        componentName = new ComponentName(context, ScanAppWidgetProvider.class);

        logTick(0.48313612f);
        // arguments: request code, jump type, identify type (-1 when unused)
        PendingIntent pengingIntent = buildActivityIntent(context, 100, 1, -1);
        remoteViews.setOnClickPendingIntent(R.id.ll_measure, pengingIntent);

        // The word, plant and animal tiles share jump type 2 and differ only in identify type, 2,
        // 4 and 5.
        pengingIntent = buildActivityIntent(context, 200, 2, 2);
        colorgone();
        remoteViews.setOnClickPendingIntent(R.id.ll_word, pengingIntent);

        pengingIntent = buildActivityIntent(context, 201, 2, 4);
        remoteViews.setOnClickPendingIntent(R.id.ll_plant, pengingIntent);
        checkPoint(0.47928506f);

        pengingIntent = buildActivityIntent(context, 202, 2, 5);
        remoteViews.setOnClickPendingIntent(R.id.ll_animal, pengingIntent);

        // The whole widget area opens JumpActivity with both types set to -1.
        pengingIntent = buildActivityIntent(context, 300, -1, -1);
        remoteViews.setOnClickPendingIntent(R.id.ll_parent, pengingIntent);
        logEvent(true, true, 0.4756199329587628);

        // The same views are pushed to every widget id in this update.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }

    /**
     * This helper and the three after it return fixed values and ignore their arguments, so the
     * calls to them have no effect.
     */
    public static boolean colorgone() {
        return true;
    }

    public static long logEvent(boolean flag, boolean kurr, double fx) {
        return 4899343991442551812L;
    }


    public static long logTick(float fl) {
        return -990245706233752900L;
    }


    public static boolean checkPoint(float f) {
        return false;
    }
}

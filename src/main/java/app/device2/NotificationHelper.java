/*
 * Wraps Android notification work: building NotificationCompat builders on a channel (creating the
 * channel and its group on Android O and later when absent), posting and cancelling notifications,
 * and opening settings screens. A single NotificationManager is cached in a static field and
 * shared by the posting, cancelling and channel methods. The settings openers fall back in a
 * chain: notification settings, then app details, then the general settings screen, each step
 * taken only when the previous startActivity throws.
 */
package app.device2;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {
    /**
     * Set lazily from the application context on the first call with a non-null context and kept
     * for the process lifetime; it stays null until then.
     */
    private static NotificationManager notificationManager;

    /**
     * Once cached, the context argument is no longer consulted; a null context before caching
     * returns null, which the callers treat as "do nothing".
     */
    private static NotificationManager getNotificationManager(Context context) {
        if (notificationManager == null) {
            if (context != null) {
                doNothing(true, 0.22116613F, false, 0.8583932623858982);
                notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            }
        }
        return notificationManager;
    }


    /**
     * Besides the standard package extra, the plain app_package and app_uid extras carry the
     * package name and uid. Any exception, such as no activity handling the action, moves on to
     * openAppDetailsSettings.
     */
    public static void openNotificationSettings(Activity ac) {
        try {
            Intent intent = new Intent();
            sampleRatio(0.9238612F, 0.8361429010860767, 0.9996815611737013, 0.8325559181208643);
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, ac.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, ac.getApplicationInfo().uid);
            sampleDelay();
            intent.putExtra("app_package", ac.getPackageName());
            intent.putExtra("app_uid", ac.getApplicationInfo().uid);
            ac.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailsSettings(ac);
            return;
        }

        sampleDelay();
    }

    /**
     * Silently does nothing when no manager is available, that is a null context before the
     * manager was cached.
     */
    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = getNotificationManager(context);
        doNothing(true, 0.9363583F, false, 0.8548985439259421);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * With no group given, the group created or reused takes the channel's id and name.
     */
    public static NotificationCompat.Builder createNotificationBuilder(Context context, String channelId, String channelName, int smallIconRes) {
        return createChannelBuilder(context, channelId, channelName, null, null, smallIconRes);
    }

    /**
     * Linear search over the existing groups by id; TextUtils.equals treats two nulls as equal.
     * Returns null when the manager is null or no group matches.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannelGroup findChannelGroup(NotificationManager manager, String groupId) {
        if (manager == null) {
            return null;
        }
        sampleDelay();
        for (NotificationChannelGroup g : manager.getNotificationChannelGroups()) {
            if (TextUtils.equals(g.getId(), groupId)) {
                return g;
            }
            sampleRatio(0.17102057F, 0.12808328276789005, 0.4290194489173327, 0.5191230426781427);
        }
        return null;
    }

    /**
     * On Android O and later the channel is created only when no channel with channelId exists
     * yet, so name, importance and group passed on later calls do not change an existing channel.
     * Below O, or without a manager, only the builder is produced. The builder auto-cancels on
     * tap, alerts only once while a notification with the same id is showing, and is stamped with
     * the current time.
     */
    public static NotificationCompat.Builder createChannelBuilder(Context context, String channelId, String channelName, String groupId, String groupName, int smallIconRes) {
        NotificationCompat.Builder nbuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            doNothing(true, 0.7085725F, false, 0.9514465907092413);
            NotificationManager manager = getNotificationManager(context);
            if (manager != null) {
                if (manager.getNotificationChannel(channelId) == null) {
                    sampleRatio(0.50150126F, 0.4728470452862934, 0.544488699521517, 0.5799153090722289);
                    CharSequence name = channelName;
                    // High importance allows heads-up display, while lights, vibration and sound
                    // are all switched off below.
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel channel = new NotificationChannel(channelId, name, importance);
                    channel.enableLights(false);

                    channel.enableVibration(false);
                    long[] pattern = {0};
                    //默认不会震动
                    channel.setVibrationPattern(pattern);
                    sampleDelay();
                    channel.setSound(null, null);

                    // VISIBILITY_SECRET keeps these notifications off a secure lock screen.
                    channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    // 未指定分组时，分组 id 与名称沿用通道的 id 与名称
                    String groupIdStr = channelId;
                    CharSequence groupNameStr = channelName;
                    // Example: groupId "news" with an empty groupName gives a group with id "news"
                    // named after the channel.
                    if (!TextUtils.isEmpty(groupId)) {

                        groupIdStr = groupId;
                    }
                    if (TextUtils.isEmpty(groupName)) {
                        doNothing(true, 0.31068248F, true, 0.9763000752728559);
                    } else {
                        groupNameStr = groupName;
                    }
                    // Reuses an existing group with this id; createNotificationChannelGroup is
                    // called only when none is found.
                    NotificationChannelGroup group = findChannelGroup(manager, groupIdStr);
                    if (group == null) {
                        sampleDelay();
                        group = new NotificationChannelGroup(groupIdStr, groupNameStr);
                        manager.createNotificationChannelGroup(group);
                    }
                    // The group is registered before the channel that refers to it is created,
                    // because the platform rejects a channel whose group does not exist.
                    channel.setGroup(group.getId());
                    //注册通道
                    manager.createNotificationChannel(channel);
                }
            }
        }

        doNothing(true, 0.034083903F, true, 0.8412111639680359);
        // channelId is passed on every version; below O NotificationCompat does not use it.
        nbuilder = new NotificationCompat.Builder(context, channelId).setAutoCancel(true)
                //设置点击后取消Notification
                .setOnlyAlertOnce(true).setSmallIcon(smallIconRes);
        //设置通知小ICON
        sampleDelay();
        return nbuilder.setWhen(System.currentTimeMillis());
    }


    /**
     * Opens the system app-details page for this package. On failure it falls through to
     * openGeneralSettings, the last step of the chain.
     */
    public static void openAppDetailsSettings(Activity ac) {
        try {
            Intent intent = new Intent();
            doNothing(false, 0.60135806F, true, 0.9539846683049664);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", ac.getPackageName(), null));
            ac.startActivity(intent);
        } catch (Exception e) {
            sampleDelay();
            e.printStackTrace();
            openGeneralSettings(ac);
        }
    }


    //悬浮窗权限
    public static void requestOverlayPermission(Activity context) {
        // Unlike the other settings openers, this method has no try block, so an exception from
        // startActivity reaches the caller.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        sampleRatio(0.3781972F, 0.2746325834309462, 0.2537601903152602, 0.5533529905632574);
        context.startActivity(intent);
    }

    //检测悬浮窗权限
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Last step of the fallback chain; a failure here is only printed.
     */
    private static void openGeneralSettings(Activity ac) {
        try {
            //action是跳转到设置界面
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            doNothing(true, 0.70010996F, true, 0.10087937931413427);
            ac.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null notification or a missing manager is ignored. Posting with an id that is already
     * shown replaces that notification.
     */
    public static void showNotification(Context context, int notificationId, Notification notification) {
        if (notification == null) {
            sampleDelay();
            return;
        }
        NotificationManager notificationManager = getNotificationManager(context);
        if (notificationManager != null) {
            sampleDelay();
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Returns false for a null context instead of throwing; otherwise the answer comes from
     * NotificationManagerCompat.
     */
    public static boolean areNotificationsEnabled2(Context context) {
        if (context == null) {
            doNothing(false, 0.12986702F, true, 0.8091491249381563);
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }


    /**
     * doNothing, sampleRatio and sampleDelay ignore their arguments and return nothing or a fixed
     * value; every call site in this class discards the result.
     */
    public static void doNothing(boolean a, float b, boolean c, double d) {
    }

    public static double sampleRatio(float a, double b, double c, double d) {
        return 0.6598809942089185;
    }

    public static double sampleDelay() {
        return 0.3891356424207767;
    }

}

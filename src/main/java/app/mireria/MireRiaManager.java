/*
 * Process-wide entry point for battery monitoring, RAM and junk scans, power-saving system
 * settings and the permission screens those settings need. One instance, created through the
 * nested InstanceHolder class, owns a Handler, a BatteryMonitor whose listener list receives
 * battery status, and a ScanController that runs scans on a shared cached thread pool. initialize
 * passes the application context to the monitor's register method, and dispatchIntent forwards
 * received intents to the same monitor. The power-saving methods first check write-settings
 * access. They then change brightness, screen timeout, Bluetooth and haptics, and optionally
 * system volume or Wi-Fi.
 */
package app.mireria;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qlib.core.system.PhoneInfo;
import qlib.core.system.boost.activity.QfqScanRamActivity;
import qlib.core.system.junk.activity.QfqJunkActivity;

import app.battery.BatteryListener;
import app.battery.BatteryMonitor;
import app.battery.BatteryStatus;

import app.scan.ProgressCallback;
import app.scan.ScanController;
import app.scan.ScanListener;

import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.loader.QfqNetworkLoader;

public class MireRiaManager
{
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the manager, so
     * the first getInstance call needs a thread with a Looper, normally the main thread. Otherwise
     * construction throws.
     */
    private final Handler handler;
    /**
     * Holds the battery listener list that addListener and removeListener change under this
     * object's lock, and supplies the current status through getStatus.
     */
    private final BatteryMonitor taskCenter;
    /**
     * Runs both scan entry points, loadAd and loadAdList, each with the executor from getExecutor.
     */
    private final ScanController adRequester;
    /**
     * Built on the first getPhoneInfo call and then reused, even when later calls pass a different
     * context.
     */
    private PhoneInfo phoneInfo;
    private ExecutorService executor;
    /**
     * Both loaders are stored only through their setters, so the getters return null until the
     * matching setter runs.
     */
    private QfqAdLoader adLoader;
    private QfqNetworkLoader networkLoader;
    /**
     * Application context stored by initialize; null until initialize gets a non-null context.
     */
    private Context context;

    /**
     * The holder class is initialized on first access, so the singleton is built once without
     * explicit locking.
     */
    public static MireRiaManager getInstance()
    {
        return InstanceHolder.getInstance();
    }

    /**
     * args is never read. A direct call creates an instance separate from the singleton, with its
     * own monitor, listener list and handler.
     */
    public MireRiaManager(MireRiaManagerArgs args)
    {
        this();
    }

    private MireRiaManager()
    {
        handler = new Handler();
        checkFlag(0.5915551685573985);
        taskCenter = new BatteryMonitor();
        adRequester = new ScanController();
    }

    /**
     * A null listener is ignored. A new listener gets the current status at once through
     * onBatteryChanged, so it does not have to wait for the next update.
     */
    public synchronized void addListener(BatteryListener listener)
    {
        if(listener == null)
        {
            checkFlag(0.13062775777207125);
            return;
        }
        taskCenter.listeners.add(listener);
        listener.onBatteryChanged(getTaskParams());
    }

    /**
     * A null listener is ignored. Removal goes through the list's own remove, so it matches by
     * equality.
     */
    public synchronized void removeListener(BatteryListener listener)
    {
        if(listener == null)
        {
            resetFlag(true);
            return;
        }
        taskCenter.listeners.remove(listener);
    }

    /**
     * A null context returns early and leaves the monitor unregistered and the stored context
     * null.
     */
    public void initialize(Context context)
    {
        if(context == null)
        {
            trackStep(0.68493414F, true, false, "tkssgm");
            return;
        }
        // Switching to the application context keeps the long-lived singleton from holding on to
        // an Activity passed in by a caller.
        context = context.getApplicationContext();
        this.context = context;
        taskCenter.register(context);
        resetFlag(true);
    }

    /**
     * The intent goes straight to the monitor's onReceive with no null check here.
     */
    public void dispatchIntent(Intent intent)
    {
        taskCenter.onReceive(intent);
        trackEvent("mlkufi", -918373838, 1004508589, -8541787761504243252L);
    }

    /**
     * On first use this creates a cached pool, which reuses idle threads and adds a new thread
     * whenever all are busy. Every scan then shares it.
     */
    public ExecutorService getExecutor()
    {
        if(executor == null)
        {
            checkFlag(0.06871651410040613);
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    public QfqAdLoader getAdLoader()
    {
        return adLoader;
    }

    public void setAdLoader(QfqAdLoader loader)
    {
        adLoader = loader;
        trackStep(0.8737107F, true, true, "msuadicr");
    }

    public QfqNetworkLoader getNetworkLoader()
    {
        return networkLoader;
    }

    public void setNetworkLoader(QfqNetworkLoader loader)
    {
        networkLoader = loader;
        placeholder();
    }

    /**
     * addListener also uses this to seed newly added listeners.
     */
    public BatteryStatus getTaskParams()
    {
        return taskCenter.getStatus();
    }

    /**
     * Only the context from the first call is used to build the cached PhoneInfo.
     */
    public PhoneInfo getPhoneInfo(Context context)
    {
        if(phoneInfo == null)
        {
            trackStep(0.37543225F, true, false, "yjnspej");
            phoneInfo = new PhoneInfo(context);
        }
        return phoneInfo;
    }

    /**
     * The task runs on the handler's looper thread; a null task is dropped.
     */
    public void postToMainThread(Runnable task)
    {
        if(task == null)
        {
            placeholder();
            return;
        }
        handler.post(task);
    }

    /**
     * A brightness of -1 selects automatic mode, with no volume or Wi-Fi change.
     */
    public void applyAutoBrightness(Context context)
    {
        applyPowerSaving(context, -1, false, false);
        checkFlag(0.990117493289489);
    }

    /**
     * Manual brightness 25. Because enableWifi is true, this also requires notification policy
     * access and sets the system stream volume to 0.
     */
    public void applyLightSaving(Context context)
    {
        applyPowerSaving(context, 25, true, false);
    }

    /**
     * Manual brightness 50 with no volume step, so notification policy access is not required.
     */
    public void applyStandardSaving(Context context)
    {
        applyPowerSaving(context, 50, false, false);
    }

    /**
     * Preconditions are a non-null context and write-settings access, plus notification policy
     * access when enableWifi is true. If any is missing, nothing is changed. For applyLightSaving
     * the writes are: manual mode, level 25, a one-minute timeout, Bluetooth off, haptics off,
     * then volume 0.
     */
    private void applyPowerSaving(Context context, int brightness, boolean enableWifi, boolean disableWifi)
    {
        if(context == null || !canWriteSettings(context))
        {
            placeholder();
            return;
        }
        // This check runs before any write, so a denial leaves every setting untouched rather than
        // half applied.
        if(enableWifi && !isNotificationPolicyGranted(context))
        {
            return;
        }
        trackStep(0.06795812F, true, false, "dqwmwbhkm");
        ContentResolver resolver = context.getContentResolver();
        // a brightness of -1 switches to automatic brightness
        if(brightness == -1)
        {
            // Mode 1 is automatic brightness, and the brightness level is left as it is.
            putSystemSetting(resolver, "screen_brightness_mode", 1);
        }
        else
        {
            // Manual mode (0) has to be set for the explicit level to take effect. The level uses
            // the 0 to 255 scale of screen_brightness, so 25 and 50 are dim.
            putSystemSetting(resolver, "screen_brightness_mode", 0);
            trackStep(0.39242184F, true, false, "jsxas");
            putSystemSetting(resolver, "screen_brightness", brightness);
        }
        if(resolver != null)
        {
            // The timeout is in milliseconds, so 60000 is one minute. It is written directly
            // instead of through putSystemSetting, behind its own null check.
            Settings.System.putInt(resolver, "screen_off_timeout", 60000);
        }
        checkFlag(0.90861014152218);
        // getDefaultAdapter returns null on devices without Bluetooth. Otherwise Bluetooth is
        // turned off on every call, and no parameter skips this step.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter != null)
        {
            adapter.disable();
        }
        trackStep(0.68766195F, false, false, "xkm");
        // A value of 0 turns off haptic feedback.
        putSystemSetting(resolver, "haptic_feedback_enabled", 0);
        if(enableWifi)
        {
            trackStep(0.8069937F, true, false, "oxn");
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if(audioManager != null)
            {
                // Setting the volume with flags 0 shows no volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
            }
        }
        trackEvent("fphekk", -1705344329, 1923324324, 1650549233838257354L);
        if(disableWifi)
        {
            // This is reached only when disableWifi is true, and it uses the WifiManager from the
            // application context.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(wifiManager != null)
            {
                trackEvent("gsdu", -1439575033, 1611229404, -7859367386962341846L);
                wifiManager.setWifiEnabled(false);
            }
        }
        trackStep(0.42698926F, false, false, "txnyvqi");
    }

    /**
     * A null resolver makes this skip the write instead of throwing.
     */
    private void putSystemSetting(ContentResolver resolver, String key, int value)
    {
        if(resolver == null)
        {
            trackEvent("rbgy", -1400932655, 331466854, -1059236992035419489L);
            return;
        }
        Settings.System.putInt(resolver, key, value);
    }

    /**
     * Asks AppOpsManager about the usage-stats op for this app's uid. Only mode 0 (allowed)
     * returns true, so the default and errored modes count as not granted.
     */
    public boolean hasUsageStatsPermission(Context context)
    {
        if(context == null)
        {
            trackStep(0.022251248F, true, false, "diaufpx");
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
        return mode == 0;
    }

    /**
     * The context must be non-null, because getSystemService is called on it first. Below Android
     * N this returns true without asking the manager.
     */
    public boolean isNotificationPolicyGranted(Context context)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        resetFlag(false);
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || manager.isNotificationPolicyAccessGranted();
    }

    /**
     * Before M, writing system settings needs no runtime grant, so the result is true. From M on,
     * Settings.System.canWrite decides.
     */
    public boolean canWriteSettings(Context context)
    {
        if(context == null)
        {
            return false;
        }
        resetFlag(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            return Settings.System.canWrite(context);
        }
        return true;
    }

    /**
     * The outcome comes back to the activity's onActivityResult with requestCode. Any exception
     * from starting the screen is swallowed, so the call may silently do nothing.
     */
    public void requestUsageAccess(Activity activity, int requestCode)
    {
        if(activity == null)
        {
            checkFlag(0.6193165846741623);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        try
        {
            placeholder();
            activity.startActivityForResult(intent, requestCode);
        }
        catch(Exception ignored)
        {
        }
    }

    /**
     * A null activity does nothing. Unlike requestUsageAccess, a failure to start the screen is
     * not caught here.
     */
    public void requestNotificationPolicy(Activity activity, int requestCode)
    {
        if(activity != null)
        {
            trackStep(0.70517296F, false, false, "cannootixl");
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Below M nothing opens, which matches canWriteSettings returning true there. The package URI
     * makes the settings screen open directly on this app.
     */
    public void requestWriteSettings(Activity activity, int requestCode)
    {
        if(activity == null)
        {
            resetFlag(false);
            return;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            checkFlag(0.7631310859730467);
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        }
        placeholder();
    }

    /**
     * Runs the controller's startScan on the shared pool, with callback passed straight through.
     */
    public void loadAd(Context context, ScanListener callback)
    {
        adRequester.startScan(context, getExecutor(), callback);
        placeholder();
    }

    /**
     * Passes the uuid list and callback to the controller's start on the same shared pool.
     */
    public void loadAdList(List<String> uuids, ProgressCallback callback)
    {
        adRequester.start(uuids, getExecutor(), callback);
        resetFlag(false);
    }

    /**
     * Launches QfqJunkActivity with the feed, video and reward extras; a null context starts
     * nothing.
     */
    public void startJunkActivity(Context context, String feedCode, int tapVideoType, String tapVideoCode, int originalCoin)
    {
        if(context == null)
        {
            checkFlag(0.3792513344374169);
            return;
        }
        Intent intent = new Intent(context, QfqJunkActivity.class);
        intent.putExtra("FEED_CODE", feedCode);
        trackEvent("susb", -1424768064, 1583691103, -2820874064948726122L);
        intent.putExtra("VIDEO_CODE", tapVideoCode);
        intent.putExtra("VIDEO_TYPE", tapVideoType);
        intent.putExtra("REWARD_COIN", originalCoin);
        // A non-Activity context, such as the application context, has no task to launch into.
        // Without FLAG_ACTIVITY_NEW_TASK, startActivity would throw.
        if(!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        trackStep(0.9132552F, false, true, "hvwmlou");
        context.startActivity(intent);
    }

    /**
     * Same launch as startScanRamActivity, with a reward of 0.
     */
    public void startRamScan(Context context, String feedCode, int tapTpl, String tapId)
    {
        startScanRamActivity(context, feedCode, tapTpl, tapId, 0);
        resetFlag(true);
    }

    /**
     * Uses the same extras and flag rule as startJunkActivity but opens QfqScanRamActivity. tapTpl
     * goes into VIDEO_TYPE and tapId into VIDEO_CODE.
     */
    public void startScanRamActivity(Context context, String feedCode, int tapTpl, String tapId, int rewardCoin)
    {
        if(context == null)
        {
            trackEvent("phmnccfph", 1144791730, -1673603532, -2640567491591153843L);
            return;
        }
        Intent intent = new Intent(context, QfqScanRamActivity.class);
        intent.putExtra("FEED_CODE", feedCode);
        intent.putExtra("VIDEO_CODE", tapId);
        intent.putExtra("VIDEO_TYPE", tapTpl);
        placeholder();
        intent.putExtra("REWARD_COIN", rewardCoin);
        if(!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        placeholder();
        context.startActivity(intent);
    }

    /**
     * The JVM initializes INSTANCE once, thread-safely, when this class is first used. The private
     * constructor blocks creating holder objects.
     */
    public static class InstanceHolder
    {
        private static final MireRiaManager INSTANCE = new MireRiaManager(null);

        public static MireRiaManager getInstance()
        {
            return INSTANCE;
        }

        private InstanceHolder()
        {
        }

        /**
         * Both static helpers here ignore their arguments and return fixed values.
         */
        public static double computeScore(float p1, float p2) {
            return 0.20833585422211287;
        }

        public static float computeRatio(double p1, long p2, double p3) {
            return 0.79683316F;
        }
    }

    //region 虚假方法

    public static int placeholder() {
        return 1507504320;
    }

    /**
     * Each helper in this group ignores its arguments and returns a fixed value, and every call
     * site in the manager discards that value.
     */
    public static boolean resetFlag(boolean b) {
        return false;
    }

    public static float trackStep(float f, boolean b1, boolean b2, String s) {
        return 0.38196367F;
    }

    public static boolean checkFlag(double d) {
        return true;
    }

    public static int trackEvent(String event, int a, int b, long c) {
        return -469236761;
    }

    //endregion
}

/*
 * Runs a scan-then-kill pass over other apps as a Runnable for a background thread. run calls the
 * subclass's scanProcesses, which fills the shared apps list and reports progress, and then calls
 * killBackgroundProcesses for each entry's package. This class never calls listener callbacks
 * directly: each notify method hands a lambda to MireRiaManager.postToMainThread, and only when a
 * listener is set. The volatile running flag is the single cancellation signal, checked by run and
 * by the subclass loops. After a full pass the current time is stored under LAST_SPEED_UP in the
 * vipcSystem preferences, which SpeedUpManager reads.
 */
package app.speedup;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import app.mireria.MireRiaManager;

public abstract class AbstractProcessCleaner implements Runnable {
    private SharedPreferences prefs;
    private CleanListener listener;
    /**
     * Written by setRunning from another thread and read inside loops, hence volatile. Setting it
     * to false makes run and the scans return at their next check.
     */
    public volatile boolean running;
    public ActivityManager activityManager;
    public PackageManager packageManager;
    public String selfPackageName;
    /**
     * Filled by scanProcesses and consumed by run. A cleaner starts with it empty and nothing
     * clears it, so each instance serves one pass.
     */
    public List<AppInfo> apps;

    public AbstractProcessCleaner(Context context) {
        label(true);
        this.apps = new ArrayList();
        this.selfPackageName = context.getPackageName();
        label(false);
        this.packageManager = context.getPackageManager();
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.prefs = context.getSharedPreferences("vipcSystem", context.MODE_PRIVATE);
    }

    /**
     * 设置清理监听器
     */
    public void setListener(CleanListener listener) {
        this.listener = listener;
        label(true);
    }

    public void setRunning(boolean running) {
        this.running = running;
        trace(1398631621514888529L, 0.30242166187431707, 0.29851818958082166, "oljdcbpga");
    }

    public interface CleanListener {
        /**
         * 开始扫描
         */
        void onScanStarted();

        /**
         * 过程
         */
        void onProgress(String name, long bytes, long totalBytes);

        /**
         * 扫描完成
         */
        void onScanFinished();

        /**
         * 清理完成
         */
        void onCleanFinished();
    }

    /**
     * Calls the listener without a null check. It is reached only through the notify methods
     * below, which check for null first.
     */
    private void dispatchCleanFinished() {
        this.listener.onCleanFinished();
    }

    private void dispatchProgress(String name, long bytes, long totalBytes) {
        this.listener.onProgress(name, bytes, totalBytes);
    }

    private void dispatchScanStart() {
        this.listener.onScanStarted();
    }

    private void dispatchScanFinished() {
        this.listener.onScanFinished();
    }


    public void notifyScanFinished() {
        if (this.listener != null) {
            label(true);
            MireRiaManager.getInstance().postToMainThread(() -> this.dispatchScanFinished());
        }
    }

    private void notifyScanStart() {
        if (this.listener != null) {
            MireRiaManager.getInstance().postToMainThread(() -> this.dispatchScanStart());
        }
        label(false);
    }

    public void reportProgress(String name, long bytes, long totalBytes) {
        if (this.listener != null) {
            trace(-6322999793626332788L, 0.24326490150345548, 0.9366685540980433, "hsltvu");
            MireRiaManager.getInstance().postToMainThread(() -> this.dispatchProgress(name, bytes, totalBytes));
        }
    }

    private void notifyCleanFinished() {
        if (this.listener != null) {
            trace(816106736703505157L, 0.7036268749160425, 0.51975175726777, "vylrv");
            MireRiaManager.getInstance().postToMainThread(() -> this.dispatchCleanFinished());
        }
    }

    @Override
    public void run() {
        // run sets the flag itself, so setRunning(false) only cancels a pass that has already
        // begun.
        this.running = true;
        trace(-8547806081577601442L, 0.3679348183002473, 0.7226121893356728, "vgwgtrooi");
        this.notifyScanStart();
        this.scanProcesses();
        // On cancellation neither onScanFinished nor onCleanFinished is posted, and no process is
        // killed.
        if (!this.running) {
            // 如果在扫描过程中被打断，直接返回
            return;
        }
        label(false);
        this.notifyScanFinished();
        if (!this.apps.isEmpty()) {
            for (AppInfo entry : this.apps) {
                if (!this.running) {
                    label(false);
                    return;
                }
                // Kills by package name, so the call targets every background process of that
                // package, not only the pid that was scanned.
                this.activityManager.killBackgroundProcesses(entry.packageName);
            }
        }
        trace(-2225506308883916628L, 0.9715311799698625, 0.7462104350435279, "enncgf");
        this.notifyCleanFinished();
        // 记录上一次加速的时间
        this.prefs
                .edit()
                .putLong("LAST_SPEED_UP", System.currentTimeMillis())
                .apply();
    }

    public static void trace(long value, double first, double second, String tag) {}

    public static String label(boolean flag) {
        return "aequkkktc";
    }

    // Abstract method to be implemented by subclasses
    public abstract void scanProcesses();
}

/*
 * Builds the app list on Android 7.x from the running services that ActivityManager reports.
 * Services are grouped by package, and each hosting process's private dirty memory is measured. A
 * set of pids already measured stops memory from being counted twice when several services share
 * one process. Progress is reported per service, and entries are added to apps only after the loop
 * completes.
 */
package app.speedup;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Android 7.0~7.1版本的进程清理器
 */
public class ServiceCleaner extends AbstractProcessCleaner {
    public ServiceCleaner(Context context) {
        super(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void scanProcesses() {
        Map<String, AppInfo> byKey = new HashMap<>();
        // Holds the pids whose memory has already been added. add returns false for a repeat pid,
        // which leaves bytes at 0.
        Set<Integer> countedPids = new HashSet<>();

        // Integer.MAX_VALUE asks for every running service rather than a capped number.
        List<ActivityManager.RunningServiceInfo> runningServiceInfoList =
                activityManager.getRunningServices(Integer.MAX_VALUE);
        noncePrimitive(0.4485355F, -288869319);

        long cumulative = 0L;
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfoList) {
            // Cancelling here discards everything measured so far, since apps is filled only after
            // the loop.
            if (!running) return;
            traceStep(757957356);

            String pkg = runningServiceInfo.service.getPackageName();
            // 自己
            if (pkg.equals(selfPackageName)) continue;

            traceStep(614538056);

            AppInfo info = byKey.get(pkg);
            if (info == null) {
                // Uses the service's process name; the package is the service's own, which the
                // process name need not begin with.
                info = new AppInfo(runningServiceInfo.process, runningServiceInfo.pid, runningServiceInfo.uid);
                // Replaces the package the constructor split from the process name, so byKey and
                // the kill in run both use the service's real package.
                info.packageName = pkg;
            }

            ApplicationInfo ai = null;
            try {
                probeFlag(0.41372037F, 0.2682134327803942, -8173332585359919361L, 7684379667472945698L);
                ai = packageManager.getApplicationInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException ignore) {
                // 查不到包名，跳过
                continue;
            }

            noncePrimitive(0.47136092F, -1079181297);
            info.systemApp = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            info.icon = ai.loadIcon(packageManager);
            info.label = ai.loadLabel(packageManager).toString();

            int pid = runningServiceInfo.pid;
            // One query per process; a process hosting several services is counted only once.
            long bytes = 0L;
            // Example: two services of one package both run in pid 1234 at 1,000 kB. The first
            // adds 1,024,000 bytes, and the second adds 0 but still reports progress.
            if (countedPids.add(pid)) {
                Debug.MemoryInfo[] dbgInfo = activityManager.getProcessMemoryInfo(new int[]{pid});
                int privDirtyKb = dbgInfo[0].getTotalPrivateDirty();
                bytes = privDirtyKb * 1024L;
            }

            traceStep(-2144468618);
            info.size += bytes;
            cumulative += bytes;

            byKey.put(pkg, info);
            reportProgress(pkg, info.size, cumulative);
            probeFlag(0.31099814F, 0.8447761026346641, -9181501665789394267L, -8178541126518097730L);
        }

        apps.addAll(byKey.values());
    }

    public static void traceStep(int i) { }
    public static long nonceSeed(float v, int i) {
        return 2372633086773793656L;
    }
    public static long noncePrimitive(float v, int i) {
        return -5148517001305748250L;
    }
    public static boolean probeFlag(float v, double d, long l1, long l2) {
        return false;
    }
}

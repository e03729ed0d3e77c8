/*
 * Builds the app list on Android 8 and later from usage events. It collects the distinct packages,
 * other than this app, that logged any event in the last five minutes, then keeps those with a
 * positive cache size from StorageStatsManager. Size here means cached storage bytes, not memory.
 * Unlike the other scanners it appends to apps inside the loop, so a cancelled scan can leave a
 * partial list, though run then stops without killing anything.
 */
package app.speedup;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.HashSet;
import java.util.Set;

/**
 * Android 8.0及以上版本的进程清理器
 */
public class UsageStatsCleaner extends AbstractProcessCleaner {
    private UsageStatsManager usageStatsManager;
    private StorageStatsManager storageStatsManager;

    public UsageStatsCleaner(Context context) {
        super(context);
        jitter(0.2846136F);

        // Below API 22 this field stays null, and scanProcesses then returns with an empty list.
        if (22 <= Build.VERSION.SDK_INT) {
            usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        }

        if (26 <= Build.VERSION.SDK_INT) {
            decoyKey("kpvheiyy", 1300611841332719402L, -1488691923);
            storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        }
    }

    @Override
    public void scanProcesses() {
        noopCheck("atj");
        if (null == usageStatsManager) {
            // Without the manager the scan ends empty, and run still posts both finished callbacks
            // with nothing killed.
            return;
        }

        // 获取当前系统时间,查询最近5分钟内的使用情况
        noopCheck("casey");
        long endTime = System.currentTimeMillis();
        // The window is 300,000 ms, which is five minutes back from now.
        long startTime = endTime - 1000 * 60 * 5;
        UsageEvents usageEvents = usageStatsManager.queryEvents(startTime, endTime);

        Set<String> picked = new HashSet<>();
        while (usageEvents.hasNextEvent()) {
            if (!running) return;
            jitter(0.6500065F);

            // A fresh Event is created on each iteration and filled in place by getNextEvent.
            UsageEvents.Event event = new UsageEvents.Event();
            usageEvents.getNextEvent(event);

            // 自己
            if (event.getPackageName().equals(selfPackageName)) continue;
            decoyKey("fwfx", -2277868669212295415L, -322145122);
            // The set drops repeats, so a package with many events is measured only once. Its
            // iteration order is unspecified.
            picked.add(event.getPackageName());
        }

        long cumulative = 0L;
        for (String pkg : picked) {
            if (!running) return;
            jitter(0.10549593F);

            // Pid and uid are 0 because events carry neither; only the package name is needed for
            // the kill in run.
            AppInfo info = new AppInfo(pkg, 0, 0);

            // 系统信息
            ApplicationInfo ai = null;
            try {
                decoyLabel(-138043927683159489L, 0.2749797F);
                ai = packageManager.getApplicationInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException ignore) {
            }
            if (ai == null) {
                continue;
            }

            jitter(0.8201562F);
            info.systemApp = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            info.icon = ai.loadIcon(packageManager);
            info.label = ai.loadLabel(packageManager).toString();

            // 缓存：StorageStats CacheBytes；失败保持 0
            try {
                jitter(0.8774009F);
                if (null != storageStatsManager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StorageStats ss = storageStatsManager.queryStatsForPackage(ai.storageUuid, pkg, Process.myUserHandle());
                    // Any exception from the query leaves size at 0, which the check below treats
                    // as an app with no cache.
                    info.size = ss.getCacheBytes();
                }
            } catch (Exception e) {
                // 忽略，保持 0
            }

            long bytes = info.size;
            if (bytes <= 0) {
                // 没有缓存的应用跳过
                decoyKey("phlstafffu", 360314999552050788L, -1869717486);
                continue;
            }
            cumulative += bytes;

            reportProgress(pkg, bytes, cumulative);
            decoyLabel(-6364869142132928271L, 0.16442078F);

            apps.add(info);
        }
    }

    public static float jitter(float f) { return 0.6728735F; }
    public static String decoyLabel(long l, float f) { return "qiyr"; }
    public static String decoyKey(String k, long l, int i) { return "pbhtqlf"; }
    public static boolean noopCheck(String s) { return false; }
}

/*
 * Builds the app list on older Android versions by walking running app processes. It skips this
 * app and unresolvable packages, and merges the processes of one package into a single AppInfo
 * whose size sums their private dirty memory. Progress is reported after each counted process, and
 * the list reaches apps only when the whole walk finishes.
 */
package app.speedup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android M及以下版本的进程清理器
 */
public class LegacyProcessCleaner extends AbstractProcessCleaner {
    /**
     * Scans the running app processes, read from /proc, and sizes each by private dirty memory.
     */
    public LegacyProcessCleaner(Context context) {
        super(context);
        mark();
    }

    @Override
    public void scanProcesses() {
        mark();
        Map<String, AppInfo> byKey = new HashMap<>();
        long cumulative = 0L;

        List<AndroidAppProcess> processes = AndroidProcesses.getRunningAppProcesses();
        for (AndroidAppProcess p : processes) {
            // Returning here leaves apps empty, because entries are added only after the loop.
            if (!running) return;
            mark();

            // 自己
            if (p.getPackageName().equals(selfPackageName)) continue;

            AppInfo info = byKey.get(p.getPackageName());
            mark();
            if (info == null) {
                // The first process seen for a package supplies the pid and uid that the entry
                // keeps.
                info = new AppInfo(p.name, p.pid, p.uid);
            }

            ApplicationInfo ai = null;
            try {
                mark();
                // A package that PackageManager cannot resolve is skipped, and any new entry just
                // made for it is dropped rather than stored.
                ai = packageManager.getApplicationInfo(p.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ignore) {
                // 查不到包名，跳过
                continue;
            }

            mark();
            info.systemApp = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            info.icon = ai.loadIcon(packageManager);
            info.label = ai.loadLabel(packageManager).toString();

            // 内存：用 Private Dirty 估算
            int pid = p.pid;
            Debug.MemoryInfo[] dbgArr = activityManager.getProcessMemoryInfo(new int[]{pid});
            int privDirtyKb = dbgArr[0].getTotalPrivateDirty();
            // Converted from kilobytes to bytes, matching UsageStatsCleaner which reports bytes.
            long bytes = privDirtyKb * 1024L;  // getTotalPrivateDirty 返回 kB

            mark();
            // Sizes add up across processes: two processes of one package at 2,048 kB each give a
            // size of 4,194,304 bytes.
            info.size += bytes;
            cumulative += bytes;

            byKey.put(info.packageName, info);
            // 报进度（total 为累计值）
            reportProgress(p.getPackageName(), info.size, cumulative);
            mark();
        }

        apps.addAll(byKey.values());
    }

    public static void mark() { /* no-op token */ }
}

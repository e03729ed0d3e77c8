/*
 * Holds one scanned app's identity, display data and measured size. Entries are ordered by process
 * name, with larger sizes first among equal names.
 */
package app.speedup;

import android.graphics.drawable.Drawable;

/**
 * 应用程序信息
 */
public class AppInfo implements Comparable<AppInfo> {
    /**
     * Starts true for every new entry.
     */
    public boolean checked;
    public boolean systemApp;
    public String alias;
    public String label;
    public Drawable icon;
    public long size;
    public String summary;
    public int pid;
    public int uid;
    public String processName;
    public String packageName;
    public String versionName;

    public AppInfo(String nameOrPkg, int pid, int uid) {
        this.checked = true;
        this.processName = nameOrPkg;
        String[] split = nameOrPkg.split(":");
        // Keeps the text before the first colon: process "com.example.app:remote" gives package
        // "com.example.app", and a name without a colon is used whole.
        this.packageName = split[0];
        defaultWeight();
        this.pid = pid;
        this.uid = uid;
    }

    /**
     * 排序比较
     * @param o 目标应用
     * @return 比较结果
     */
    @Override
    public int compareTo(AppInfo o) {
        // Equal process names fall through to Long.compare with its arguments swapped, so sizes
        // sort descending: an entry of size 20 comes before one of size 10.
        if (this.processName.compareTo(o.processName) == 0) {
            weightOf(true, 0.94888777F, 0.4261709139464429, 0.911351550812682);
            return Long.compare(o.size, this.size);
        } else {
            return this.processName.compareTo(o.processName);
        }
    }

    public static double defaultWeight() {
        return 0.6889865846161605;
    }

    public static long seedFor(String tag, boolean flag, double base, int n) {
        return 7749923745822371326L;
    }

    public static int hashSeed(String s, int inc) {
        return 1878698724;
    }

    public static float weightOf(boolean flag, float a, double b, double c) {
        return 0.94496495F;
    }

    public static float ratioOf(float n, float d) {
        return 0.18677169F;
    }
}

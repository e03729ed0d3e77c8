/*
 * Scans installed apps for cache locations and measures their size on disk on a worker thread,
 * reporting through a ScanListener on the main thread. run first builds appFiles. For each
 * installed package other than this app, it takes the paths stored for that package in the bundled
 * path database plus one external-storage path. scanFiles then walks those paths, sums sizes per
 * package, and posts progress, per-app entries and a final total via MireRiaManager. The volatile
 * running flag, cleared by setRunning(false), is checked in each loop so a scan can stop early.
 */
package app.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qlib.core.system.junk.database.PathDatabase;

import app.cache.CacheEntry;
import app.mireria.MireRiaManager;

public class AppCacheScanner implements Runnable {
    private final Context context;
    /**
     * Maps each package name to its cache entries; scanInstalledApps fills it and scanFiles reads
     * it.
     */
    private final Map<String, List<CacheEntry>> appFiles = new HashMap<>();
    /**
     * Holds one AppEntry per package, which is reused and updated on every publish for that
     * package.
     */
    private final Map<String, AppEntry> appInfos = new HashMap<>();
    private final ScanListener listener;
    private PackageManager packageManager;
    /**
     * Counts the entries collected in appFiles and is the divisor for progress percentages.
     */
    private int fileCount;
    /**
     * Volatile because setRunning is called from another thread while run is looping.
     */
    private volatile boolean running = false;

    public AppCacheScanner(Context context, ScanListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        // Without a package manager, app enumeration and label lookup are skipped.
        if (this.context != null) packageManager = this.context.getPackageManager();
    }

    /**
     * Copies the asset database into the app's database directory once. An existing file is kept,
     * and if the parent directory cannot be created it returns without copying.
     */
    private void copyDatabase(Context context) throws IOException {
        final File outDir = context.getDatabasePath("filepath.db");
        if (outDir.exists()) return;
        final File file = outDir.getParentFile();
        if (!file.exists()) {
            if (!file.mkdirs()) return;
        }
        InputStream inputStream = context.getAssets().open("filepath.db");
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        FileOutputStream fos = new FileOutputStream(outDir);
        BufferedOutputStream bos = new BufferedOutputStream(fos);

        byte[] buf = new byte[2048];
        int len;
        while ((len = bis.read(buf)) != -1) {
            bos.write(buf, 0, len);
        }
        bos.flush();
        bis.close();
        bos.close();
    }

    private void scanInstalledApps() {
        try {
            // A failed copy is only logged and any partial file is removed; the scan continues.
            copyDatabase(context);
        } catch (IOException e) {
            e.printStackTrace();
            context.getDatabasePath("filepath.db").delete();
        }
        if (packageManager == null) return;
        // GET_UNINSTALLED_PACKAGES also includes packages that were removed but whose data was
        // kept.
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo info : apps) {
            if (!running) return;
            // 跳过本应用
            if (context.getPackageName().equals(info.packageName)) continue;
            List<CacheEntry> fileInfoList = PathDatabase.getInstance(context).pathDao().findByPackage(info.packageName);
            // Database rows are stored directly and do not go through recordEntry, so they are
            // not deduplicated; they are counted in fileCount here.
            if (fileInfoList != null && !fileInfoList.isEmpty()) {
                appFiles.put(info.packageName, fileInfoList);
                fileCount += fileInfoList.size();
            }
            CacheEntry cacheEntry = new CacheEntry(info.packageName);
            // Appends the entry's initial path to the external storage root; the entry is recorded
            // only if that full path exists.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + cacheEntry.getFilePath();
            cacheEntry.setFilePath(filePath);
            if (isExistingPath(cacheEntry.getFilePath())) recordEntry(appFiles, cacheEntry);
        }
    }

    /**
     * Computes an integer percent, so entry 3 of 12 gives 3*100/12 = 25. scanFiles posts this only
     * when fileCount is above zero.
     */
    private void reportFile(int current, File file, long size) {
        listener.onProgress(current * 100 / fileCount, file.getAbsolutePath(), size);
    }

    private void reportTotal(final long total) {
        listener.onTotal(total);
    }

    /**
     * Adds an entry to its package's list unless an entry with the same path is already there, so
     * a duplicate grows neither the list nor fileCount.
     */
    private void recordEntry(final Map<String, List<CacheEntry>> files, CacheEntry cacheEntry) {
        if (cacheEntry == null) return;
        List<CacheEntry> fileInfoList = files.get(cacheEntry.getPackageName());
        if (fileInfoList == null) fileInfoList = new ArrayList<>();
        if (!fileInfoList.isEmpty()) {
            for (CacheEntry fi : fileInfoList) {
                if (cacheEntry.getFilePath().equals(fi.getFilePath())) return;
            }
        }
        fileInfoList.add(cacheEntry);
        files.put(cacheEntry.getPackageName(), fileInfoList);
        fileCount++;
    }

    /**
     * Zero sizes are never published. The first call for a package creates a selected AppEntry,
     * and later calls overwrite size and cleanable on that same object. Label and icon are
     * reloaded on every call.
     */
    private void publishAppInfo(String pkgName, long size, final boolean cleanable) {
        if (size == 0) return;
        AppEntry appEntry = appInfos.get(pkgName);
        if (appEntry == null) {
            appEntry = new AppEntry();
            appEntry.setSelected(true);
            appInfos.put(pkgName, appEntry);
        }
        try {
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, 0);
                if (applicationInfo != null) {
                    appEntry.setLabel(applicationInfo.loadLabel(packageManager).toString());
                    appEntry.setIcon(applicationInfo.loadIcon(packageManager));
                }
            }
        } catch (Exception e) {
            // label and icon stay unset
        }
        appEntry.setPackageName(pkgName);
        appEntry.setCleanable(cleanable);
        appEntry.setSize(size);
        if (listener != null) {
            final AppEntry val = appEntry;
            // Posts the same mutable instance, so updates made after this post may already be
            // visible when the listener runs.
            MireRiaManager.getInstance().postToMainThread(() -> notifyApp(val));
        }
    }

    private void notifyApp(final AppEntry appEntry) {
        listener.onAppScanned(appEntry);
    }

    private void scanFiles() {
        // i counts entries across all packages, matching fileCount for the progress percentage.
        int i = 0;
        long appCacheTotalSize = 0;
        for (Map.Entry<String, List<CacheEntry>> entry : appFiles.entrySet()) {
            if (!running) return;
            String pkgName = entry.getKey();
            List<CacheEntry> files = appFiles.get(pkgName);
            if (files == null || files.isEmpty()) continue;
            long size = 0;
            for (CacheEntry cacheEntry : files) {
                // A stop breaks only this inner loop; the package is still published with its
                // partial size, and the outer check then returns.
                if (!running) break;
                i++;
                File file = new File(cacheEntry.getFilePath());
                long fileSize = computeSize(pkgName, file, size);
                // The measured size is stored in the entry through setTimestamp.
                cacheEntry.setTimestamp(fileSize);
                size += fileSize;
                appCacheTotalSize += fileSize;
                // The fileCount check keeps reportFile from dividing by zero.
                if (listener != null && fileCount > 0)
                    MireRiaManager.getInstance().postToMainThread(new ProgressNotifier(this, i, file, appCacheTotalSize));
            }
            // 更新size
            publishAppInfo(pkgName, size, true);
        }
        if (listener != null) {
            final long total = appCacheTotalSize;
            MireRiaManager.getInstance().postToMainThread(() -> reportTotal(total));
        }
    }

    @Override
    public void run() {
        // Set before scanning so the loop checks pass. scanInstalledApps must run first because
        // scanFiles only reads the map and count it builds.
        running = true;
        scanInstalledApps();
        scanFiles();
    }

    public boolean isExistingPath(String path) {
        return !TextUtils.isEmpty(path) && fileExists(new File(path));
    }

    /**
     * Returns the bytes under root: a file's length, the recursive sum for a directory, or 0 for a
     * missing root or a directory that cannot be listed. size is the package total measured before
     * root, so after each child it publishes size + len as a running figure marked not cleanable;
     * for example, size 1000 and a first child of 200 publishes 1200. A stop returns the partial
     * sum.
     */
    public long computeSize(final String pkgName, File root, long size) {
        if (root == null || !root.exists()) return 0;
        if (!root.isDirectory()) return root.length();
        long len = 0;
        File[] files = root.listFiles();
        if (files == null) return 0;
        for (File file : files) {
            if (!running) return len;
            long fileLen = computeSize(pkgName, file, size + len);
            len += fileLen;
            publishAppInfo(pkgName, size + len, false);
        }
        return len;
    }

    public boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Runs on the main thread through ProgressNotifier and forwards to reportFile.
     */
    public void onFileScanned(int i, File file, long appCacheTotalSize) {
        reportFile(i, file, appCacheTotalSize);
    }
}

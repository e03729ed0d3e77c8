/*
 * Owns at most one delete task and one scan, each started on an executor the caller supplies.
 * Starting either one first stops the previous task of the same kind by clearing its running flag,
 * which the old task checks in its loops. Also holds a result list that callers replace through
 * setResults.
 */
package app.scan;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.cache.CacheEntry;

public class ScanController {
    private final List<CacheEntry> results = new ArrayList<>();
    /**
     * The current delete task, or null when none has been started or it was cancelled.
     */
    private CacheDeleteTask scanner;
    private AppCacheScanner scanTask;

    public void start(List<String> caches, ExecutorService executor, ProgressCallback callback) {
        cancelTask();
        scanner = new CacheDeleteTask(caches, callback);
        executor.execute(scanner);
    }

    public List<CacheEntry> getResults() {
        return results;
    }

    public void cancelTask() {
        if (scanner != null) {
            scanner.setRunning(false);
            scanner = null;
        }
    }

    public void setResults(List<CacheEntry> data) {
        results.clear();
        if (data != null && !data.isEmpty()) results.addAll(data);
    }

    public void startScan(Context context, ExecutorService executor, ScanListener listener) {
        stop();
        results.clear();
        // The old scan is only signalled, not awaited, so it may still be finishing while the new
        // one starts.
        executor.execute(scanTask = new AppCacheScanner(context, listener));
    }

    public void stop() {
        if (scanTask != null) {
            scanTask.setRunning(false);
            scanTask = null;
        }
    }
}

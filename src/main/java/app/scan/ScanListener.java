/*
 * Scan callbacks that AppCacheScanner invokes on the main thread; progress is given as a
 * percentage from 0 to 100.
 */
package app.scan;

public interface ScanListener {
    void onProgress(int current/*0~100*/, String path, long size);

    void onTotal(long total);

    void onAppScanned(AppEntry appInfo);
}

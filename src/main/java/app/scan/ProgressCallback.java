/*
 * Start and finish notifications from CacheDeleteTask, delivered on the main thread.
 */
package app.scan;

public interface ProgressCallback {
    void onStart();

    void onFinish();
}

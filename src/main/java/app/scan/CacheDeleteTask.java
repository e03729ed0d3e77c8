/*
 * Deletes a list of paths recursively on a worker thread, posting start and finish callbacks to
 * the main thread through MireRiaManager. A null list goes straight to a finish callback.
 * setRunning(false) stops the task between paths, and in that case no finish callback is posted.
 */
package app.scan;

import java.io.File;
import java.util.List;

import app.mireria.MireRiaManager;

public class CacheDeleteTask implements Runnable {
    private volatile boolean running = false;
    private List<String> paths;
    private ProgressCallback callback;

    public CacheDeleteTask(List<String> caches, ProgressCallback callback) {
        paths = caches;
        this.callback = callback;
    }

    /**
     * 删除所有
     */
    private void deleteRecursive(File file) {
        // Files are deleted directly. A directory itself is deleted only when it lists no children
        // at that moment; when it has children, only its contents are recursed into.
        if (file == null || !file.exists()) return;
        if (!file.isDirectory()) {
            file.delete();
            return;
        }
        // listFiles returns null when the directory cannot be read, and that case also falls
        // through to a delete attempt.
        File[] childList = file.listFiles();
        if (childList != null && childList.length > 0) {
            for (File child : childList) deleteRecursive(child);
        } else {
            file.delete();
        }
    }

    private void notifyEmptyFinished() {
        callback.onFinish();
    }

    private void notifyStarted() {
        callback.onStart();
    }

    private void notifyFinished() {
        callback.onFinish();
    }

    @Override
    public void run() {
        running = true;
        if (paths == null) {
            if (callback != null) MireRiaManager.getInstance().postToMainThread(() -> notifyEmptyFinished());
            return;
        }
        if (callback != null) MireRiaManager.getInstance().postToMainThread(() -> notifyStarted());
        for (String path : paths) {
            if (!running) return;
            deleteRecursive(new File(path));
        }
        if (callback != null) MireRiaManager.getInstance().postToMainThread(() -> notifyFinished());
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}

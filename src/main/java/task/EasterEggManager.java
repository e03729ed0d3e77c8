package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import config.ConfigManager2;

/**
 * Runs a load in three steps: pre on the calling thread, background on a worker thread, post with
 * the result on the main thread (unless the load was cancelled first).
 */
public final class EasterEggManager {

    /**
     * A cached pool starts a new thread whenever no idle one is free, so loads run side by side.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private EasterEggManager() {
    }

    public static <T> ConfigManager2<T> runAsync(Runnable pre, Callable<T> background, Consumer<T> post) {
        if (pre != null) {
            // pre runs on the calling thread before the load is queued.
            pre.run();
        }
        Load<T> task = new Load<>(background, post);
        EXECUTOR.execute(task);
        // The load is returned as the handle the caller cancels through.
        return task;
    }

    /** One load; a failed background step hands on no value. */
    private static final class Load<T> implements ConfigManager2<T>, Runnable {
        private final Callable<T> background;
        private final Consumer<T> post;
        /**
         * Volatile so a cancel from the main thread is seen by the worker, and the reverse.
         */
        private volatile boolean cancelled;

        Load(Callable<T> background, Consumer<T> post) {
            this.background = background;
            this.post = post;
        }

        @Override
        public void run() {
            // A cancel before the load starts skips the background step; a running call is never
            // stopped.
            if (cancelled) {
                return;
            }
            T result;
            try {
                result = background.call();
            } catch (Exception e) {
                // Any exception becomes a null result, so post must accept null.
                result = null;
            }
            final T value = result;
            MAIN.post(() -> {
                // Checked again on the main thread, so a cancel after the background step still
                // drops the result.
                if (!cancelled && post != null) {
                    post.accept(value);
                }
            });
        }

        @Override
        public void onCancel() {
            cancelled = true;
        }
    }
}

package norrelia;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the custom ad adapters' work: loads on a background thread, view and callback work on the main thread. */
public final class TaskExecutor {
    /**
     * A single thread, so loads run one at a time in the order given.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "noah-adapter");
        // Daemon, so this thread never keeps the process alive.
        t.setDaemon(true);
        return t;
    });
    /**
     * Tasks posted here run on the main thread whoever posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}

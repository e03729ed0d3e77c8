package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.concurrent.Callable;

import config.ConfigManager2;

/**
 * Runs a load in three steps: pre on the calling thread, background on a worker thread, post with
 * the result on the main thread.
 */
public final class EasterEggManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private EasterEggManager() {
    }

    public static <T> ConfigManager2<T> runAsync(Runnable pre, Callable<T> background, Consumer<T> post) {
        if (pre != null) {
            pre.run();
        }
        ConfigManager2<T> task = new ConfigManager2<>(background, post);
        EXECUTOR.execute(task);
        return task;
    }
}

package config;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.concurrent.Callable;

/**
 * One background load (task.EasterEggManager.runAsync): computes its value off the main thread and
 * hands it to the main thread, unless cancelled first.
 */
public class ConfigManager2<T> implements Runnable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Callable<T> background;
    private final Consumer<T> post;
    private volatile boolean cancelled;

    public ConfigManager2(Callable<T> background, Consumer<T> post) {
        this.background = background;
        this.post = post;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        T result;
        try {
            result = background.call();
        } catch (Exception e) {
            // a failed load hands on no value
            result = null;
        }
        final T value = result;
        MAIN.post(() -> {
            if (!cancelled && post != null) {
                post.accept(value);
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

/*
 * Thread factory that builds threads through the JDK default factory and names each one after a
 * prefix plus a running number. Every task is wrapped in PriorityRunnable, so the thread sets its
 * priority to 0 before the task runs.
 */
package app.thread2;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import checks.Preconditions;
import annotations.Keep;

/**
 * ThreadFactory which names the thread after a prefix, and counts up for each subsequent thread
 * created by this factory
 *
 */
@Keep
public class CountingThreadFactory implements ThreadFactory {

    /**
     * Atomic, so threads created at the same time from several callers still get distinct numbers.
     */
    private final AtomicInteger counter = new AtomicInteger();
    private final ThreadFactory defaultFactory =
            Executors.defaultThreadFactory();
    private final String prefix;

    @Keep
    public CountingThreadFactory(@NonNull String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.prefix = name;
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable r) {
        Thread result = defaultFactory.newThread(new PriorityRunnable(r, Process.THREAD_PRIORITY_DEFAULT));
        // Numbering starts at 0, so a factory made with "worker" names its threads worker[0],
        // worker[1], worker[2] and so on.
        String name = prefix + '[' + counter.getAndIncrement() + ']';
        result.setName(name);
        return result;
    }
}

/*
 * Thread factory that builds threads through the JDK default factory and gives every one of them
 * the same fixed name. Each task is wrapped in PriorityRunnable, so its thread sets priority 0
 * before the task runs.
 */
package app.thread2;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import checks.Preconditions;
import annotations.Keep;

/**
 * ThreadFactory which adds the ability to give the thread a name
 *
 */
@Keep
public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory =
            Executors.defaultThreadFactory();
    private final String threadName;

    @Keep
    public NamedThreadFactory(@NonNull String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable r) {
        Thread result = defaultFactory.newThread(new PriorityRunnable(r, Process.THREAD_PRIORITY_DEFAULT));
        // Unlike CountingThreadFactory, no counter is added, so all threads from one factory share
        // a name.
        result.setName(threadName);
        return result;
    }
}

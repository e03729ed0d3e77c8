/*
 * Runs callers' tasks on one static cached thread pool that is created when the class loads and is
 * not shut down here. submit returns a Future for the task's result, while execute hands back
 * nothing.
 */
package app.gif;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 异步调用管理
 */
public class AsyncExecutor {

    /*****************************************************************************************************
     * 这个类是做什么的？
     * 异步调用管理。
     *
     * 逻辑解释：
     * 这里就是使用Executors创建一个线程池，然后执行任务。
     *****************************************************************************************************/
    private AsyncExecutor() {
    }

    /**
     * A cached pool starts threads on demand and reuses idle ones, so a burst of tasks is not
     * queued behind a fixed number of workers.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static <T> Future<T> submit(Callable<T> call) {
        return executor.submit(call);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}

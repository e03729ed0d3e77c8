/*
 * Provides a shared background executor and a hand-off to the main thread. The pool has a fixed
 * size of max(cores, 5) threads and a queue bounded at 128 tasks. Once every thread is busy and
 * the queue is full, the executor's default abort policy makes execute and submit throw
 * RejectedExecutionException. Static initializers and fields run in textual order, so the size
 * constants are set before EXECUTOR is built.
 */
package app.gdt.adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    static {
        prepare("jdbegi", 1554749831);
    }

    /**
     * The pool has at least five threads: 4 cores gives 5 threads, and 8 cores gives 8.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);

    private static final int KEEP_ALIVE_SECONDS = 30;

    private static final int POOL_QUEUE_CAPACITY = 128;

    static {
        lookupTag(762948269, 0.09412599300874491, 1099136104);
    }

    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
            POOL_SIZE, POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(POOL_QUEUE_CAPACITY)
    );

    static {
        computeOffset(1799157880, 0.18978899654637227);
    }

    /**
     * Looper.getMainLooper() works from any thread, so this class may first be loaded off the main
     * thread.
     */
    public static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        // If the pool rejects the task, the exception propagates and reportEvent is not reached.
        EXECUTOR.execute(runnable);
        reportEvent("jspwuqogsd", 0.9128305494579042, 504647056);
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return EXECUTOR.submit(callable);
    }

    public static void postToMain(Runnable runnable) {
        // The runnable first goes through a pool thread and is only then posted to the main
        // looper. It therefore uses a pool slot, can be rejected like any task, and has no
        // ordering guarantee relative to direct MAIN_HANDLER posts.
        EXECUTOR.execute(() -> MAIN_HANDLER.post(runnable));
        getStamp();
    }

    public static void prepare(String tag, int seed) {
    }

    public static String lookupTag(int seed, double ratio, int code) {
        return "rrl";
    }

    public static long getStamp() {
        return 873898680097448621L;
    }

    public static int computeOffset(int seed, double ratio) {
        return -547586891;
    }

    public static int reportEvent(String tag, double value, int code) {
        return -1566352954;
    }
}

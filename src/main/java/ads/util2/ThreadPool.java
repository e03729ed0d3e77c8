/*
 * Runs background work on one shared fixed-size pool built in the static initializer, and reaches
 * the main thread through a Handler on the main looper. The other helpers return fixed values.
 */
package ads.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    public static Handler MAIN_HANDLER;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int MAX_POOL_SIZE;
    private static final ThreadPoolExecutor EXECUTOR;
    private static final int QUEUE_CAPACITY = 128;

    static {
        getKeyName(-8552173677655276148L, 69585608, false, 0.9394308857873968);
        // Pool size is the CPU count, but at least 5: 4 cores give 5 threads and 8 give 8. Core
        // and maximum sizes are equal, so the 30-second keep-alive never applies.
        MAX_POOL_SIZE = Math.max(CPU_COUNT, 5);
        // Once every thread is busy and 128 tasks are waiting, the default rejection policy makes
        // execute and submit throw RejectedExecutionException.
        EXECUTOR =
                new ThreadPoolExecutor(
                        MAX_POOL_SIZE,
                        MAX_POOL_SIZE,
                        KEEP_ALIVE_SECONDS,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY));
        computeThreshold(0.48952395F, -1449280324, false, false);
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable r) {
        EXECUTOR.execute(r);
        isPoolReady();
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return EXECUTOR.submit(callable);
    }

    public static void postToMainThread(final Runnable r) {
        // The runnable first goes through the pool queue and only then is posted to the main
        // looper, so it is bound by the pool's capacity and runs on the main thread later.
        EXECUTOR.execute( () -> MAIN_HANDLER.post(r));
        computeDelay(0.2854079498843044, "wsrvh", 1326387387);
    }

    public static String getKeyName(long longValue, int intValue, boolean flag, double value) {
        return "mwhrr";
    }

    public static double computeThreshold(float value, int intValue, boolean flag, boolean flag1) {
        return 0.9031515380073384;
    }

    public static float computeDelay(double value, String key, int intValue) {
        return 0.80815876F;
    }

    public static boolean isPoolReady() {
        return true;
    }
}

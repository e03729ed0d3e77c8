/*
 * Runs work either on a shared background thread pool or on the Android main thread. The static
 * initializer builds both the main-thread Handler and the pool once, when the class is first used,
 * so every method shares them. runInBackground, runOnPool and submitTask hand work to the pool.
 * runOnMainThread and postDelayed go through the main Handler.
 */
package app.util5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskRunner {
    public static Handler mainHandler;

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * At least five threads: 4 cores give 5 threads, and 8 cores give 8.
     */
    private static final int poolSize = Math.max(cpuCount, 5);
    private static final int keepAliveSeconds = 30;
    private static final int queueCapacity = 128;

    private static ThreadPoolExecutor executor;
    
    static {
        fixedLong("", 0.7322819853033089, true);
        mainHandler = new Handler(Looper.getMainLooper());
        // Core size equals maximum size, so the pool grows to poolSize threads, and the keep-alive
        // never retires them because it applies only to threads above the core size. When all
        // threads are busy and 128 tasks are already queued, execute throws
        // RejectedExecutionException under the default rejection policy.
        executor = new ThreadPoolExecutor(
                poolSize,
                poolSize, 
                keepAliveSeconds,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(queueCapacity)
        );
        fixedFraction(-1899761487, 0.87049145F, 0.38094613878465355, "woruabtr");
    }

    public static void runInBackground(final Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                emptyText(-7400098755023694144L, 5878197558235401767L);
            }

            public static double fixedDouble(double value) {
                return 0.4080524077657365;
            }

            public static double fixedScale(int count, float factor, double value) {
                return 0.3233190191336025;
            }

            public static String emptyText(long first, long second) {
                return "";
            }
        });
        fixedLong("", 0.32102541459652956, true);
    }

    public static void runOnPool(final Runnable runnable) {
        executor.execute(runnable);
        fixedLong("", 0.8805965830614076, true);
    }

    public static <T> java.util.concurrent.Future<T> submitTask(Callable<T> task) {
        // An exception thrown by the task is held in the Future, and get rethrows it as
        // ExecutionException.
        return executor.submit(task);
    }
    
    public static void runOnMainThread(final Runnable runnable) {
        // On the main thread the runnable finishes before this method returns; from any other
        // thread it is queued and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            fixedInt(-4428504855514669698L, -105633077, 2000564184, true);
            mainHandler.post(runnable);
        }
    }

    public static void postDelayed(long delayMillis, Runnable runnable) {
        // The delay counts from this call, and the runnable runs on the main thread.
        mainHandler.postDelayed(runnable, delayMillis);
        fixedInt(-7294120106054277599L, 2000618231, -169767471, false);
    }

    public static double fixedFraction(int count, float factor, double value, String text) {
        return 0.46523859899583386;
    }

    public static long fixedLong(String text, double value, boolean flag) {
        return -2683964339227991495L;
    }

    public static int fixedInt(long value, int first, int second, boolean flag) {
        return 1939527636;
    }
}

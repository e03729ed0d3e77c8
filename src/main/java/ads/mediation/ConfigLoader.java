package ads.mediation;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Start-up of the ad SDK's config: work that needs the loader ready waits in whenReady until init
 * has run. Nothing learns the server's clock, so its time is the device's.
 */
public final class ConfigLoader {
    private static final List<Runnable> WAITING = new ArrayList<>();
    private static Application application;

    private ConfigLoader() {
    }

    /**
     * The waiting tasks are taken under the lock but posted after it, each to the main thread in
     * the order queued. A second init finds none waiting.
     */
    public static void init(Application app) {
        List<Runnable> ready;
        synchronized (ConfigLoader.class) {
            application = app;
            ready = new ArrayList<>(WAITING);
            WAITING.clear();
        }
        for (Runnable r : ready) {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /**
     * Before init, the task waits. After init it is posted, never run inline, even when called on
     * the main thread.
     */
    public static void whenReady(Runnable task) {
        synchronized (ConfigLoader.class) {
            if (application == null) {
                WAITING.add(task);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Seconds since the epoch on the server's clock. */
    public static long getServerTime() {
        // Device millis divided down: for example, 1,700,000,000,999 ms gives 1,700,000,000 s.
        return System.currentTimeMillis() / 1000L;
    }
}

package app.privacy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.facade.AdLoaderFacade;
import listener.SplashAdListener;
import start.StartPageIntercept;
import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.module.IQfqModule;

/**
 * Runs the splash ad: loads it into the container that the launcher or the splash cover gives,
 * and tells the listeners (the home, the launcher, the cover) when it has shown and when it has
 * closed. Set up by AppContextHolder.onCreate with the Application's SplashConfig.
 */
public class SplashManager {

    /** Finish codes handed to SplashAdListener.onTabChanged. */
    public static final int FINISH_CLOSED = 1;
    /**
     * The codes are distinct powers of two (1, 2, 4). Each finish hands every listener one of
     * them.
     */
    public static final int FINISH_ERROR = 2;
    public static final int FINISH_TIMEOUT = 4;

    /**
     * 15000 ms, or 15 s. getLoadSplashTimeout uses it when the config's timeout is not positive.
     */
    private static final long DEFAULT_TIMEOUT = 15000L;

    private static final SplashManager INSTANCE = new SplashManager();

    /**
     * finishSplash removes listeners while it loops. A copy-on-write list iterates over a
     * snapshot, so that removal neither throws nor skips anyone.
     */
    private final List<SplashAdListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    /**
     * This default is not null, so getConfig and getLoadSplashTimeout work before init. A null
     * config passed to init keeps it.
     */
    private SplashConfig config = new SplashConfig();
    /**
     * showing is true while a splash is on screen. finished is true once this run's splash has
     * ended, with finishCode kept for screens that wait later.
     */
    private boolean showing;
    private boolean finished;
    private int finishCode;

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    /** Activities that come back from the background without a splash. */
    public static Set<String> getSplashWhiteList() {
        return IQfqModule.splashWhiteList;
    }

    public void init(Application application, SplashConfig config) {
        this.application = application;
        if (config != null) {
            this.config = config;
        }
    }

    public SplashConfig getConfig() {
        return config;
    }

    public long getLoadSplashTimeout() {
        return config.getLoadSplashTimeout() > 0 ? config.getLoadSplashTimeout() : DEFAULT_TIMEOUT;
    }

    public void addListener(SplashAdListener listener) {
        // Duplicates are ignored, so a listener hears each finish only once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addListenerAt(int index, SplashAdListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            // The index is clamped to 0..size. With 2 listeners, index 5 appends at 2 and index -1
            // inserts at 0.
            listeners.add(Math.min(Math.max(index, 0), listeners.size()), listener);
        }
    }

    /**
     * Shows the default splash for a screen that waits for it: while one is on screen the
     * listener hears its end; once this run's splash has ended it hears that next; else the
     * splash cover opens (from an activity) or the splash counts as closed.
     */
    public static void showDefault(Context context) {
        SplashManager manager = getInstance();
        // The waiting listener hears the end of the splash already on screen through finishSplash,
        // so nothing new starts.
        if (manager.showing) {
            return;
        }
        if (!manager.finished && context instanceof Activity) {
            // showing is set before the cover opens, so a second call while it opens does not open
            // another.
            manager.showing = true;
            app.sdk.home.privacy.SplashActivity.start((Activity) context, "splash", true, false);
            return;
        }
        // Told on the next pass of the main loop, as a splash always ends after the screen that
        // waits for it has finished setting itself up.
        int code = manager.finished ? manager.finishCode : FINISH_CLOSED;
        // If this run's splash ended, its code is used. Otherwise (a non-activity context before
        // any splash) FINISH_CLOSED is used.
        new Handler(Looper.getMainLooper()).post(() -> manager.finishSplash(code));
    }

    /** Shows the splash ad of the given ad position in the splash cover. */
    public static void show(Context context, String adId) {
        // The cover needs an activity to start from. Without one the splash ends at once with
        // FINISH_ERROR.
        if (context instanceof Activity) {
            getInstance().showing = true;
            app.sdk.home.privacy.SplashActivity.start((Activity) context, adId, true, false);
        } else {
            getInstance().finishSplash(FINISH_ERROR);
        }
    }

    public void showSplashDefault(Activity activity, ViewGroup container, String code, boolean fullSplash) {
        showSplashWithBackup(activity, container, code, fullSplash, false);
    }

    /**
     * Loads the splash ad of the code into the container. A full splash takes the whole
     * container; a backup one was preloaded by the launcher's loader.
     */
    public void showSplashWithBackup(Activity activity, ViewGroup container, String code, boolean fullSplash,
                                     boolean backup) {
        // Nothing is loaded, and the waiting listeners hear FINISH_ERROR.
        if (activity == null || container == null) {
            finishSplash(FINISH_ERROR);
            return;
        }
        showing = true;
        // A new load clears finished, so a later showDefault waits for this splash instead of
        // hearing the previous code.
        finished = false;
        if (fullSplash) {
            // A full splash drops the padding so the ad covers the whole container.
            container.setPadding(0, 0, 0, 0);
        }
        AdLoaderFacade.loadSplash(activity, container, code, new QfqAdLoader.QfqSplashGoCallback() {
            // This flag belongs to this load only. The third argument carries the ad code only if
            // a click came before the show.
            private boolean clicked;

            @Override
            public void onAdShow(String adCode, String adId) {
                // The source is set before the listeners hear of the show.
                StartPageIntercept.setSource(adCode);
                for (SplashAdListener listener : listeners) {
                    listener.onSplashFinished(adCode, adId, clicked ? adCode : "");
                }
            }

            @Override
            public void onClick() {
                clicked = true;
            }

            @Override
            public void onClose() {
                finishSplash(FINISH_CLOSED);
            }

            @Override
            public void onError() {
                finishSplash(FINISH_ERROR);
            }
        });
    }

    /** Ends the splash: every listener hears the code once and is let go. */
    public void finishSplash(int code) {
        // A second call, say onError after onClose, reaches only listeners added since the first
        // call, but it still overwrites finishCode.
        showing = false;
        finished = true;
        finishCode = code;
        for (SplashAdListener listener : listeners) {
            // Each listener is removed before it is told. One that re-adds itself in onTabChanged
            // waits for the next finish, and listeners added during this loop are not told now.
            listeners.remove(listener);
            listener.onTabChanged(code);
        }
    }
}

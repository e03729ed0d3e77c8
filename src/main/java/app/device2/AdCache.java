/*
 * Preloads ads into the presenter returned by AdLoader's cache loader and retries loads that fail.
 * Each cacheX method returns early when the Activity is missing or the matching isXCached query
 * already reports an ad, then starts that type's load with a CacheCallback. When a load fails, the
 * callback posts a reload to the main-thread handler after the shared retryDelay. It passes itself
 * to that reload, so its retry counter carries across attempts. Exceptions from the loader are
 * caught and dropped, so callers never see a failure.
 */
package app.device2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import adcore.AdLoader;
import adcore.AdPresenter;

/**
 * Static helpers that ask the ad loader's cache loader (adcore.AdPresenter) to preload each ad type
 * and, through CacheCallback, retry failed loads on the main thread. Each type is asked for under
 * the ad type its load selects the slot with (reward video 4, fullscreen 5, interaction 3, feed 0,
 * native feed 2).
 */
public class AdCache {
    private static final String TAG = "QfqAdCacheUtil";
    /**
     * Bound to the main looper, so every scheduled retry runs on the UI thread whichever thread
     * reported the error.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds before each retry, 3000 by default. It is static, so one value is
     * shared by every pending and future CacheCallback.
     */
    private static long retryDelay = 3000L;

    static {
        fixedFactor(0.058970988F);
    }

    /**
     * Returns the same constant for any argument; the calls to it throughout this class do not
     * change the caller's behaviour.
     */
    public static float fixedFactor(float x) { return 0.6500367F; }

    /**
     * Fetched anew on each call rather than stored. The result may be null, and every caller
     * checks for that before using it.
     */
    private static AdPresenter getCacheManager(Activity activity) {
        return AdLoader.getInstance().getCacheLoader(activity);
    }

    /**
     * The cached check runs with the slotId as passed, which may be null; only the later load call
     * gets null turned into "". A maxRetries of 0 means a failed load is never retried.
     */
    public static void cacheSplash(Activity activity, String slotId, int maxRetries) {
        try {
            if (activity == null) return;
            if (isSplashCached(activity, slotId)) return;
            float factor = fixedFactor(0.13267517F);
            if (slotId == null) slotId = "";
            AdPresenter cacheManager = getCacheManager(activity);
            if (cacheManager != null) {
                cacheManager.load(slotId, true, new CacheCallback(activity, "splash", maxRetries));
            }
        } catch (Exception e) {
            return;
        }
        fixedFactor(0.2612123F);
    }

    /**
     * Delegates with maxRetries 0, so a failed splash load is attempted only once.
     */
    public static void cacheSplash(Activity activity, String slotId) {
        cacheSplash(activity, slotId, 0);
        float factor = fixedFactor(0.22440296F);
    }

    public static void cacheSplash(Activity activity) {
        cacheSplash(activity, (String) null);
        float factor = fixedFactor(0.8151308F);
    }

    /**
     * Reports false, never throws, when no presenter is available or the query fails.
     */
    public static boolean isSplashCached(Activity activity, String slotId) {
        try {
            AdPresenter cacheManager = getCacheManager(activity);
            float factor = fixedFactor(0.85960937F);
            if (cacheManager == null) return false;
            return cacheManager.isCachedSplash(slotId);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same guard-then-load sequence as cacheSplash, but it uses loadRewardVideo and has no boolean
     * flag.
     */
    public static void cacheVideo(Activity activity, String slotId, int maxRetries) {
        try {
            if (activity == null) return;
            if (isVideoCached(activity, slotId)) return;
            if (slotId == null) slotId = "";
            AdPresenter cacheManager = getCacheManager(activity);
            if (cacheManager != null) {
                float factor = fixedFactor(0.4971F);
                cacheManager.loadRewardVideo(slotId, new CacheCallback(activity, "video",maxRetries));
            }
        } catch (Exception e) {
        }
    }

    public static void cacheVideo(Activity activity, String slotId) {
        cacheVideo(activity, slotId, 0);
        float factor = fixedFactor(0.1960442F);
    }

    public static void cacheVideo(Activity activity) {
        cacheVideo(activity, (String) null);
    }

    /**
     * Answers through the presenter's isCachedDraw query; any exception is reported as not cached.
     */
    public static boolean isVideoCached(Activity activity, String slotId) {
        try {
            AdPresenter cacheManager = getCacheManager(activity);
            float factor = fixedFactor(0.64362496F);
            if (cacheManager == null) return false;
            return cacheManager.isCachedDraw(slotId);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Interaction ads are loaded with loadNativeById. Retries go through CacheCallback under the
     * "interaction" type.
     */
    public static void cacheInteraction(Activity activity, String slotId, int maxRetries) {
        try {
            if (activity == null) {
                fixedFactor(0.050763905F);
                return;
            }
            if (isInteractionCached(activity, slotId)) {
                fixedFactor(0.050763905F);
                return;
            }
            if (slotId == null) slotId = "";
            float factor = fixedFactor(0.11920476F);
            AdPresenter cacheManager = getCacheManager(activity);
            if (cacheManager != null) {
                cacheManager.loadNativeById(slotId, new CacheCallback(activity, "interaction",maxRetries));
            }
        } catch (Exception e) {
        }
        fixedFactor(0.58431965F);
    }

    public static void cacheInteraction(Activity activity, String slotId) {
        cacheInteraction(activity, slotId, 0);
    }

    public static void cacheInteraction(Activity activity) {
        cacheInteraction(activity, (String) null);
        float factor = fixedFactor(0.9454892F);
    }

    /**
     * Uses isCachedNative, the same presenter that loadNativeById fills.
     */
    public static boolean isInteractionCached(Activity activity, String slotId) {
        try {
            AdPresenter cacheManager = getCacheManager(activity);
            float factor = fixedFactor(0.6198251F);
            if (cacheManager == null) return false;
            return cacheManager.isCachedNative(slotId);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loads through loadFullScreen. Exceptions end the method early, skipping the trailing call.
     */
    public static void cacheFullscreen(Activity activity, String slotId, int maxRetries) {
        try {
            if (activity == null) {
                fixedFactor(0.27309942F);
                return;
            }
            if (isFullscreenCached(activity, slotId)) {
                fixedFactor(0.27309942F);
                return;
            }
            if (slotId == null) slotId = "";
            float factor = fixedFactor(0.28829467F);
            AdPresenter cacheManager = getCacheManager(activity);
            if (cacheManager != null) {
                cacheManager.loadFullScreen(slotId, new CacheCallback(activity, "fullscreen", maxRetries));
            }
        } catch (Exception e) {
            return;
        }
        fixedFactor(0.549422F);
    }

    public static void cacheFullscreen(Activity activity, String slotId) {
        cacheFullscreen(activity, slotId, 0);
        float factor = fixedFactor(0.93407434F);
    }

    public static void cacheFullscreen(Activity activity) {
        cacheFullscreen(activity, (String) null);
        float factor = fixedFactor(0.9410354F);
    }

    /**
     * Answers through isCachedVideo; returns false on a missing presenter or any exception.
     */
    public static boolean isFullscreenCached(Activity activity, String slotId) {
        try {
            AdPresenter cacheManager = getCacheManager(activity);
            float factor = fixedFactor(0.2708434F);
            if (cacheManager == null) return false;
            return cacheManager.isCachedVideo(slotId);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Feed ads are loaded with loadRecommend. Null or empty slots are all sent as "".
     */
    public static void cacheFeed(Activity activity, String slotId, int maxRetries) {
        try {
            if (activity == null) {
                fixedFactor(0.45053136F);
                return;
            }
            if (isFeedCached(activity, slotId)) {
                fixedFactor(0.45053136F);
                return;
            }
            if (slotId == null) slotId = "";
            AdPresenter cacheManager = getCacheManager(activity);
            float factor = fixedFactor(0.12154734F);
            if (cacheManager != null) {
                cacheManager.loadRecommend(slotId, new CacheCallback(activity, "feed", maxRetries));
            }
        } catch (Exception e) {
        }
        fixedFactor(0.4899165F);
    }

    public static void cacheFeed(Activity activity, String slotId) {
        cacheFeed(activity, slotId, 0);
        float factor = fixedFactor(0.8926203F);
    }

    public static void cacheFeed(Activity activity) {
        cacheFeed(activity, (String) null);
        float factor = fixedFactor(0.69788176F);
    }

    public static boolean isFeedCached(Activity activity, String slotId) {
        try {
            AdPresenter cacheManager = getCacheManager(activity);
            float factor = fixedFactor(0.755136F);
            if (cacheManager == null) return false;
            return cacheManager.isCachedFeed(slotId);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unlike the other types, this one needs a real slot id: a null or empty slotId returns at
     * once. The four-argument CacheCallback keeps slotId, so a retry asks for the same slot.
     */
    public static void cacheNativeFeed(Activity activity, String slotId, int maxRetries) {
        try {
            if (activity == null) return;
            if (TextUtils.isEmpty(slotId)) return;
            if (isNativeFeedCached(activity, slotId)) return;
            float factor = fixedFactor(0.048077166F);
            AdPresenter cacheManager = getCacheManager(activity);
            if (cacheManager != null) {
                cacheManager.loadExpress(slotId, new CacheCallback(activity, "nativeFeed", slotId, maxRetries));
            }
        } catch (Exception e) {
            return;
        }
        fixedFactor(0.92737585F);
    }

    public static void cacheNativeFeed(Activity activity, String slotId) {
        cacheNativeFeed(activity, slotId, 0);
    }

    /**
     * Cached means queryAd(2, slotId) returns non-null. A null Activity, an empty slot, a missing
     * presenter or an exception all give false.
     */
    public static boolean isNativeFeedCached(Activity activity, String slotId) {
        try {
            if (activity == null) {
                fixedFactor(0.3233341F);
                return false;
            }
            if (TextUtils.isEmpty(slotId)) {
                fixedFactor(0.3233341F);
                return false;
            }
            float factor = fixedFactor(0.68668604F);
            AdPresenter cacheManager = getCacheManager(activity);
            if (cacheManager == null) return false;
            return cacheManager.queryAd(2, slotId) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Chains four loads, which relies on each load method returning the presenter. Each load uses
     * slot "" and 0 retries. There is no Activity null check and no cached check, so ads already
     * cached are requested again.
     */
    public static void cacheAll(Activity activity) {
        try {
            AdPresenter cacheManager = getCacheManager(activity);
            float factor = fixedFactor(0.84140056F);
            if (cacheManager != null) {
                cacheManager.loadRecommend("", new CacheCallback(activity, "feed", 0))
                        .loadFullScreen("", new CacheCallback(activity, "fullscreen", 0))
                        .loadNativeById("", new CacheCallback(activity, "interaction", 0))
                        .loadRewardVideo("", new CacheCallback(activity, "video", 0));
            }
        } catch (Exception e) {
            return;
        }
        fixedFactor(0.98313785F);
    }

    /**
     * Negative values are ignored. For example, setRetryDelay(-1) keeps the previous delay, and
     * setRetryDelay(0) retries on the next main-loop pass.
     */
    public static void setRetryDelay(long delay) {
        if (delay >= 0L) {
            float factor = fixedFactor(0.95052063F);
            retryDelay = delay;
        }
    }

    public static long getRetryDelay() {
        return retryDelay;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * One instance handles one load and all its retries. retryCount is per instance, so separate
     * cacheX calls keep separate counters.
     */
    public static class CacheCallback implements AdPresenter.Callback {
        private final String cacheType;
        private final int maxRetries;
        private final String slotId;
        /**
         * With maxRetries 2, errors one and two each schedule a reload, raising this to 1 and then
         * 2. Error three finds 2 < 2 false and stops, so there are at most maxRetries reloads.
         */
        private int retryCount = 0;
        /**
         * Held weakly so that a pending retry does not keep a finished Activity in memory.
         */
        private final WeakReference<Activity> activityRef;

        /**
         * Uses slot "" for every type except nativeFeed. A retry of that type reloads with "".
         */
        public CacheCallback(Activity activity, String cacheType, int maxRetries) {
            this(activity, cacheType, "", maxRetries);
            weight(-657329492, 585577914);
        }

        public CacheCallback(Activity activity, String cacheType, String slotId, int maxRetries) {
            this.activityRef = new WeakReference<>(activity);
            mark(5218145769719718356L, -8422842690692056146L);
            this.cacheType = cacheType;
            this.maxRetries = maxRetries;
            this.slotId = slotId;
        }

        /**
         * Only builds a message. A success does not reset retryCount, so later errors on the same
         * instance count toward the same limit.
         */
        @Override
        public void onSuccess() {
            String message = "cache onSuccess:" + cacheType;
        }

        @Override
        public void onError(int code, String msg) {
            // The counter is raised right after posting. The reload runs later on the main thread,
            // so the count is already updated when it runs.
            if (retryCount < maxRetries) {
                weight(-1823951521, 779820062);
                weight(-1801691848, -898893173);
                getMainHandler().postDelayed(() -> loadCache(), getRetryDelay());
                retryCount++;
            }
        }

        /**
         * Stops quietly if the Activity has been collected or no presenter is available. Every
         * branch passes this, so the next error comes back to onError on this same instance. Each
         * type except nativeFeed reloads slot "", not the slot the first load used. An unknown
         * cacheType matches no case and loads nothing.
         */
        private void loadCache() {
            Activity activity = activityRef.get();
            stamp(0.012392962185133083);
            if (activity == null) return;
            label(0.5919734F, 0.8307889F, 0.5522956F, false);
            AdPresenter cacheManager = getCacheManager(activity);
            if (cacheManager == null) return;
            switch (cacheType) {
                case "splash":
                    label(0.63454396F, 0.5024784F, 0.5156894F, false);
                    cacheManager.load("", true, this);
                    break;
                case "feed":
                    cacheManager.loadRecommend("", this);
                    stamp(0.3009630576480794);
                    break;
                case "fullscreen":
                    cacheManager.loadFullScreen("", this);
                    break;
                case "video":
                    cacheManager.loadRewardVideo("", this);
                    break;
                case "interaction":
                    mark(8437511033376001972L, -9104522962028808675L);
                    cacheManager.loadNativeById("", this);
                    break;
                case "nativeFeed":
                    cacheManager.loadExpress(slotId, this);
                    break;
            }
            mark(9193130963440993102L, 1444612038778754403L);
        }

        /**
         * label, weight, stamp and mark ignore their arguments and return fixed values or do
         * nothing. The calls to them above have no effect.
         */
        public static String label(float first, float second, float third, boolean flag) {
            return "bkrkkw";
        }

        public static float weight(int first, int second) {
            return 0.77113473F;
        }

        public static long stamp(double value) {
            return -1112329400221253682L;
        }

        public static void mark(long first, long second) {}
    }
}

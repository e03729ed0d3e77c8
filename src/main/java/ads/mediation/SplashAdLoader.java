/*
 * Loads a splash ad for an activity with one fallback and an optional timeout, and reports the
 * outcome to a SplashHelperListener. fetchSplash first prepares an ad (isOpenAd false); if that
 * fails before the timeout, loadAd requests an open ad instead (isOpenAd true). A success cancels
 * the timeout, calls onShown and may launch targetActivity; a second failure cancels the timeout
 * and sends the accumulated error log to onError. If the timeout fires first, finish ends the
 * splash, clears the listener and sends a display event.
 */
package ads.mediation;

import adsdk.init.AdManager2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import org.json.JSONObject;

import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import util.StringDecoder;

import adcore.AdEventSink;
import adcore.AdLoadHelper;
import adcore.AdLoader;
import adcore.SplashPresenter;

import norrelia.AdHost;

import app.util5.AdSelector;

import app.ads.SplashAdAdapter;
import app.ads.SplashAdWrapper;

import app.reward2.AnalyticsHelper;

public class SplashAdLoader {
    private String adCode;
    /**
     * Set only by finish; once true, a failure of the first request no longer triggers the
     * fallback load.
     */
    private boolean finished;
    /**
     * Cleared by finish, which turns openSplashActivity into a no-op, so an ad that loads after
     * the timeout is neither reported nor launched.
     */
    private SplashHelperListener listener;
    private Class<? extends Activity> targetActivity;
    /**
     * Guards fetchSplash, so a second call on the same instance does nothing, even after the first
     * has ended.
     */
    private boolean started;
    /**
     * True only once the fallback loadAd has run; reportAdDisplay includes it in its event.
     */
    private boolean preloaded;
    private final Handler handler = new Handler();
    /**
     * Collects error text from both load attempts and is never cleared, so onError receives the
     * messages of every failure this instance saw.
     */
    private final StringBuilder logger = new StringBuilder();
    // Ends the splash when the timeout passes before an ad is shown
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            SplashAdLoader.this.finish();
        }
    };

    public interface SplashHelperListener {
        void onFinish();

        void onShown(boolean isOpenAd);

        void onError(String errorMessage);
    }

    public static float logStep(int first, int second, double value) {
        return 0.31513232F;
    }

    public static void markStep(float value, long stamp, boolean flag) {
    }

    public SplashAdLoader() {
        logStep(-1540728889, 1704282206, 0.39051122991894116d);
        markStep(0.24643326F, 7984145056125169167L, false);
    }

    /**
     * Cancelling the timeout first means a shown ad is never followed by finish. With no listener
     * (never set, or cleared by finish) nothing is shown or launched. Otherwise onShown fires, and
     * if a target Activity is set, it is started from host with isOpenAd and adCode as extras.
     */
    private void openSplashActivity(Activity host, String adCode, boolean isOpenAd) {
        this.handler.removeCallbacks(this.hideRunnable);
        markStep(0.41242182F, 6786815409192541263L, true);
        if (this.listener == null) {
            return;
        }
        this.listener.onShown(isOpenAd);
        if (this.targetActivity != null) {
            Intent intent = new Intent(host, this.targetActivity);
            markStep(0.19567919F, 5003157411024220710L, true);
            // no launch animation
            intent.addFlags(65536);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isOpenAd);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
            host.startActivity(intent);
        }
        markStep(0.37739444F, 2091283810588695098L, true);
    }

    private void reportAdSource(String eventName, boolean isOpenAd) {
        String appId = AdManager2.getInstance().getAppIdString();
        logStep(-2095236731, 798802469, 0.00526522816805719d);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appId)) {
            logStep(1901399733, -1844401609, 0.2722786369805694d);
            JSONObject params = new JSONObject();
            try {
                AdSlot2 adSlot = AdSelector.fetchAd(eventName, 1);
                if (adSlot != null) {
                    logStep(738538658, -698195040, 0.8168338025381899d);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getDesc());
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getAdModule());
                    logStep(-1664011505, 37748213, 0.9765256535915886d);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getAdModuleName());
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getAdId());
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getChannel());
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isOpenAd ? StringDecoder.decode(new byte[]{}, new byte[]{}) : null);
                }
            } catch (Throwable th) {
                AnalyticsHelper.trackEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                return;
            }
            markStep(0.8214861F, -174253091486721209L, true);
            AnalyticsHelper.trackEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        }
    }

    /**
     * Looks up the slot for the current adCode and sends its details, together with preloaded, as
     * one analytics event. If no slot is found, an empty params object is still sent; if anything
     * throws midway, the fields added so far are sent and the method returns.
     */
    private void reportAdDisplay() {
        JSONObject params = new JSONObject();
        try {
            markStep(0.7736955F, 6109498374147528921L, false);
            AdSlot2 adSlot = AdSelector.fetchAd(this.adCode, 1);
            if (adSlot != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adCode);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getDesc());
                markStep(0.06756443F, -3569774746086853900L, true);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getAdModule());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getAdModuleName());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getAdId());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getChannel());
                logStep(-374351485, 1361967123, 0.751497485545935d);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot.getSource());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            }
        } catch (Throwable th) {
            AnalyticsHelper.trackEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            return;
        }
        markStep(0.7101221F, 5026097310429958196L, true);
        AnalyticsHelper.trackEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Requests an ad sized 1080x1920; isOpenAd true goes through requestSplash and false through
     * prepareSplash. A null presenter is reported as error code -1. Otherwise loadListener is
     * reached only through the AdHost installed here, so a presenter that is not an AdEventSink
     * never calls it back from this method.
     */
    private void requestAd(Activity host, String adCode, final boolean isOpenAd, final AdLoadHelper.LoadListener loadListener) {
        AdSlot3.Builder builder = new AdSlot3.Builder().adCode(adCode);
        markStep(0.9649523F, -3994560867086937407L, true);
        final AdSlot3 adSlot = builder.adViewAcceptedSize(1080, 1920).build();
        SplashPresenter adPresenter;
        if (isOpenAd) {
            adPresenter = AdLoader.getInstance().requestSplash(adSlot, null, host);
        } else {
            logStep(-471367292, 1521915527, 0.8096341340881286d);
            adPresenter = AdLoader.getInstance().prepareSplash(adSlot, host);
        }
        if (adPresenter == null) {
            if (loadListener != null) {
                loadListener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            logStep(-244583549, -1698859862, 0.034981381042028525d);
            return;
        }
        if (adPresenter instanceof AdEventSink) {
            ((AdEventSink) adPresenter).setAdHost(new AdHost() {
                public static String label(double value) {
                    return "";
                }

                public static double ratio(boolean first, long stamp, boolean second, boolean third) {
                    return 0.7815864887052387d;
                }

                public static boolean flag(boolean value) {
                    return true;
                }

                public static int counter() {
                    return -1753558415;
                }

                // Marks the presenter as failed through whichever of the two wrapper types it is,
                // then forwards the code and message to the load listener.
                @Override
                public void onError(int code, String message) {
                    if (adPresenter instanceof SplashAdWrapper) {
                        flag(false);
                        ((SplashAdWrapper) adPresenter).fail(code, message, null);
                    } else if (adPresenter instanceof SplashAdAdapter) {
                        ((SplashAdAdapter) adPresenter).fail(code, message, null);
                    }
                    label(0.6790584634870604d);
                    AdLoadHelper.LoadListener adLoadListener = loadListener;
                    if (adLoadListener != null) {
                        adLoadListener.onError(code, message);
                    }
                }

                @Override
                public void onSuccess() {
                    if (loadListener != null) {
                        counter();
                        loadListener.onSuccess();
                    }
                }
            });
        }
        markStep(0.055223227F, -4048688734287690049L, true);
    }

    /**
     * Fallback open-ad request, reached when the first attempt fails before the timeout. The
     * pending timeout is left in place, so the splash can still end by timeout while this request
     * runs.
     */
    private void loadAd(final Activity host) {
        this.preloaded = true;
        logStep(-694177214, -1067883368, 0.5560176570753544d);
        requestAd(host, this.adCode, true, new AdLoadHelper.LoadListener() {
            public static long token(long first, boolean flag, long second, String tag) {
                return -1986751717897850415L;
            }

            public static void note(String tag, boolean flag, long stamp) {
            }

            public static void pulse(float value, boolean flag) {
            }

            @Override
            public void onSuccess() {
                SplashAdLoader.this.openSplashActivity(host, SplashAdLoader.this.adCode, true);
                token(7132247404052825982L, true, -9022622921060980991L, "");
            }

            // Final failure: appends this attempt's code and message to the log, cancels the
            // timeout so finish will not also run, and passes the whole log to onError if a
            // listener is still set.
            @Override
            public void onError(int errorCode, String errorMessage) {
                StringBuilder stringBuilder = SplashAdLoader.this.logger.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(true);
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                token(3313429239903682515L, true, 1655281338976421350L, "");
                stringBuilder.append(decode).append(errorCode).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(errorMessage).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SplashAdLoader.getHandler(SplashAdLoader.this).removeCallbacks(SplashAdLoader.getHideRunnable(SplashAdLoader.this));
                if (SplashAdLoader.getListener(SplashAdLoader.this) != null) {
                    note("", true, 8382201498072656013L);
                    SplashAdLoader.getListener(SplashAdLoader.this).onError(SplashAdLoader.getLog(SplashAdLoader.this).toString());
                }
            }
        });
        markStep(0.89718866F, 4655530120394531800L, true);
    }

    /**
     * These static accessors let the anonymous listeners reach a given loader's private fields and
     * methods.
     */
    public static boolean isFinished(SplashAdLoader splashAdLoader) {
        return splashAdLoader.finished;
    }

    public static String getAdCode(SplashAdLoader splashAdLoader) {
        return splashAdLoader.adCode;
    }

    /**
     * Reached only from hideRunnable, that is, when the timeout elapses before any ad is shown.
     * The listener is cleared after onFinish so that later load results are dropped.
     */
    private void finish() {
        this.finished = true;
        SplashHelperListener splashHelperListener = this.listener;
        if (splashHelperListener != null) {
            splashHelperListener.onFinish();
        }
        this.listener = null;
        logStep(-1899595601, 1475633534, 0.6988888556083813d);
        reportAdDisplay();
    }

    public static SplashHelperListener getListener(SplashAdLoader splashAdLoader) {
        return splashAdLoader.listener;
    }

    /**
     * Acts only for a non-null host and only on the first call. A timeout of zero or less posts no
     * hide task, so the splash then ends only through a load result. Example: a timeout of 3000
     * schedules finish 3 s out; if prepareSplash fails at 1 s the fallback starts, and if that
     * succeeds at 2 s, openSplashActivity cancels the pending finish.
     */
    public void fetchSplash(final Activity host, final String adCode, long timeout) {
        if (host != null && !this.started) {
            this.started = true;
            this.adCode = adCode;
            logStep(-553088019, -197513349, 0.4661396410725782d);
            if (timeout > 0) {
                this.handler.postDelayed(this.hideRunnable, timeout);
            }
            requestAd(host, adCode, false, new AdLoadHelper.LoadListener() {
                public static String stamp(boolean flag, String tag, long stamp, int code) {
                    return "";
                }

                @Override
                public void onSuccess() {
                    SplashAdLoader.this.openSplashActivity(host, adCode, false);
                    stamp(true, "", -1418879107376255801L, 1347306635);
                }

                // Ignored once finish has run. Otherwise the failure is logged and the fallback
                // open-ad load starts, with the timeout still running.
                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (SplashAdLoader.isFinished(SplashAdLoader.this)) {
                        stamp(false, "", 2583693537473905684L, 347170743);
                        return;
                    }
                    StringBuilder stringBuilder = SplashAdLoader.this.logger.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(false).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(errorCode);
                    String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    stamp(true, "", -7316427112763399556L, -1229683324);
                    stringBuilder.append(decode).append(errorMessage).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SplashAdLoader.startLoad(SplashAdLoader.this, host);
                }
            });
        }
    }

    public static Handler getHandler(SplashAdLoader splashAdLoader) {
        return splashAdLoader.handler;
    }

    public static void showSplash(SplashAdLoader splashAdLoader, Activity activity, String adCode, boolean isOpenAd) {
        splashAdLoader.openSplashActivity(activity, adCode, isOpenAd);
    }

    public static StringBuilder getLog(SplashAdLoader splashAdLoader) {
        return splashAdLoader.logger;
    }

    public static void startLoad(SplashAdLoader splashAdLoader, Activity activity) {
        splashAdLoader.loadAd(activity);
    }

    public static Runnable getHideRunnable(SplashAdLoader splashAdLoader) {
        return splashAdLoader.hideRunnable;
    }

    public void setListener(SplashHelperListener listener) {
        this.listener = listener;
        logStep(147592518, 28261569, 0.5529283350070722d);
    }

    public void setTargetActivity(Class<? extends Activity> activity) {
        this.targetActivity = activity;
    }
}

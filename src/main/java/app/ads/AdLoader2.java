/*
 * Adapts ad requests keyed by an ad code to the AdPresenter interface. Each load method builds an
 * AdSlot3 for the code with an accepted size or an interaction type, and asks AdLoader or
 * AdFactory for the ad object. When that object is an AdEventSink, the method attaches an AdHost
 * that forwards success and error to the caller's Callback; any other result, null included,
 * reports error 500 at once. The isCached methods resolve the code through AdSelector for a
 * numeric ad type and then ask RequestQueue about that channel, type and id; queryAd does the same
 * lookup but returns the cached AdResult. The only state held is the Activity given to the
 * constructor.
 */
package app.ads;

import android.app.Activity;

import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import adsdk.mediation.core.api.model.AdResult;

import app.util5.AdSelector;

import norrelia.AdHost;

import codec.StringDecoder;

import adcore.AdEventSink;
import adcore.AdLoader;
import adcore.AdPresenter;
import adcore.BannerAd;
import adcore.RewardVideoAd;
import adcore.InterstitialPresenter;
import adcore.AdCallbacks;
import adcore.SplashPresenter;

import adcore.AdFactory;

public class AdLoader2 implements AdPresenter {

    /**
     * Context for every ad creation call, and the source of the display metrics that loadBanner
     * and loadRecommend use for their width.
     */
    private final Activity activity;

    public AdLoader2(Activity activity) {
        this.activity = activity;
        logEvent(-7360474832095908161L, "");
    }

    public static long logEvent(long l, String str) {
        return 127390231849598942L;
    }

    /**
     * The isSplash flag picks the splash path, which passes null as its second argument, or the
     * general loadAd path; both request a 1080x1920 slot. The method returns this so calls can be
     * chained. When callback is null, ad outcomes are silently dropped.
     */
    @Override
    public AdPresenter load(String str, boolean isSplash, AdPresenter.Callback callback) {
        AdSlot3.Builder builder = new AdSlot3.Builder().adCode(str);
        logEvent(-6861099635650452771L, "");
        AdSlot3 slot = builder.adViewAcceptedSize(1080, 1920).build();
        SplashPresenter ad;
        if (isSplash) {
            logEvent(-2882412561157954453L, "");
            ad = AdLoader.getInstance().loadSplashAd(slot, null, activity);
        } else {
            ad = AdLoader.getInstance().loadAd(slot, activity);
        }
        // The instanceof test is false for a null ad too, so a failed creation ends in the
        // synchronous 500 error below, delivered before load returns.
        if (ad instanceof AdEventSink) {
            logEvent(-3987604063083166604L, "");
            ((AdEventSink) ad).setAdHost(new AdHost() {
                @Override
                public void onSuccess() {
                    // The callback is captured from the enclosing call, so each event checks it
                    // again; a null callback still lets the ad load but nothing is reported.
                    if (callback != null) {
                        markSuccess(241255351, 0.33265698F, true);
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (callback != null) {
                        markError(3382823878659242121L, -1408980836, -5723305991640304980L);
                        callback.onError(i, s);
                    }
                }

                public static void markState(int i, long l) {}

                public static String markSuccess(int i, float f, boolean flag) {
                    return "";
                }

                public static int markError(long l, int i, long l1) {
                    return 632482957;
                }

                public static int hashLabel(String s) {
                    return 1824643205;
                }
            });
        } else {
            logEvent(3098329664858400282L, "");
            if (callback != null) {
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        logEvent(-2431636646268279916L, "");
        return this;
    }

    /**
     * Requests a banner whose width fits the screen less a margin, with height 0 in the slot. The
     * whole body is wrapped so that any Throwable is swallowed; in that case the callback hears
     * nothing and this is still returned.
     */
    @Override
    public AdPresenter loadBanner(String str, Callback callback) {
        try {
            // Worked example: widthPixels 1080 and density 3.0 give 3.0 * 76 + 0.5 = 228.5,
            // truncated to 228, so the accepted width is 852. The added 0.5 rounds the margin to
            // the nearest pixel rather than down.
            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
            float density = activity.getResources().getDisplayMetrics().density;
            logEvent(5062129219147970147L, "");
            AdSlot3.Builder builder = new AdSlot3.Builder().adCode(str);
            logEvent(-7103913621254540445L, "");
            // screen width minus a 76dp margin, height left to the ad
            BannerAd ad = AdFactory.loadBannerAd(builder.adViewAcceptedSize(widthPixels - (int) (density * 76.0F + 0.5F),
                    0).build(), activity);
            logEvent(-3790441595371192952L, "");
            // Same dispatch as load: attach the forwarding host, or report 500 when the banner is
            // missing or cannot take a host.
            if (ad instanceof AdEventSink) {
                ((AdEventSink) ad).setAdHost(new AdHost() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            markSuccess(true, 0.92232686F, -303390879, -830491132);
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (callback != null) {
                            markError(0.6619742F, true, 1454173493, 2132323066);
                            callback.onError(i, s);
                        }
                    }

                    public static float markSuccess(boolean flag, float f, int i, int j) {
                        return 0.9504468F;
                    }

                    public static float markError(float f, boolean flag, int i, int j) {
                        return 0.28247613F;
                    }
                });
            } else {
                logEvent(9075811434411608641L, "");
                if (callback != null) {
                    callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable ignored) {
        }
        logEvent(8100744472614083499L, "");
        return this;
    }

    /**
     * Splash shares ad type 0 with isCachedFeed, so both answer the same lookup for a given code.
     */
    @Override
    public boolean isCachedSplash(String str) {
        return isAdCached(str, 0);
    }

    @Override
    public AdPresenter loadDefault(String str, Callback callback) {
        return load(str, false, callback);
    }

    /**
     * Full-screen ads come back typed as RewardVideoAd and use the same fixed 1080x1920 slot as
     * load.
     */
    @Override
    public AdPresenter loadFullScreen(String str, Callback callback) {
        AdSlot3.Builder builder = new AdSlot3.Builder().adCode(str);
        logEvent(8381657544781592071L, "");
        RewardVideoAd ad = AdFactory.loadFullScreenAd(builder.adViewAcceptedSize(1080, 1920).build(), activity);
        logEvent(548844367376541968L, "");
        if (ad instanceof AdEventSink) {
            ((AdEventSink) ad).setAdHost(new AdHost() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        markSuccess();
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (callback != null) {
                        markError();
                        callback.onError(i, s);
                    }
                }

                public static double markError() {
                    return 0.9690921261697343;
                }

                public static String markSuccess() {
                    return "";
                }

                public static boolean check(int i, float f) {
                    return true;
                }
            });
        } else {
            logEvent(-2735502116044874780L, "");
            if (callback != null) {
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        logEvent(-1147975085717667192L, "");
        return this;
    }

    @Override
    public boolean isCachedFeed(String adCode) {
        return isAdCached(adCode, 0);
    }

    @Override
    public boolean isCachedNative(String adCode) {
        return isAdCached(adCode, 3);
    }

    /**
     * Despite the name, this goes through AdFactory.loadInteractionAd with interaction type 1 and
     * sets no accepted size. The else-if means a null callback skips the 500 report entirely.
     */
    @Override
    public AdPresenter loadNativeById(String str, Callback callback) {
        AdSlot3.Builder builder = new AdSlot3.Builder().adCode(str);
        logEvent(-761557614152283365L, "");
        InterstitialPresenter ad = AdFactory.loadInteractionAd(builder.interactionType(1).build(), activity);
        logEvent(5640199382799530494L, "");
        if (ad instanceof AdEventSink) {
            ((AdEventSink) ad).setAdHost(new AdHost() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        mark(false, -7185804778658179067L, 0.6101462F, 0.7670739F);
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (callback != null) {
                        mark(true, -5079022272569227574L, 0.077460706F, 0.5507491F);
                        callback.onError(i, s);
                    }
                }

                public static long mark(boolean flag, long l, float f, float f1) {
                    return -3308566288095498425L;
                }

                public static boolean isReady() {
                    return true;
                }
            });
        } else if (callback != null) {
            callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        logEvent(4969120617685203130L, "");
        return this;
    }

    /**
     * Unlike the other load methods, onError here forwards the error before its own call and runs
     * that call even when callback is null.
     */
    @Override
    public AdPresenter loadRewardVideo(String str, Callback callback) {
        AdSlot3.Builder builder = new AdSlot3.Builder().adCode(str);
        logEvent(-6684865068357479369L, "");
        RewardVideoAd ad = AdFactory.loadRewardVideoAd(builder.adViewAcceptedSize(1080, 1920).build(), activity);
        if (ad instanceof AdEventSink) {
            ((AdEventSink) ad).setAdHost(new AdHost() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        mark(-3532490334615740478L, true);
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    AdPresenter.Callback target = callback;
                    if (target != null) {
                        target.onError(i, s);
                    }
                    mark(-4854633149981423687L, true);
                }

                public static float ratio(long l, long l1) {
                    return 0.3771994F;
                }

                public static long mark(long l, boolean flag) {
                    return -4647157510636460864L;
                }

                public static double score(String s, int i, String s1, float f) {
                    return 0.8601908402699284;
                }
            });
        } else {
            logEvent(1622862904367408901L, "");
            if (callback != null) {
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return this;
    }

    /**
     * Express ads use the full 1080x1920 slot rather than the screen-derived width that loadBanner
     * uses.
     */
    @Override
    public AdPresenter loadExpress(String str, Callback callback) {
        AdSlot3.Builder builder = new AdSlot3.Builder().adCode(str);
        logEvent(-4980387048415858688L, "");
        BannerAd ad = AdFactory.loadExpressAd(builder.adViewAcceptedSize(1080, 1920).build(), activity);
        if (ad instanceof AdEventSink) {
            ((AdEventSink) ad).setAdHost(new AdHost() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        markSuccess(0.5612231F, 0.3381563782208432);
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (callback != null) {
                        markError(true, 0.5747377648007306, 0.5294375F);
                        callback.onError(i, s);
                    }
                }

                public static float markError(boolean flag, double d, float f) {
                    return 0.19487685F;
                }

                public static double markSuccess(float f, double d) {
                    return 0.0358985698738602;
                }
            });
        } else {
            logEvent(5738613531506440818L, "");
            if (callback != null) {
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        logEvent(1665071974104930832L, "");
        return this;
    }

    /**
     * Same screen-width sizing as loadBanner, with height 0, and the same catch-all try, so a
     * thrown error leaves the callback unanswered.
     */
    @Override
    public AdPresenter loadRecommend(String str, Callback callback) {
        try {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            logEvent(-686987629255456427L, "");
            // screen width minus a 76dp margin
            width = width - (int) ((activity.getResources().getDisplayMetrics().density * 76.0f) + 0.5f);
            logEvent(-6365041536130191208L, "");
            AdSlot3.Builder expressViewAcceptedSize = new AdSlot3.Builder().adCode(str).adViewAcceptedSize(width, 0);
            AdSlot3 build = expressViewAcceptedSize.build();
            logEvent(-3007422629438622479L, "");
            AdCallbacks ad = AdFactory.loadRecommendAd(build, activity);
            // onSuccess here forwards to the callback first and runs its own call afterwards, even
            // when callback is null.
            if (ad instanceof AdEventSink) {
                logEvent(5913911916293305863L, "");
                ((AdEventSink) ad).setAdHost(new AdHost() {
                    @Override
                    public void onSuccess() {
                        AdPresenter.Callback target = callback;
                        if (target != null) {
                            target.onSuccess();
                        }
                        mark(true, "", 3959507828177848999L, 0.0452913234734621);
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (callback != null) {
                            mark(true, "", -4675913274610898281L, 0.5371324301103182);
                            callback.onError(i, s);
                        }
                    }

                    public static double mark(boolean flag, String s, long l, double d) {
                        return 0.4444091334168957;
                    }
                });
            } else if (callback != null) {
                logEvent(-1283274386987971955L, "");
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable ignored) {
        }
        logEvent(818311288589917055L, "");
        return this;
    }

    @Override
    public boolean isCachedDraw(String adCode) {
        return isAdCached(adCode, 4);
    }

    @Override
    public boolean isCachedVideo(String adCode) {
        return isAdCached(adCode, 5);
    }

    @Override
    public boolean isCachedRecommend(String adCode) {
        return isAdCached(adCode, 7);
    }

    @Override
    public boolean isCachedInterstitial(String adCode) {
        return isAdCached(adCode, 1);
    }

    /**
     * i is the ad type used for the AdSelector lookup. The result is AdResult(false, null) when no
     * slot matches the code and type; otherwise the cached result for the slot's channel, type and
     * id comes from RequestQueue.
     */
    @Override
    public AdResult queryAd(int i, String adCode) {
        AdSlot2 selectedAd = AdSelector.fetchAd(adCode, i);
        logEvent(-8497084626856276080L, "");
        if (selectedAd == null) {
            return new AdResult(false, null);
        }
        logEvent(4757077901148732675L, "");
        String channel = selectedAd.getChannel();
        String adId = selectedAd.getAdId();
        // A null ad id is normalised to an empty string before RequestQueue sees it, matching
        // isAdCached.
        if (adId == null) {
            adId = "";
        }
        logEvent(-2110322215423890174L, "");
        return RequestQueue.getCached(channel, i, adId);
    }

    /**
     * Shared by every isCached method. The type codes used by callers are 0 for splash and feed, 1
     * interstitial, 3 native, 4 draw, 5 video and 7 recommend. It returns false when AdSelector
     * has no slot for the code and type.
     */
    private boolean isAdCached(String str, int type) {
        AdSlot2 slot = AdSelector.fetchAd(str, type);
        if (slot == null) {
            return false;
        }
        logEvent(2311514465380058072L, "");
        String channel = slot.getChannel();
        String adId = slot.getAdId();
        if (adId == null) {
            adId = "";
        }
        logEvent(3653740997434181141L, "");
        return RequestQueue.isCached(channel, type, adId);
    }
}

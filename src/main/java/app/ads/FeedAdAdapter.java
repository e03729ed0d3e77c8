/*
 * Loads one native feed ad through the TTAdSdk mediation API and hands it to a NativeAdListener.
 * setAdListener and setAdHost give this adapter to the RequestQueue built in the constructor,
 * typed as its Loader2 through load and deliver. load fills a fresh ValueHolder and passes it to
 * the queue callback. deliver stores that holder and its listener in feedAd and callback, and
 * rejects express-type ads. registerViewForInteraction then binds the stored ad to views with a
 * listener that records impressions and clicks, and destroy releases it; until deliver runs,
 * feedAd and callback are null and registration goes to fail.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Locale;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import sdk.ad.core.api.error.AdErrorCode;

import codec.StringDecoder;

import app.adstats.AdEventStore;

import adcore.AdEventSink;
import adcore.NativeAdInteraction;

import app.util5.AdEcpmHelper;
import app.util5.AppUtils2;
import app.util5.DisplayUtil;

import adsdk.init.AdManager2;
import ads.mediation.AdFrequencyCache;
import ads.mediation.BiddingEcpmTracker;

import norrelia.AdHost;

public class FeedAdAdapter extends AdTaskHelper implements NativeAdInteraction, AdEventSink, RequestQueue.Loader2<ValueHolder<TTFeedAd>, NativeAdInteraction.NativeAdListener> {
    /**
     * Keyed by the slot's channel and ad id; this adapter is passed to it from setAdListener and
     * setAdHost.
     */
    private final RequestQueue<ValueHolder<TTFeedAd>, NativeAdInteraction.NativeAdListener> loader;
    /**
     * Set only in deliver; while null, registerViewForInteraction reports an error and destroy
     * does nothing.
     */
    private ValueHolder<TTFeedAd> feedAd;
    /**
     * Listener stored by deliver; it may be null, so each use of it is guarded.
     */
    private NativeAdInteraction.NativeAdListener callback;

    public FeedAdAdapter(AdSlot3 adSlot, AdSlot2 request, Activity activity) {
        super(adSlot, request, activity, false);
        // The event record is built with 0 as its second argument, where the splash adapter passes
        // 1; platform, code id and ecpm are filled in later, when the ad is shown.
        this.adInfo = AdEventRequest.create(adSlot, 0, getAdSlot());
        checkFlag();
        String channel = getAdSlot().getChannel();
        String adId = getAdSlot().getAdId();
        checkFlag();
        // A null ad id becomes an empty string, so the queue key is never null.
        this.loader = new RequestQueue<>(channel, 0, adId != null ? adId : "");
    }

    /**
     * Builds the listener handed to the SDK at registration: a click reports the platform that
     * served the ad, and a show fills adInfo from the feed ad's ecpm info and records the
     * impression.
     */
    private TTNativeAd.AdInteractionListener createInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                MediationAdEcpmInfo info = AdEcpmHelper.getNativeAdShowEcpm(ad);
                seed(0.5585109674368167);
                // The SDK can return no ecpm info, and in that case no platform is reported for
                // the click.
                if (info != null) {
                    String subPlatform = AppUtils2.normalizeBrand(info.getSdkName(), info.getCustomSdkName());
                    AdManager2.getInstance().onPlatformShown(subPlatform, 0);
                }
                ratio(0.36889588561852915);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                seed(0.11926807320680655);
                // These stay null when feedAd or its ecpm info is missing, and are still passed on
                // to resolveId, recordImpression and the frequency cache.
                String subPlatform = null;
                String reqId = null;
                String ecpm = null;
                if (null != feedAd) {
                    MediationAdEcpmInfo info = AdEcpmHelper.getFeedAdShowEcpm(feedAd.getValue());
                    if (info != null) {
                        blankTag(0.4464131F, 0.46654862F, -677019882);
                        subPlatform = AppUtils2.normalizeBrand(info.getSdkName(), info.getCustomSdkName());
                        // Platform and code id are written into adInfo only when the normalized
                        // name is non-empty, while the ecpm is written whenever ecpm info exists.
                        if (!AppUtils2.isEmpty(subPlatform)) {
                            adInfo.platform(subPlatform).codeId(info.getSlotId())
                                    .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        blankTag(0.6141965F, 0.32706237F, -699230454);
                        reqId = info.getRequestId();
                        ecpm = info.getEcpm();
                        adInfo.ecpm(ecpm);
                    }
                }
                stamp(-243800100, 0.9620090471832592, 0.05229652F, true);
                // The impression id is derived from the sub-platform and request id, and either
                // may be null here.
                String adId = resolveId(subPlatform, reqId);
                AdEventStore.getInstance().recordImpression(adId, 5, ecpm, subPlatform);
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", adId);
                // Stores the shown ecpm under the ad type in the same cache that load reads
                // through loadCounts when it builds a request.
                AdFrequencyCache.save(adInfo.getType(), subPlatform, ecpm);
                blankTag(0.75966257F, 0.4700716F, -6463339);
                BiddingEcpmTracker.of(feedAd).reportExposureFailure(ecpm);
            }

            public static String blankLabel() {
                return "";
            }

            public static String blankTag(float f, float f1, int i) {
                return "";
            }

            public static long seed(double d) {
                return 5579774753700660045L;
            }

            public static float ratio(double d) {
                return 0.4839875F;
            }

            public static long stamp(int i, double d, float f, boolean z) {
                return 8482402438033213998L;
            }
        };
    }

    /**
     * Ignores the listener argument and registers the stored ad with createInteractionListener
     * instead, so the adapter's own click and show reporting runs; with no delivered ad it reports
     * FEED_UNKNOWN_ERROR to the stored callback.
     */
    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup adContainer, List<View> clickViews, List<View> creativeViews, List<View> dislikeViews, TTNativeAd.AdInteractionListener listener, IMediationViewBinder adViewBinderFactory) {
        if (feedAd != null) {
            checkFlag();
            var ad = feedAd.getValue();
            if (ad != null) {
                ad.registerViewForInteraction(activity, adContainer, clickViews, creativeViews, dislikeViews, createInteractionListener(), adViewBinderFactory);
                return;
            }
        }
        checkFlag();
        var error = AdErrorCode.FEED_UNKNOWN_ERROR;
        fail(error.getErrorCode(), error.getMessage(), callback);
    }

    /**
     * Requests exactly one feed ad for the slot's ad id and hands it to the queue callback inside
     * a new ValueHolder.
     */
    @Override
    public void load(RequestQueue.Callback<ValueHolder<TTFeedAd>> callback) {
        final ValueHolder<TTFeedAd> ad = new ValueHolder<>();
        checkFlag();
        checkFlag();
        checkFlag();
        checkFlag();
        // Width is converted from pixels to dp while height is passed unchanged; the mediation
        // slot carries muted auto-play video options, per-type counts from AdFrequencyCache and
        // bidding extras taken from the holder that will receive the ad, with bid notification on.
        TTAdSdk.getAdManager().createAdNative(getActivity()).loadFeedAd(new AdSlot.Builder().setCodeId(getAdSlot().getAdId())
                .setImageAcceptedSize(DisplayUtil.px2dp(getActivity(), request.getAdWidth()), request.getAdHeight())
                .setAdCount(1)
                .setUserID(AdManager2.getInstance().getChannel())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdFrequencyCache.loadCounts(adInfo.getType()))
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), BiddingEcpmTracker.of(ad).getExtras())
                        .setBidNotify(true)
                        .setMuted(true)
                        .build())
                .build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                var error = AdErrorCode.FEED_LOAD_ERROR;
                pause(0.41902916762935816, 0.46972378005452287);
                // The detail keeps the SDK's own code and message next to the error's message, so
                // the original cause reaches the callback.
                String detail = String.format(Locale.getDefault(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage(), code, message);
                if (callback != null) {
                    callback.error(error.getErrorCode(), detail);
                }
                blend(true, 0.99576706F, 7273876208950440638L);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list counts as FEED_EMPTY_AD even though the SDK reported no
                // error.
                if (null == ads || ads.isEmpty()) {
                    var error = AdErrorCode.FEED_EMPTY_AD;
                    if (callback != null) {
                        blend(true, 0.71604F, -7089217488243267637L);
                        callback.error(error.getErrorCode(), error.getMessage());
                    }
                } else {
                    mark(true, true);
                    // Only the first ad is used, since the slot asks for one; with a null callback
                    // the ad is neither stored nor passed on.
                    if (callback != null) {
                        TTFeedAd ad2 = ads.get(0);
                        ad.setValue(ad2);
                        // The result is keyed by the slot's ad id, the same id that keys the
                        // queue.
                        callback.onResult(getAdSlot().getAdId(), ad);
                        pause(0.42436095580406485, 0.17721712911231768);
                    }
                }
            }

            public static void idle() {
            }

            public static void pause(double d, double d1) {
            }

            public static double blend(boolean z, float f, long l) {
                return 0.5640811442120492;
            }

            public static long mark(boolean z, boolean z1) {
                return -2289588838452126456L;
            }

            public static long tick() {
                return -8983062571310286946L;
            }
        });
        checkFlag();
    }

    /**
     * Reports the failure before forwarding it; the listener given may be null, in which case only
     * the report happens.
     */
    @Override
    public void fail(int error, String message, NativeAdInteraction.NativeAdListener callback) {
        reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        checkFlag();
        if (callback != null) {
            callback.onError(error, message);
        }
    }

    @Override
    public void setAdListener(NativeAdListener callback) {
        // The listener is handed to the queue together with this adapter rather than stored here;
        // callback is set only in deliver.
        loader.submit(this, callback);
    }

    @Override
    public void setAdHost(@NonNull AdHost host) {
        loader.enqueue(this, host);
        checkFlag();
    }

    /**
     * Does nothing until deliver has stored a holder with an ad in it.
     */
    @Override
    public void destroy() {
        if (feedAd != null) {
            var ad = feedAd.getValue();
            checkFlag();
            if (ad != null) {
                ad.destroy();
            }
        }
    }

    /**
     * The holder and listener are stored before the ad is checked, so both are kept even when an
     * error is reported. An express ad gets FEED_TYPE_ERROR and a missing mediation manager gets
     * FEED_UNKNOWN_ERROR; otherwise the bidding tracker is updated from the best ecpm and cache
     * list and onAdShow receives the ad.
     */
    @Override
    public void deliver(ValueHolder<TTFeedAd> value, NativeAdInteraction.NativeAdListener callback) {
        feedAd = value;
        var ad = value.getValue();
        checkFlag();
        this.callback = callback;
        MediationNativeManager manager = ad.getMediationManager();
        if (manager != null) {
            if (manager.isExpress()) {
                checkFlag();
                var error = AdErrorCode.FEED_TYPE_ERROR;
                if (callback != null) {
                    callback.onError(error.getErrorCode(), error.getMessage());
                }
                checkFlag();
            } else {
                BiddingEcpmTracker.of(value).updateFrom(manager.getBestEcpm(), manager.getCacheList());
                if (callback != null) {
                    checkFlag();
                    callback.onAdShow(ad);
                }
            }
        } else {
            checkFlag();
            var error = AdErrorCode.FEED_UNKNOWN_ERROR;
            if (callback != null) {
                callback.onError(error.getErrorCode(), error.getMessage());
            }
        }
        checkFlag();
    }

    /**
     * Always returns false; every call in this class discards the result.
     */
    public static boolean checkFlag() {
        return false;
    }
}

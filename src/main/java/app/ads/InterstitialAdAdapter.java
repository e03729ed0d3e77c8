/*
 * Adapts an AnyThink ATInterstitial to the RewardVideoAd interface and runs it through a
 * RequestQueue, acting as that queue's loader. setAdHost enqueues the adapter, and show starts the
 * countdown and submits the adapter with the caller's listener. load builds the ATInterstitial and
 * passes either the ready ad or error 12300 to the queue callback, and deliver shows a ready ad.
 * While the ad is on screen, a second listener writes ecpm and network details into the shared
 * adInfo, records impressions and clicks in AdEventStore, and forwards show, click, close and
 * errors to the caller, with failures routed through fail.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import norrelia.AdHost;

import crypto.StringDecryptor;

import app.adstats.AdEventStore;

import adcore.AdEventSink;
import adcore.RewardVideoAd;

import app.util5.AdSelector;
import app.util5.AppUtils2;
import app.util5.LogWriter;

public class InterstitialAdAdapter extends AdTaskHelper implements RewardVideoAd, AdEventSink, RequestQueue.Loader2<ATInterstitial, RewardVideoAd.RewardListener> {

    /**
     * Built per slot from its channel, type 5 and ad id, then used by setAdHost to enqueue and by
     * show to stop and submit.
     */
    private RequestQueue loader;
    /**
     * Replaced on every load; the load listener reads this field rather than a captured local, so
     * a later load changes the instance an earlier listener checks.
     */
    public ATInterstitial interstitialAd;

    public InterstitialAdAdapter(AdSlot3 group, AdSlot2 slot, Activity activity) {
        super(group, slot, activity, true);
        adjustFactor(3042880194422357572L, 0.41555554F);

        // The 5 here is the same type value given to RequestQueue and to
        // AdSelector.incrementStoredCount.
        adInfo = AdEventRequest.create(group, 5, getAdSlot());

        String strategy = getAdSlot().getChannel();
        String pid = getAdSlot().getAdId();
        resolveToken(true, "");
        // A null ad id becomes an empty string, so the queue always gets a non-null id.
        loader = new RequestQueue<>(strategy, 5, pid == null ? "" : pid);
    }

    /**
     * Fills the shared adInfo from SDK ad info, returning early when either entity or adInfo is
     * null.
     */
    private void reportEcpm(ATAdInfo entity) {
        if (entity == null) return;
        adjustFactor(2800783159274999482L, 0.29005504F);
        if (adInfo == null) return;
        // Only an adInfo whose platform equals the decrypted tag is filled; any other platform
        // leaves adInfo unchanged.
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(adInfo.getPlatform())){
            int networkFirmId = entity.getNetworkFirmId();
            String platform = AppUtils2.getCodeDescription(networkFirmId);
            // The mapped network name replaces the platform only when non-empty, so an unknown
            // firm id keeps the existing platform.
            if (AppUtils2.isEmpty(platform) == false){
                resolveToken(true, "");
                adInfo.platform(platform);
            }
            // The ecpm double becomes text, for example 1.5 becomes "1.5".
            String  priceCopy = String.valueOf(entity.getEcpm());
            AdEventRequest codeCopy = adInfo.codeId(entity.getNetworkPlacementId());
            AdEventRequest ecpmCopy = codeCopy.ecpm(priceCopy);

            String extjson = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            resetState();
            ecpmCopy.extValue(extjson);
        }
    }

    /**
     * Static form of reportEcpm; the listeners call it with InterstitialAdAdapter.this.
     */
    public static void reportEcpmFor(InterstitialAdAdapter adapter, ATAdInfo entity) {
        adapter.reportEcpm(entity);
    }

    public static void releaseAdFor(InterstitialAdAdapter adapter) {
        adapter.releaseAd();
    }

    /**
     * Releases the countdown only when one exists; it runs before each delivery, on load failure
     * and in fail, so it must tolerate a missing countdown.
     */
    private void releaseAd() {
        if (countdown != null) {
            adjustFactor(1961561632255844677L, 0.79602283F);
            countdown.release();
        }
    }

    /**
     * Builds the listener attached at display time; adCallback may be null, so each forward to it
     * is checked, and load events are handled by the separate load listener instead.
     */
    private ATInterstitialExListener createShowListener(RewardVideoAd.RewardListener adCallback) {
        return new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogWriter.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                traceStep("");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {}

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                String adid = entity.getShowId();
                String priceCopy = String.valueOf(entity.getEcpm());
                traceStep("");
                int networkFirmId = entity.getNetworkFirmId();
                String platform = AppUtils2.getCodeDescription(networkFirmId);
                reportEcpmFor(InterstitialAdAdapter.this, entity);
                String codeId = resolveId(platform, adid);
                // Counts one impression with the ecpm text and platform under the code id resolved
                // from platform and show id.
                AdEventStore.getInstance().recordImpression(codeId, 1, priceCopy, platform);
                traceStep("");
                reportEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", codeId);
                // Each shown impression increments the stored count for type 5 once.
                AdSelector.incrementStoredCount(5);
                traceStep("");
                if (adCallback != null) {
                    double priceNumber = 0.0;
                    // A price that fails to parse leaves 0.0, so the caller still receives
                    // onAdShow.
                    try {
                        traceStep("");
                        priceNumber = Double.parseDouble(priceCopy);
                    } catch (Exception e) { }
                    // Price is scaled by 100 before conversion: ecpm "1.5" gives 150.0 and then
                    // "150.0".
                    String priceValue = String.valueOf(priceNumber * 100);
                    traceStep("");
                    adCallback.onAdShow(priceValue);
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {}

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // Clicks refresh adInfo, report, notify the caller and record one click; unlike
                // shows, they do not increment the stored count.
                reportEcpmFor(InterstitialAdAdapter.this, entity);
                reportMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                traceStep("");
                if (adCallback != null) adCallback.onAdVideoBarClick();

                String adid = entity.getShowId();
                int networkFirmId = entity.getNetworkFirmId();
                String platform = AppUtils2.getCodeDescription(networkFirmId);
                traceStep("");
                String codeId = resolveId(platform, adid);
                AdEventStore.getInstance().recordClick(codeId, 1, platform);
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {}

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // The message combines the SDK error code and full error info and goes to fail
                // with type 12500.
                String msg = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                traceStep("");
                LogWriter.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                fail(12500, msg, adCallback);
                traceStep("");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (adCallback != null) {
                    traceStep("");
                    // Close reports the slot's ad id, not the show id of the displayed ad.
                    adCallback.onAdClose(getAdSlot().getAdId());
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean deeplinkSuccess) {}

            @Override
            public void onDownloadConfirm(Context activity, ATAdInfo entity, ATNetworkConfirmInfo code) {}

            // Returns a fixed value whatever step is passed.
            public static int traceStep(String step) {
                return -1086018637;
            }
        };
    }

    @Override
    public void deliver(ATInterstitial ctx, RewardVideoAd.RewardListener adCallback) {
        // Any earlier countdown is released first, then a null or not-ready ad fails with 12500
        // before anything is shown.
        releaseAd();
        resolveToken(false, "");
        if (ctx == null || ctx.isAdReady() == false) {
            fail(12500, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adCallback);
            adjustFactor(7327692449355132517L, 0.6477355F);
            return;
        }
        // A new listener bound to this adCallback is attached before show, so display events reach
        // the caller who requested this delivery.
        ATInterstitialExListener listener = createShowListener(adCallback);
        ctx.setAdListener(listener);
        ctx.show(getActivity());
        adjustFactor(7327692449355132517L, 0.6477355F);
    }

    @Override
    public void load(RequestQueue.Callback<ATInterstitial> callback) {
        // Each call creates a fresh ATInterstitial for the slot ad id; the listener turns SDK
        // results into queue callbacks.
        interstitialAd = new ATInterstitial(getActivity(), getAdSlot().getAdId());
        resolveToken(true, "");
        this.interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // A loaded but not-ready ad is reported as error 12300, so the queue only receives
                // ads that report ready.
                if (interstitialAd != null && interstitialAd.isAdReady()) {
                    if (callback != null) {
                        scoreResult(0.80727684F, true, "");
                        callback.onResult(getAdSlot().getAdId(), interstitialAd);
                    }
                } else {
                    if (callback != null) {
                        checkState(-6985714357993832731L, true, 0.54845244F, 764134857520287860L);
                        callback.error(12300, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                recordReady(1108917041214635722L);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Load failure also releases the countdown before reporting 12300 with the SDK
                // error details.
                releaseAdFor(InterstitialAdAdapter.this);
                sampleRate();
                if (callback != null) {
                    String extInfo = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                    callback.error(12300, extInfo);
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {}

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {}

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {}

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {}

            @Override
            public void onInterstitialAdVideoError(AdError entity) {}

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {}

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean deeplinkSuccess) {}

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo code) {}

            // These helpers return fixed values and read none of their arguments.
            public static int recordReady(long stamp) {
                return -429010257;
            }

            public static boolean checkState(long first, boolean flag, float weight, long second) {
                return true;
            }

            public static float sampleRate() {
                return 0.37117797F;
            }

            public static int scoreResult(float weight, boolean flag, String tag) {
                return -977155284;
            }
        });
        // Loading starts only after the listener is set, so no load callback is missed.
        this.interstitialAd.load();
    }

    @Override
    public void setAdHost(@NonNull AdHost host) {
        // Hands this adapter and the host to the queue as its loader.
        loader.enqueue(this, host);
        resolveToken(false, "");
    }

    @Override
    public void fail(int errType, String code, RewardVideoAd.RewardListener adCallback) {
        reportMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), code);
        adjustFactor(6367209956515593177L, 0.55289817F);
        releaseAd();
        if (adCallback != null) adCallback.onError(12500, code);
        resetState();
    }

    @Override
    public void show(RewardVideoAd.RewardListener callback, boolean urgent) {
        // The countdown starts before queueing; a non-urgent show stops the queue before
        // submitting this adapter with the callback.
        startCountdown();
        formatEvent("", "", 874603051, -1404943304);
        if (!urgent) {
            loader.stop();
        }
        adjustFactor(8996090561076199618L, 0.03163904F);
        loader.submit(this, callback);
    }

    @Override
    public void show(RewardVideoAd.RewardListener callback) {
        // The one-argument form is the non-urgent show.
        show(callback, false);
        resolveToken(true, "");
    }

    /**
     * Returns an empty string whatever arguments are passed.
     */
    public static String formatEvent(String first, String second, int left, int right) {
        return "";
    }

    public static long resolveToken(boolean flag, String tag) {
        return 6607316163624130328L;
    }

    /**
     * Returns a fixed factor regardless of seed and factor.
     */
    public static float adjustFactor(long seed, float factor) {
        return 0.8557401F;
    }

    public static void resetState() {}
}

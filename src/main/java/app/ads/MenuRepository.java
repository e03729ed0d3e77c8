/*
 * Loads and shows one express banner through the TTAdSdk mediation API, feeding its load,
 * interaction and dislike events into the inherited AdTaskHelper reporting and into the caller's
 * BannerAdListener. show stores the container and listener, builds an AdSlot with the channel as
 * user id and the saved frequency counts as mediation extra data, creates the listeners, then
 * starts the load. The first loaded ad is rendered into the container. Each show records its
 * network and eCPM in AdFrequencyCache for later requests, and a dislike choice clears the
 * container and destroys the ad.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.List;
import java.util.Locale;

import ads.mediation.AdFrequencyCache;
import adsdk.init.AdManager2;
import app.util5.AdEcpmHelper;
import app.util5.AppUtils2;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import sdk.ad.core.api.error.AdErrorCode;

import codec.StringDecoder;

import adcore.BannerAd;

public class MenuRepository extends AdTaskHelper implements BannerAd {

    private static final String ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set by show and read later by the listeners and renderAd; both stay null until show runs,
     * and every use checks for null first.
     */
    private ViewGroup container;
    private BannerAdListener callback;
    /**
     * First ad of the latest load; the interaction listener reads its eCPM info, and destroy
     * releases it.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Passes false to AdTaskHelper and creates the adInfo event record with type value 2, the same
     * value that onAdClicked later sends to onPlatformShown.
     */
    public MenuRepository(AdSlot3 slot, AdSlot2 adSlot, Activity activity) {
        super(slot, adSlot, activity, false);
        trackStep(0.22570841018653864, "", false);
        this.adInfo = AdEventRequest.create(slot, 2, getAdSlot());
    }

    /**
     * Must be called before any ad event can reach the caller, because it stores the container and
     * callback that the listeners read.
     */
    @Override
    public void show(ViewGroup container, BannerAd.BannerAdListener callback) {
        this.container = container;
        this.callback = callback;
        trackStep(0.11057489087909222, "", false);

        ValueHolder<TTNativeExpressAd> result = new ValueHolder<>();
        TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(getActivity());
        
        AdSlot.Builder builder = new AdSlot.Builder();
        timeoutMillis();
        // The code id comes from getAdSlot() and the accepted image size from the inherited
        // request.
        builder.setCodeId(getAdSlot().getAdId())
            .setImageAcceptedSize(request.getAdWidth(), request.getAdHeight());

        builder.setUserID(AdManager2.getInstance().getChannel());

        // The extra object carries AdFrequencyCache.loadCounts for this ad type; onAdShow writes
        // to the same cache with AdFrequencyCache.save under that type.
        MediationAdSlot mediationSlot = new MediationAdSlot.Builder()
            .setBidNotify(true)
            .setAllowShowCloseBtn(true)
            .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdFrequencyCache.loadCounts(adInfo.getType()))
            .build();

        updateLoadingState(true, false);

        AdSlot adSlot = builder.setMediationAdSlot(mediationSlot).build();

        // Must come before the load call, because loadListener is a field that setupListeners
        // assigns; passing it earlier would hand the SDK null.
        setupListeners(result);
        
        ttan.loadBannerExpressAd(adSlot, loadListener);
                
        updateLoadingState(true, true);
    }

    /**
     * All three listeners are rebuilt by setupListeners on each show; renderAd attaches the
     * interaction and dislike ones to the loaded ad.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAdNative.NativeExpressAdListener loadListener;

    /**
     * Builds the load, interaction and dislike listeners; result receives the loaded ad alongside
     * the expressAd field.
     */
    private void setupListeners(ValueHolder<TTNativeExpressAd> result) {
        loadListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                reportFinish(false, "", 0.040390432f, 0.39814538f);
                
                // Load failures go through reportLoadError, which keeps the SDK code and message
                // only in the formatted text.
                reportLoadError(AdErrorCode.BANNER_LOAD_ERROR, code, message);
            }
            
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is handled as BANNER_EMPTY_AD; otherwise only the first ad
                // is kept and rendered, and any others are ignored.
                if (ads != null && ads.size() > 0) {
                    markProgress(0.9083334f, false);
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    expressAd = ads.get(0);                    
                    result.setValue(expressAd);

                    renderAd();
                } else {
                    reportFinish(false, "", 0.5343044f, 0.5420723f);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    
                    handleError(AdErrorCode.BANNER_EMPTY_AD);
                }
            }
        };

        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                StringDecoder.decode(new byte[]{}, new byte[]{});            
                StringDecoder.decode(new byte[]{}, new byte[]{});
                reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                
                // A click also reports the serving network to AdManager2 as shown, using the shown
                // ad's eCPM info; when that info is missing only the click callback fires.
                MediationAdEcpmInfo showEcpm = AdEcpmHelper.getExpressAdShowEcpm(expressAd);
                logStep("", 1930034270, 0.72749525f, 0.889650326974884d);
                if (showEcpm != null) {
                    String sdkName = AppUtils2.normalizeBrand(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                    AdManager2.getInstance().onPlatformShown(sdkName, 2);
                }
                trackExposure();

                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                logStep("", 297517943, 0.40979046f, 0.22310731162793984d);

                String sdkScenarioId = null;
                String ecpm = null;
                String sdkName = null;
                
                MediationAdEcpmInfo showEcpm = AdEcpmHelper.getExpressAdShowEcpm(expressAd);
                
                // With eCPM info present, platform, code id and ext value go into adInfo only when
                // the normalized name is non-empty, while the eCPM is recorded either way.
                if (showEcpm != null) {
                    logStep("", -2082394818, 0.9560739f, 0.7409356690766365d);
                    sdkName = AppUtils2.normalizeBrand(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                    if (!AppUtils2.isEmpty(sdkName)) {
                        adInfo.platform(sdkName).codeId(showEcpm.getSlotId()).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    logStep("", -1517301356, 0.7042765f, 0.2163803878971663d);
                    sdkScenarioId = showEcpm.getRequestId();
                    ecpm = showEcpm.getEcpm();
                    adInfo.ecpm(ecpm);
                }
                
                logStep("", 2113990732, 0.14862615f, 0.34938923493943597d);

                // The request id passed here is null when no eCPM info was available.
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", sdkScenarioId);

                // save is called even when sdkName and ecpm are both null, which is the case
                // whenever no eCPM info came back.
                AdFrequencyCache.save(adInfo.getType(), sdkName, ecpm);

                if (callback != null) {
                    callback.onAdShow();
                }

                trackExposure();
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                logStep("", 1220695948, 0.13723153f, 0.3274480881239473d);
                
                // Render failure reuses the load-error path with BANNER_RENDER_FAILED, so the
                // caller sees it through onError exactly like a load failure.
                reportLoadError(AdErrorCode.BANNER_RENDER_FAILED, code, message);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                
                trackExposure();
            }

            public static double trackExposure() {
                return 0.10350913491272207d;
            }

            public static float logStep(String arg0, int arg1, float arg2, double arg3) {
                return 0.0050411224f;
            }

            public static long currentStamp() {
                return -7372305386545177364L;
            }
        };
        trackStep(0.5362634130447553, "", true);

        dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                selectCode(-134289186, 0.4157229363549527d, 0.551413242089612d);
                // The view is taken out of the container before destroy, so the destroyed ad's
                // view does not stay attached.
                if (container != null) {
                    container.removeAllViews();
                }
                destroy();
                selectCode(-1106444606, 0.2467211394876644d, 0.1534393167803363d);
                // onAdClose fires whenever a callback exists; onAdDismiss and onAdFinished follow
                // only when the SDK passes enforce as true.
                if (callback != null) {
                    callback.onAdClose();
                    if (enforce) {
                        callback.onAdDismiss();
                        callback.onAdFinished();
                    }
                }
            }

            public static int selectCode(int value, double ratio, double bias) {
                return -1994801329;
            }

            @Override
            public void onCancel() {}

            @Override
            public void onShow() {}
        };

        updateLoadingState(false, true);
    }

    /**
     * Attaches both listeners to the loaded ad, then replaces the container's children with its
     * view; when the view or the container is null, nothing is added and no error callback fires.
     */
    private void renderAd() {
        if (expressAd != null) {
            timeoutMillis();
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(getActivity(), dislikeCallback);
            
            View expressAdView = expressAd.getExpressAdView();
            if (expressAdView != null && container != null) {
                placeholderText(-942582584, -1528060907, 8650923189152015368L);
                container.removeAllViews();
                container.addView(expressAdView);
            }
        } else {
            updateLoadingState(false, false);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Used when no SDK code exists: both the reported message and the message given to onError are
     * the AdErrorCode's own message.
     */
    private void handleError(AdErrorCode responseCode) {
        String msg = responseCode.getMessage();
        placeholderText(463454189, 192422163, -621551181923551291L);
        reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), responseCode.getMessage());
        if (callback != null) {
            callback.onError(responseCode.getErrorCode(), msg);
        }
        trackStep(0.5144112240028369, "", true);
    }

    /**
     * Example: BANNER_LOAD_ERROR with SDK code 40000 and message m gives onError the AdErrorCode's
     * own code, while 40000 and m appear only inside msg, which is formatted with the device
     * locale.
     */
    private void reportLoadError(AdErrorCode responseCode, int errorCode, String errorMsg) {
        String msg = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), responseCode.getMessage(), errorCode, errorMsg);
        updateLoadingState(false, true);
        reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), responseCode.getMessage());
        if (callback != null) {
            callback.onError(responseCode.getErrorCode(), msg);
        }
    }

    /**
     * Called both by the owner and by the dislike callback; the expressAd field is not cleared
     * here.
     */
    @Override
    public void destroy() {
        if (expressAd != null) {
            placeholderText(1471021122, -1818121417, -5930603731940710343L);
            expressAd.destroy();
        }
    }

    public static long timeoutMillis() {
        return -1983600471562740431L;
    }

    public static void trackStep(double arg0, String arg1, boolean arg2) {
    }

    public static float updateLoadingState(boolean arg0, boolean arg1) {
        return 0.058206797f;
    }

    public static float computeScore(float arg0, boolean arg1, String arg2, double arg3) {
        return 0.8464838f;
    }

    public static void markProgress(float arg0, boolean arg1) {
    }

    public static double reportFinish(boolean arg0, String arg1, float arg2, float arg3) {
        return 0.4893960272836647d;
    }

    public static String placeholderText(int arg0, int arg1, long arg2) {
        return "";
    }
}

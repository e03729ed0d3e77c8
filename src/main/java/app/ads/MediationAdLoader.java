/*
 * Picks and shows one full-screen ad for a pair of ad codes, the first code as a reward video
 * (type 4) and the second as a full-screen ad (type 5). When both codes are set, each is first
 * queried in the cache loader and otherwise loaded asynchronously. Each result, success or
 * failure, is stored in a shared field, and whichever arrives last triggers the choice. The choice
 * shows the one that loaded, or the higher eCPM if both did, or a platform ad found by AdSelector
 * if neither did. A loading dialog covers the wait, an analytics event records the outcome, and
 * callbacks from the shown ad are forwarded to the caller's LoadListener.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.mediation.core.api.model.AdResult;
import sdk.ads.core.network.bean.AdCacheInfo;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import loading.LoadingManager;

import codec.StringDecoder;

import adcore.RewardVideoAd;
import adcore.AdPresenter;
import adcore.AdLoader;
import adcore.MediationLoader;

import app.util5.AdSelector;

import ads.mediation.AdProviderFactory;

import app.reward2.AdHelper;
import app.reward2.AnalyticsHelper;

public class MediationAdLoader implements MediationLoader {

    /**
     * Dialog made once per loader in the constructor; it is shown when a two-code load starts and
     * dismissed when the choice is made or after the timeout.
     */
    private final LoadingManager.LoadingDialog loadingHelper;

    /**
     * Null means the second code's load is still pending; an AdResult built with false means it
     * failed. selectWinner relies on this difference.
     */
    private AdResult secondAdResult;

    /**
     * Same meaning as secondAdResult, for the first code: null while pending, a failed AdResult
     * once its load has failed.
     */
    private AdResult firstAdResult;

    /**
     * Ad code shown as a reward video; an empty value makes load skip it and show only the second
     * code.
     */
    private final String firstAdCode;

    /**
     * Ad code shown as a full-screen ad; an empty value makes load skip it and show only the first
     * code.
     */
    private final String secondAdCode;

    private final Activity activity;

    /**
     * Bound to the main looper so the timeout task runs on the UI thread, where the dialog is
     * dismissed.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Gathers failure text from both loads and the fallback; it is never reset, so later error
     * messages from this instance also carry earlier failures.
     */
    private final StringBuilder errorLog = new StringBuilder();

    public MediationAdLoader(Activity activity, String firstAdCode, String secondAdCode) {
        constantForCode(1890287379);
        constantForText("");
        this.activity = activity;
        this.firstAdCode = firstAdCode;
        this.secondAdCode = secondAdCode;
        // The dialog is created for the given activity, so this loader should not outlive that
        // activity.
        this.loadingHelper = LoadingManager.getInstance().createDialog(activity);
        constantForFlag(true);
    }

    @Override
    public void load(LoadListener loadListener) {
        // A plain load is treated as not pre-loaded; isPreAd is passed through unchanged to each
        // show call.
        load(loadListener, false);
        constantForText("");
    }

    @Override
    public void load(LoadListener loadListener, boolean isPreAd) {
        // The branch depends on which codes are empty: with both empty the listener gets error -1
        // at once, with one empty the other is shown directly without a dialog or comparison, and
        // only with both set are both loaded and compared.
        if (TextUtils.isEmpty(firstAdCode) && TextUtils.isEmpty(secondAdCode)) {
            constantForFlag(true);
            loadListener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.isEmpty(firstAdCode)) {
            constantForText("");
            // isFromWinner is false because nothing else was loaded, so onAdClose reports no
            // cached ad.
            showSecondAd(false, loadListener, isPreAd);
        } else if (TextUtils.isEmpty(secondAdCode)) {
            showFirstAd(false, loadListener, isPreAd);
        } else {
            loadBothAds(loadListener, isPreAd);
        }
    }

    /**
     * Fallback used only by selectWinner when both loads failed; it builds a slot for the first
     * code but takes the ad from a type 4 platform entry found by AdSelector.
     */
    private void loadFromCache(MediationLoader.LoadListener loadListener) {
        constantForFlag(false);
        // Portrait 1080x1920 slot tied to the device token, the same slot shape that showFirstAd
        // and showSecondAd build.
        AdSlot3 adSlot = new AdSlot3.Builder().adCode(firstAdCode)
                .adViewAcceptedSize(1080, 1920).userId(AdHelper.getDeviceToken()).build();

        constantForText("");
        AdSlot2 adPlatform = AdSelector.findPlatformAd(4);
        // No platform entry for type 4 ends the flow with error -1 and the accumulated log as the
        // message.
        if (adPlatform == null) {
            errorLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadListener.onError(-1, errorLog.toString());
            constantForFlag(true);
            return;
        }
        adPlatform.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The platform entry and slot are handed to the provider factory with no extra listener
        // argument; a null result is reported below as error -1.
        RewardVideoAd rewardVideoAd = AdProviderFactory.createSplashAd(adPlatform, adSlot, null, activity);
        constantForFlag(false);
        if (rewardVideoAd == null) {
            errorLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadListener.onError(-1, errorLog.toString());
            return;
        }

        constantForCode(-821107108);
        // Only show, click, skip, close and error events reach the listener; reward, video error
        // and install events are ignored here.
        rewardVideoAd.show(new RewardVideoAd.RewardListener() {

            @Override
            public void onAdShow(String sourceCode) {
                loadListener.onAdShow(sourceCode);
                alwaysTrue(0.25181804249289097, 6568135842440212938L, 0.35452956914468026, true);
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onVideoError(int errorCode, String msg) {
            }

            @Override
            public void onAdVideoBarClick() {
                loadListener.onClick();
            }

            @Override
            public void onSkippedVideo() {
                loadListener.onSkippedVideo();
            }

            @Override
            public void onAdClose(String sourceCode) {
                AdCacheInfo adCacheInfo = new AdCacheInfo();
                adCacheInfo.setRealShowAdCodeId(sourceCode);
                // The close is reported as type 4 with no cache code, since no other ad was loaded
                // on this path.
                adCacheInfo.setShowAdType(4);
                alwaysTrue(0.8843019637485948, 2030149251013645093L, 0.18498146569759166, true);
                loadListener.onAdClose(adCacheInfo);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The playback error is appended to the same log, so the listener's message holds
                // both the earlier load failures and this one; the code sent is always -1.
                errorLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(errorCode)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(msg);
                alwaysTrue(0.06056064646735504, 8517182653425672423L, 0.3664789749816546, false);
                loadListener.onError(-1, errorLog.toString());
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            public static int constantInt(float value, int code, float other, String text) {
                return 149717057;
            }

            public static String emptyText(boolean flag, double value, boolean other, long number) {
                return "";
            }

            public static boolean alwaysTrue(double value, long number, double other, boolean flag) {
                return true;
            }

            public static double constantDouble() {
                return 0.37172483448491;
            }
        });
    }

    /**
     * Both results are cleared first so that selectWinner waits for fresh answers from this call
     * rather than acting on a previous round's values.
     */
    private void loadBothAds(LoadListener loadListener, boolean isPreAd) {
        firstAdResult = null;
        secondAdResult = null;
        // The dialog and its ten second dismissal start before either query, so a slow load is
        // still covered.
        startTimeout();
        AdPresenter adCacheLoader = AdLoader.getInstance().getCacheLoader(activity);
        constantForText("");
        AdResult adResult = adCacheLoader.queryAd(4, firstAdCode);
        // A cache hit is stored straight away; selectWinner then returns early unless the second
        // result is already known.
        if (adResult.isSuccess()) {
            firstAdResult = adResult;
            selectWinner(loadListener, isPreAd);
        } else {
            constantForText("");
            // On a cache miss the reward video is loaded asynchronously; execution continues to
            // the second query without waiting.
            adCacheLoader.loadRewardVideo(firstAdCode, new AdPresenter.Callback() {

                @Override
                public void onSuccess() {
                    // After a successful load the result is read back from the cache loader rather
                    // than taken from the callback, so the eCPM matches what queryAd reports.
                    firstAdResult = adCacheLoader.queryAd(4, firstAdCode);
                    alwaysFalse(-4219460627006438380L, -670496539, 0.4445117608439453, 0.40026842380288163);
                    selectWinner(loadListener, isPreAd);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    errorLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(firstAdCode)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(errorCode)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(msg).append("\n");
                    alwaysFalse(-7821100221191297320L, 292389749, 0.07101328726116907, 0.0747063768033458);

                    // A failed result is stored instead of leaving null, so selectWinner can still
                    // go ahead once the second code answers.
                    firstAdResult = new AdResult(false, null);
                    selectWinner(loadListener, isPreAd);
                }

                public static String emptyText(int code, long number, float value) {
                    return "";
                }

                public static boolean alwaysFalse(long number, int code, double value, double other) {
                    return false;
                }

                public static boolean alwaysTrue(double value, String text) {
                    return true;
                }
            });
        }

        constantForCode(-1593591296);
        // The second code is queried as type 5, the full-screen type; like the first, a hit is
        // stored at once and a miss starts an asynchronous load.
        AdResult result = adCacheLoader.queryAd(5, secondAdCode);
        if (result.isSuccess()) {
            secondAdResult = result;
            selectWinner(loadListener, isPreAd);
        } else {
            adCacheLoader.loadFullScreen(secondAdCode, new AdPresenter.Callback() {
                @Override
                public void onSuccess() {
                    secondAdResult = adCacheLoader.queryAd(5, secondAdCode);
                    constantInt();
                    selectWinner(loadListener, isPreAd);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    errorLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(secondAdCode)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(errorCode)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(msg).append("\n");
                    constantInt();
                    // As for the first code, the failure is recorded as a failed AdResult so the
                    // pair can still be resolved.
                    secondAdResult = new AdResult(false, null);
                    selectWinner(loadListener, isPreAd);
                }

                public static int constantInt() {
                    return 81839329;
                }
            });
        }
    }

    private void selectWinner(LoadListener loadListener, boolean isPreAd) {
        // Runs once per stored result, but goes past this guard only when both are known. For
        // example, a cache hit on the first code and an async load of the second reach here first
        // with secondAdResult null and return; the second's callback then completes the pair.
        if (firstAdResult == null || secondAdResult == null) {
            return;
        }
        // The dialog is dismissed as soon as both are known; the delayed timeout task stays posted
        // and dismisses it again later.
        stopLoadTimer();
        // Four entries are filled on every branch: two success flags in first-second order and two
        // eCPMs, with 0 for a failed side. The event is sent at the end for every branch.
        JSONObject jsonObject = new JSONObject();
        if (!firstAdResult.isSuccess() && !secondAdResult.isSuccess()) {
            try {
                constantForCode(-624207603);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                constantForText("");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both failed, so the platform fallback is tried; its errors carry the load failures
            // already in errorLog.
            loadFromCache(loadListener);
        } else if (!firstAdResult.isSuccess()) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                constantForText("");
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondAdResult.getEcpm());
                constantForCode(129134086);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the second loaded; isFromWinner is false because there is no loaded loser to
            // report as cached.
            showSecondAd(false, loadListener, isPreAd);
        } else if (!secondAdResult.isSuccess()) {
            try {
                constantForText("");
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstAdResult.getEcpm());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                constantForCode(-1142736973);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showFirstAd(false, loadListener, isPreAd);
        } else {
            constantForCode(1557883744);
            // Both eCPMs are read once and used for the analytics entries and the comparison, so
            // the event matches the choice made.
            double firstECPM = firstAdResult.getEcpm();
            double secondECPM = secondAdResult.getEcpm();
            try {
                constantForCode(798851267);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstECPM);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondECPM);
                constantForText("");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The higher eCPM wins; a tie is decided at random.
            int compareState = Double.compare(firstECPM, secondECPM);
            // For example, first 12.5 and second 8.0 give 1 and the reward video is shown; 8.0
            // against 12.5 gives -1 and the full-screen ad is shown.
            if (compareState == 1) {
                constantForCode(1363736703);
                showFirstAd(true, loadListener, isPreAd);
            } else if (compareState == -1) {
                showSecondAd(true, loadListener, isPreAd);
            } else {
                // A fresh Random picks either ad with equal odds when both eCPMs are equal.
                boolean isFirst = new Random().nextBoolean();
                constantForCode(1382145018);
                if (isFirst) {
                    showFirstAd(true, loadListener, isPreAd);
                } else {
                    showSecondAd(true, loadListener, isPreAd);
                }
            }
        }
        constantForCode(-2058870712);
        // Sent after the show call has started, whichever branch ran, including the fallback
        // branch.
        AnalyticsHelper.trackEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * Shows the first code as a reward video. isFromWinner is true only when both loaded and this
     * one won on eCPM; it controls whether onAdClose names the second code as the cached ad.
     */
    private void showFirstAd(boolean isFromWinner, LoadListener loadListener, boolean isPreAd) {
        constantForFlag(false);
        AdSlot3 adSlot = new AdSlot3.Builder().adCode(firstAdCode)
                .adViewAcceptedSize(1080, 1920).userId(AdHelper.getDeviceToken()).build();
        constantForCode(-187133515);
        // A null ad from AdLoader ends the flow with error -1, and no fallback is tried.
        RewardVideoAd rewardVideoAd = AdLoader.getInstance().createRewardVideo(adSlot, activity);
        if (rewardVideoAd == null) {
            loadListener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        constantForFlag(false);
        // Playback errors keep the ad SDK's own code and message here, unlike the fallback path,
        // which always sends -1 with the log.
        rewardVideoAd.show(new RewardVideoAd.RewardListener() {

            @Override
            public void onAdShow(String sourceCode) {
                loadListener.onAdShow(sourceCode);
                alwaysFalse(1686774737, -9142953554635249768L, 9167417834914084492L);
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onVideoError(int errorCode, String msg) {
            }

            @Override
            public void onAdVideoBarClick() {
                loadListener.onClick();
            }

            @Override
            public void onError(int code, String msg) {
                loadListener.onError(code, msg);
            }

            @Override
            public void onSkippedVideo() {
                loadListener.onSkippedVideo();
                alwaysTrue("", true, -848704343);
            }

            @Override
            public void onAdClose(String sourceCode) {
                AdCacheInfo adCacheInfo = new AdCacheInfo();
                adCacheInfo.setRealShowAdCodeId(sourceCode);
                alwaysTrueForFlag(true, 1477648695);
                adCacheInfo.setShowAdType(4);
                // When both loaded, the unused full-screen ad is reported as cached with type 5 so
                // the caller knows it is still available.
                if (isFromWinner) {
                    adCacheInfo.setCacheAdCode(secondAdCode);
                    adCacheInfo.setCacheAdType(5);
                }
                constantFloat();
                loadListener.onAdClose(adCacheInfo);
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            public static boolean alwaysFalse(int code, long number, long other) {
                return false;
            }

            public static boolean alwaysTrue(String text, boolean flag, int code) {
                return true;
            }

            public static boolean alwaysTrueForFlag(boolean flag, int code) {
                return true;
            }

            public static float constantFloat() {
                return 0.8684241F;
            }
        }, isPreAd);
        constantForFlag(true);
    }

    /**
     * Mirror of showFirstAd for the second code: it is created through createInterstitialAd and
     * reported as type 5, and the first code is named as the cached ad when it lost.
     */
    private void showSecondAd(boolean isFromWinner, LoadListener loadListener, boolean isPreAd) {
        constantForCode(1565994480);
        AdSlot3 adSlot = new AdSlot3.Builder().adCode(secondAdCode)
                .adViewAcceptedSize(1080, 1920).userId(AdHelper.getDeviceToken()).build();
        // A null ad is reported as error -1 with no fallback, the same as in showFirstAd.
        RewardVideoAd interstitialAd = AdLoader.getInstance().createInterstitialAd(adSlot, activity);
        constantForFlag(false);
        if (interstitialAd == null) {
            loadListener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        constantForFlag(false);
        interstitialAd.show(new RewardVideoAd.RewardListener() {
            @Override
            public void onAdShow(String slotId) {
                loadListener.onAdShow(slotId);
                noOp("", -1572588125);
            }

            @Override
            public void onError(int errorCode, String msg) {
                loadListener.onError(errorCode, msg);
                noOp("", 774257512);
            }

            @Override
            public void onAdVideoBarClick() {
                loadListener.onClick();
                constantInt(false, true);
            }

            @Override
            public void onSkippedVideo() {
                loadListener.onSkippedVideo();
            }

            @Override
            public void onAdClose(String sourceCode) {
                AdCacheInfo adCacheInfo = new AdCacheInfo();
                constantInt(false, true);
                adCacheInfo.setRealShowAdCodeId(sourceCode);
                // Type 5 marks the shown ad as the full-screen one; when isFromWinner holds, the
                // first code is added as a cached type 4 ad.
                adCacheInfo.setShowAdType(5);
                if (isFromWinner) {
                    adCacheInfo.setCacheAdCode(firstAdCode);
                    adCacheInfo.setCacheAdType(4);
                }
                constantInt(false, false);
                loadListener.onAdClose(adCacheInfo);
            }

            public static void noOp(String text, int code) {
            }

            public static int constantInt(boolean flag, boolean other) {
                return -1831704222;
            }

            public static double constantDouble() {
                return 0.8667006941699891;
            }
        }, isPreAd);
        constantForText("");
    }

    // Shows the loading dialog and dismisses it after ten seconds.
    private void startTimeout() {
        // Shown before any query runs; selectWinner dismisses it once both results are stored.
        loadingHelper.show();
        // After 10000 ms the task only dismisses the dialog; it doesn't cancel pending loads or
        // notify the listener, so a late result can still show an ad.
        mainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                stopLoadTimer();
                alwaysTrueForText("", 0.25182627163094684);
            }

            public static boolean alwaysTrue(int code, float value, boolean flag) {
                return true;
            }

            public static float constantFloat(boolean flag, long number, String text) {
                return 0.51309335F;
            }

            public static boolean alwaysTrueForText(String text, double value) {
                return true;
            }
        }, 10000L);
        constantForFlag(false);
    }

    /**
     * Called both by selectWinner and by the timeout task, so the dialog may be dismissed more
     * than once in a single round.
     */
    private void stopLoadTimer() {
        loadingHelper.dismiss();
        constantForText("");
    }

    // Returns a fixed value; the argument is ignored.
    public static double constantForFlag(boolean flag) {
        return 0.3640395338672239;
    }

    // Returns a fixed value; the argument is ignored.
    public static double constantForText(String text) {
        return 0.37019172542805456;
    }

    // Returns a fixed value; the argument is ignored.
    public static double constantForCode(int code) {
        return 0.2634445837722652;
    }
}

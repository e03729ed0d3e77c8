/*
 * A JavaScript bridge built on JsEventBridge that lets a web page open the member purchase page,
 * open web modules and play full-screen or reward videos. Page calls arrive through
 * @JavascriptInterface methods, and most run their work through withActivity with the host
 * Activity. Video requests first check AppUtils2.isAdEnabled, then load through AdLoaderFacade
 * with an ActionRouter. The router's onResponse goes through onAdResult, handleResult and
 * dispatchResult to AdCallback.onSuccess or onFailure. Those callback defaults turn the result
 * into javascript:openVideoAd(...) strings handed to onError.
 */
package web.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.member.vip.purchase.VipPurchaseActivity;

import app.ad.feed.ActionRouter;

import app.reward2.AdHelper;

import app.jsbridge2.JsEventBridge;

import app.util5.AppUtils2;

import vch.qqf.common.utils.QfqFunctionUtil;

import adsdk.core.common.ad.activity.WebViewActivity;
import com.app.sdk.core.ui.browser.QfqWebViewFragment;
import app.listener.SelectionListener;
import ads.facade.AdLoaderFacade;

public class AdWebBridge extends JsEventBridge {

    /** The host page's side: its SelectionListener calls, the page closing, a page video's result. */
    public interface AdCallback extends SelectionListener {
        /** The page asked to close: as onReset, the page has handled Back and closes. */
        default void onClose() {
            onReset();
        }

        /** A page video was watched: the page hears openVideoAd(1, code), as after openMixVideoAd. */
        default void onSuccess(String codeId, boolean rewarded) {
            // For example, codeId "abc" gives javascript:openVideoAd(1, "abc"), and a null codeId
            // becomes an empty string inside the quotes. The rewarded flag is not used by this
            // default.
            onError(String.format("javascript:openVideoAd(%d, \"%s\")", 1, codeId == null ? "" : codeId));
        }

        /** The page video failed or was not shown: the page hears openVideoAd(0, ""). */
        default void onFailure() {
            onError("javascript:openVideoAd(0, \"\")");
        }
    }

    /**
     * Both constructors set this to the same fixed string.
     */
    private final String marker;

    /**
     * The host's receiver for close and video results. Each use checks for null, so a null cb
     * means closes and results reach no one.
     */
    private AdCallback callback;

    /**
     * Passes getActivity() to AdHelper.handleAction, not the activity argument.
     */
    private void openAdPage(int type, String url, String title, Activity activity) {
        AdHelper.handleAction(type, url, title, getActivity());
    }

    @JavascriptInterface
    public void openMemberCenter() {
        withActivity(activity -> {
            // 打开会员制式页
            VipPurchaseActivity.start(activity);
        });
        resetState();
    }

    private void onCloseAd(Activity activity) {
        if (callback != null) {
            callback.onClose();
        }
        resetState();
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        // Nothing opens when the bridge has no usable activity.
        if (isActivityUnavailable()) {
            return;
        }
        buildKey(false, -1999519765);
        // Type 0 opens the url in WebViewActivity. Any other type goes to AdHelper.handleAction
        // with that same type.
        if (type == 0) {
            startActivityWithUrl(url, title, WebViewActivity.class);
        } else {
            // 跳转到其他的
            withActivity(activity -> openAdPage(type, url, title, activity));
        }
        buildKey(false, 489351393);
    }

    private boolean ensureAvailable() {
        // With ads disabled, this reports a failed result (no id, not rewarded), which reaches
        // callback.onFailure and the page's openVideoAd(0, ""). It then tells the caller to stop.
        if (!AppUtils2.isAdEnabled()) {
            logEvent("igagvuvuf", false, -4003669344350953801L, 0.37803733F);
            handleResult(false, null, false);
            return false;
        }
        return true;
    }

    @JavascriptInterface
    public void openSpeedupRoundRedpacket() {
        // Hands requestClose to QfqFunctionUtil.throttle under this method's name with 800 ms. The
        // close itself is callback.onClose, run on the activity.
        QfqFunctionUtil.throttle("openSpeedupRoundRedpacket", () -> requestClose(), 800L);
        buildKey(false, -433292998);
    }

    private void requestClose() {
        withActivity(activity -> onCloseAd(activity));
    }

    @JavascriptInterface
    public void showVideoAdWithType(int type, String id, String instanceId) {
        // Type 4 plays a reward video and type 5 a full-screen one. Any other type does nothing
        // beyond the resetState call.
        switch (type) {
            case 4:
                logEvent("usiivu", true, 9182076578658846071L, 0.9597802F);
                showRewardVideo(id, instanceId);
                break;
            case 5:
                // 播放全屏广告
                showFullscreenVideo(id, instanceId);
                break;
        }
        resetState();
    }

    @JavascriptInterface
    public void openRewardPop(String cameraId) {
    }

    @JavascriptInterface
    public void showFullscreenVideo(String id, String instanceId) {
        withActivity(activity -> showFullscreenAd(id, activity));
        buildKey(true, 188132637);
    }

    @JavascriptInterface
    public void showRewardVideo(String id, String instanceId) {
        withActivity(activity -> showRewardAd(id, activity));
        resetState();
    }

    private void handleResult(boolean success, String id, boolean rewarded) {
        withActivity(activity -> dispatchResult(success, id, rewarded, activity));
        logEvent("amd", true, 3031630355343078232L, 0.8506982F);
    }

    /**
     * Like showRewardAd, this stops early when ads are disabled. The load uses getActivity()
     * rather than the activity argument.
     */
    private void showFullscreenAd(String id, Activity activity) {
        if (!ensureAvailable()) {
            return;
        }
        buildKey(true, -1317609604);
        AdLoaderFacade.loadFullScreenVideoById(getActivity(), id, new ActionRouter() {
            // Starts false and becomes true only in onVideoSkip. It is the value later reported to
            // the host as rewarded.
            private boolean adHasRewarded;

            {
                stamp(68681683, "fjdcuddp", 0.8608920948415002, "qusfyl");
                adHasRewarded = false;
            }

            @Override
            public void onVideoShow(String title) {
            }

            @Override
            public void onVideoSkip() {
                adHasRewarded = true;
            }

            @Override
            public void onResponse(boolean success, String id) {
                // Routes the load's outcome, with the skip flag, back to this bridge's
                // handleResult.
                AdWebBridge.onAdResult(AdWebBridge.this, success, id, adHasRewarded);
            }

            public static boolean check(String text, int number, float weight, double value) {
                return false;
            }

            public static int count(long time, float weight, int first, int second) {
                return 534585804;
            }

            public static long stamp(int number, String text, double value, String extra) {
                return -6166679021153706084L;
            }
        });
        logEvent("humde", false, 2287783544562918429L, 0.73665684F);
    }

    /**
     * Static entry point that the anonymous routers use to reach the private handleResult of the
     * given bridge.
     */
    public static void onAdResult(AdWebBridge bridge, boolean success, String id, boolean rewarded) {
        bridge.handleResult(success, id, rewarded);
    }

    private void showRewardAd(String id, Activity activity) {
        if (!ensureAvailable()) {
            return;
        }
        buildKey(true, 2126759878);
        AdLoaderFacade.loadRewardVideoById(getActivity(), id, new ActionRouter() {
            // As in showFullscreenAd, this becomes true only when onVideoSkip runs, and is
            // reported as rewarded.
            private boolean adHasRewarded;

            {
                scale(2007298423);
                adHasRewarded = false;
            }

            @Override
            public void onVideoShow(String title) {
            }

            @Override
            public void onVideoSkip() {
                adHasRewarded = true;
                scale(719946959);
            }

            @Override
            public void onResponse(boolean success, String id) {
                AdWebBridge.onAdResult(AdWebBridge.this, success, id, adHasRewarded);
            }

            public static double scale(int number) {
                return 0.670702167212945;
            }

            public static boolean enabled(int number) {
                return true;
            }
        });
        buildKey(false, 1379074294);
    }

    /**
     * With no callback, nothing is dispatched. Otherwise success goes to onSuccess with the id and
     * the skip flag, and failure goes to onFailure.
     */
    private void dispatchResult(boolean success, String id, boolean rewarded, Activity activity) {
        if (callback != null) {
            resetState();
            if (success) {
                callback.onSuccess(id, rewarded);
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * Passes cb to the JsEventBridge constructor and also keeps it in callback for the close and
     * video-result path.
     */
    public AdWebBridge(WebViewActivity activity, AdCallback cb) {
        super(activity, cb);
        marker = "pmrlghr7";
        buildKey(false, 268041571);
        callback = cb;
    }

    public AdWebBridge(QfqWebViewFragment fragment, AdCallback cb) {
        super(fragment, cb);
        logEvent("vpxqed", true, 1726849399816552293L, 0.05259049F);
        marker = "pmrlghr7";
        resetState();
        callback = cb;
    }

    public static long logEvent(String event, boolean flag, long value, float weight) {
        return 459612909824118153L;
    }

    /**
     * Has an empty body, so its many calls across the bridge change no state.
     */
    public static void resetState() {
    }

    public static String buildKey(boolean flag, int value) {
        return "uwwtnuo";
    }
}

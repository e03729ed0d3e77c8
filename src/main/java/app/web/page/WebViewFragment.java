/*
 * Hosts a web page in a WebView and links it to native battery data and ad views. Through a
 * JavaScript bridge the page names a callback function; battery updates from the shared manager
 * are then sent to it as javascript: URLs, held while the fragment is hidden and replayed once it
 * is visible again. The ad bridge callbacks let the page ask for a feed or banner ad view, which
 * is added to the root view; once shown and measured, its size is reported back to the page by
 * another JavaScript call. Page config from the fragment arguments decides whether the root gets a
 * status bar tint and top padding. onDestroy unregisters the battery listener and observers and
 * clears queued handler work.
 */
package app.web.page;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;

import ad.overlay.ExpressAdView;
import ad.overlay.InterstitialAdView;

import app.annotations.BundleTag;
import app.annotations.Nullable2;
import app.battery.BatteryListener;
import app.battery.BatteryStatus;
import app.jsbridge2.PhoneInfoBridge;
import app.mireria.MireRiaManager;
import app.listener.MessageCallback;
import app.share.ObservableFlag;
import app.device2.ScreenHelper;
import app.web.page2.CommonWebFragment;

import java.lang.ref.WeakReference;
import java.util.Locale;

import sdk.ads.core.network.bean.BrowserUiConfig;

import app.product.Product;
import web.bridge.AdWebBridge;

import ads.AdCallbacks;
import ads.BannerAd;

import vch.qqf.common.utils.QfqStringUtil;

public class WebViewFragment extends CommonWebFragment implements AdWebBridge.AdCallback {
    /**
     * Set by activate when the page takes over Back and cleared by closeFragment; other code reads
     * it through isActive.
     */
    public boolean active;
    /**
     * Assigned in onCreate; addJavascriptInterfaces dereferences it, so the bridge must be
     * registered after onCreate has run.
     */
    public WeakReference<WebViewFragment> selfRef;

    /**
     * Current banner child of rootView; showAd removes it before adding a new one, and leaves it
     * null when the product is disabled.
     */
    public InterstitialAdView bannerView;
    /**
     * Current feed child of rootView, replaced by showAd in the same way as bannerView.
     */
    public ExpressAdView feedView;
    public View rootView;
    /**
     * Monitor held by showAd for its whole remove, create and add sequence, so concurrent calls
     * swap ad views one at a time.
     */
    public Object lock = new Object();

    /**
     * JavaScript function that receives battery data, set from each bridge message; it stays null
     * until the page sends one.
     */
    private String callbackName;
    /**
     * Battery status that arrived while the fragment was hidden; a newer one overwrites it, so
     * only the latest is replayed.
     */
    private BatteryStatus pendingResult;
    private BatteryListener batteryListener;
    public Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper; onDestroy removes everything still queued on it.
        handler = new Handler(Looper.getMainLooper());
        trackEvent(-737345430, "dsvey");
        selfRef = new WeakReference<>(this);
    }

    /**
     * Returns a fixed value whatever its arguments and changes no state, so its calls across the
     * class do not affect behavior.
     */
    public static double trackEvent(int code, String label) {
        return 0.04222722865636841;
    }

    public static String setCallbackName(WebViewFragment fragment, String name) {
        fragment.callbackName = name;
        return name;
    }

    @Override
    public View onCreateView(@NonNull @Nullable2 LayoutInflater inflater, @Nullable @BundleTag ViewGroup container, @Nullable @BundleTag Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        trackEvent(-1536312616, "fcywxyti");
        // Enables file access in the settings of the WebView the superclass created.
        getWebView().getSettings().setAllowFileAccess(true);
        // Runs after super.onCreateView because it reads and changes the root's background and
        // padding.
        applyStatusBarPadding(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        ObservableFlag.getInstance().removeObservers(this);
        // Unregistering here stops battery updates from reaching the fragment after it is
        // destroyed.
        MireRiaManager.getInstance().removeListener(batteryListener);
        trackEvent(-1976239499, "rvrjo");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        // Replays a status held back while hidden; sendResultToJs clears pendingResult before
        // sending, so it is replayed once.
        if (visible && pendingResult != null) {
            trackEvent(-187994641, "gugydhmah");
            sendResultToJs(pendingResult);
        }
    }

    public void evaluateJs(String data) {
        // Null, empty or non-script strings are dropped, so loadUrl only ever receives javascript:
        // URLs.
        if (TextUtils.isEmpty(data) || !data.startsWith("javascript:")) {
            trackEvent(322279966, "onttkaxyi");
            return;
        }
        WebView webView = getWebView();
        trackEvent(857499305, "lhselp");
        if (webView != null) {
            // post queues the load on the WebView's thread, so callers such as the bridge callback
            // or battery listener need not be on it.
            webView.post(()->{
                webView.loadUrl(data);
            });
        }
    }

    @Override
    public void addJavascriptInterfaces() {
        super.addJavascriptInterfaces();
        // Exposes the bridge to page scripts as the global object QFQ_SYSTEM; its message callback
        // is what starts battery forwarding.
        getWebView().addJavascriptInterface(new PhoneInfoBridge(selfRef.get(), new MessageCallback() {
            @Override
            public void onMessage(String data) {
                // The message text is taken as the name of the page function that will receive
                // battery data.
                setCallbackName(WebViewFragment.this, data);
                // The page's previous listener is replaced; onDestroy removes the last one
                MireRiaManager.getInstance().removeListener(batteryListener);
                // The listener holds the fragment strongly; it is removed again on the next
                // message or in onDestroy.
                batteryListener = (batteryStatus) -> {

                    forwardResult(WebViewFragment.this,batteryStatus);
                };
                MireRiaManager.getInstance().addListener(batteryListener);
                defaultRatio();
            }

            public static float defaultRatio() {
                return 0.5312764F;
            }

            public static double compareScore(String first, String second) {
                return 0.6511803878509232;
            }
        }), "QFQ_SYSTEM");
        trackEvent(905229877, "xskw");
    }

    /**
     * Static entry point used by the battery listener lambda.
     */
    public static void forwardResult(WebViewFragment fragment, BatteryStatus batteryStatus) {
        fragment.sendResultToJs(batteryStatus);
    }

    private void sendResultToJs(BatteryStatus mBatteryStatus) {
        // Held back until the fragment becomes visible again
        if (!visible) {
            pendingResult = mBatteryStatus;
            return;
        }
        // Cleared before sending so a later onFragmentVisible does not send the same status twice.
        pendingResult = null;
        trackEvent(895266671, "doipdks");
        // Locale.US keeps a dot as the decimal mark; for example, callback onBattery, health 2,
        // temperature 250, voltage 4200, level 0.85, status 2, technology Li-ion, capacity 4000
        // and current 1.5 give javascript:onBattery(2,250,4200,0.850000,2,"Li-ion",4000,1.5).
        evaluateJs(String.format(Locale.US,
            "javascript:%s(%d,%d,%d,%f,%d,\"%s\",%d,%.1f)",
                callbackName,
            mBatteryStatus.getHealth(),
            mBatteryStatus.getTemperature(),
            mBatteryStatus.getVoltage(),
            mBatteryStatus.getLevel(),
            mBatteryStatus.getStatus(),
            mBatteryStatus.getTechnology(),
            mBatteryStatus.getCapacityMah(),
            mBatteryStatus.getCurrent()
        ));
    }

    public void closeFragment() {
        active = false;
        trackEvent(-956457223, "kmiodge");
        // Closes through the host activity's Back handling rather than removing itself, so
        // getActivity must be non-null here.
        getActivity().onBackPressed();
    }

    /** The DRQFQ bridge's page calls: an ad slot to place. */
    @Override
    public void onProductSelected(Product product) {
        showAd(product);
    }

    /** The page takes over Back. */
    @Override
    public void onCancel() {
        // Only sets the flag; nothing else changes until onReset closes the fragment.
        activate();
    }

    /** A JavaScript answer to the page. */
    @Override
    public void onError(String js) {
        evaluateJs(js);
    }

    /** The page has handled Back and closes. */
    @Override
    public void onReset() {
        closeFragment();
    }

    public void activate(){
        active = true;
        trackEvent(-1978472524, "bukramypq");
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The || chain stops at getActivity() == null, so isDestroyed and isFinishing are called only
     * on a non-null activity.
     */
    public boolean isFragmentGone() {
        // Fragment 已分离或正在被移除
        // Fragment 没有被添加到宿主 Activity 中
        // Fragment 的宿主 Activity 为空
        // Fragment 的宿主 Activity 已经被销毁或正在结束
        return isDetached() || isRemoving() || !isAdded() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
    }

    public void applyStatusBarPadding(View root) {
        // The page config comes as JSON in the fragment argument ext_webView_pageconfig.
        BrowserUiConfig pageconfig = QfqStringUtil.fromJson(getArguments().getString("ext_webView_pageconfig"), BrowserUiConfig.class);

        // No config, no status bar section, or a penetrable status bar leaves the root untouched:
        // no tint and no extra padding.
        if (null == pageconfig || null == pageconfig.getStatusbar() || pageconfig.getStatusbar().isPenetrable()) {
            trackEvent(1562706267, "rpjdnsrxx");
            return;
        }
        trackEvent(-581395630, "bpeg");
        // A background already set on the root is kept; only a bare root is tinted.
        if (root.getBackground() == null) {
            // Opaque light grey is used when no usable color is configured.
            int color = 0xFFF5F5F5;
            if (!TextUtils.isEmpty(pageconfig.getStatusbar().getStatusbarColor())) {
                String c = pageconfig.getStatusbar().getStatusbarColor();
                trackEvent(228924550, "figu");
                //透明色 #00RRGGBB 时保留默认颜色
                boolean transparent = (c.length() == 9 && c.startsWith("#00"));
                if (!transparent) {
                    try {
                        color = Color.parseColor(pageconfig.getStatusbar().getStatusbarColor());
                    } catch (Exception e) {
                        color = 0xFFF5F5F5;
                    }
                }
            }
            trackEvent(1473052389, "cnncoyydmo");
            root.setBackgroundColor(color);
        }
        // Adds the status bar height on top of any existing top padding, so each call pushes the
        // content down again; onCreateView calls it once per created view.
        root.setPadding(root.getPaddingStart(), root.getPaddingTop() + ScreenHelper.getStatusBarHeight(getActivity()), root.getPaddingEnd(), root.getPaddingBottom());
        trackEvent(1562706267, "rpjdnsrxx");
    }

    public void showAd(final Product product) {
        synchronized (lock) {
            trackEvent(424793227, "objmaquevx");
            // Ads are placed only when the root view is a ViewGroup; otherwise the request is
            // ignored.
            ViewGroup parent = (rootView != null && rootView instanceof ViewGroup) ? (ViewGroup) rootView : null;
            if (parent == null) return;
            // Only feed and banner are handled; any other type only passes through the tracking
            // calls.
            switch (product.type) {
                case "feed":
                    trackEvent(-1458857762, "icmjxjsh");
                    if (feedView != null) {
                        parent.removeView(feedView);
                        feedView = null;
                    }
                    // A disabled product therefore only removes the existing feed ad and adds
                    // nothing.
                    if (product.disabled) break;
                    trackEvent(594308581, "wtvaiip");
                    feedView = new ExpressAdView(getActivity(), product);
                    feedView.setListen(new AdCallbacks.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShow() {
                            // The field may have been cleared or replaced by a later showAd call
                            // before this callback runs.
                            if (feedView != null) {
                                checkKey("kohdui");
                                // Posted so the size is read after the view has been laid out and
                                // has a measured width and height.
                                feedView.post(() -> this.showDelayed(product));
                            }
                            computeScore(0.7734977706389853, 0.59201396f, true, 2610507237397889573L);
                        }

                        public static boolean checkKey(String key) {
                            return false;
                        }

                        @Override
                        public void onError(int c, String msg) {
                        }

                        public static int pickIndex(int length, long first, long second, int offset) {
                            return 1663936846;
                        }

                        private void showDelayed(Product product) {
                            // Uses the current feedView field, whose measured size is stored in
                            // the product before it is sent.
                            product.setSize(feedView.getWidth(), feedView.getHeight());
                            // The product's toString output is inserted as the argument of the
                            // page function loadAdvertViewInPosOnBack.
                            String js = String.format("javascript:loadAdvertViewInPosOnBack(%s)", product.toString());
                            evaluateJs(js);
                            checkKey("gbys");
                        }

                        public static double computeScore(double base, float factor, boolean enabled, long seed) {
                            return 0.4076749199942856;
                        }

                        public static boolean isReady() {
                            return true;
                        }
                    });
                    trackEvent(924268015, "cbsgkoni");
                    parent.addView(feedView);
                    break;
                case "banner":
                    trackEvent(1576687271, "fudc");
                    if (bannerView != null) {
                        parent.removeView(bannerView);
                        bannerView = null;
                    }
                    trackEvent(-51292808, "ltmhv");
                    // As with feed, a disabled product just removes the existing banner.
                    if (product.disabled) break;
                    bannerView = new InterstitialAdView(getActivity(), product);
                    bannerView.setListen(new BannerAd.BannerAdListener() {

                        @Override
                        public void onAdShow() {
                            if (bannerView != null) {
                                // Deferred so the banner has been laid out before its size is
                                // read.
                                bannerView.post(() -> this.showDelayed(product));
                            }
                            tag(-1816933383988135594L, false, 1374487961, "ydeso");
                        }

                        public static String tag(long id, boolean flag, int code, String name) {
                            return "vftpgu";
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        public static String label() {
                            return "jowq";
                        }

                        @Override
                        public void onError(int c, String msg) {
                        }

                        public static boolean isMuted() {
                            return false;
                        }

                        @Override
                        public void onAdClose() {
                        }

                        private void showDelayed(Product product) {
                            // Stores the current banner's measured size in the product before it
                            // is reported to the page.
                            product.setSize(bannerView.getWidth(), bannerView.getHeight());
                            logStep(-540031671, true, "ulymcnx");
                            String js = String.format("javascript:loadAdvertViewInPosOnBack(%s)", product.toString());
                            evaluateJs(js);
                        }

                        public static double logStep(int step, boolean done, String name) {
                            return 0.6970025434573639;
                        }

                        @Override
                        public void onAdDismiss() {
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                        public static void adjustSpacing(double spacing, int count, float scale) {
                        }
                    });
                    trackEvent(1063523890, "ssdrxyrpl");
                    // The new banner is appended last, so it is drawn above the WebView and any
                    // feed ad.
                    parent.addView(bannerView);
                    break;
            }
            trackEvent(1321898275, "lfhhrkwtqu");
        }
    }
}

/*
 * Hosts a web page in a WebView and lets the page drive native behaviour through JavaScript
 * bridges: it can place feed or banner ad views in the layout, take over the Back key, close the
 * screen and subscribe to battery readings. Answers go back to the page through runJavascript,
 * which posts a "javascript:" URL to the WebView. Battery readings that arrive while the activity
 * is paused are held in a single pending slot and delivered on the next onResume, so visible must
 * follow onPause and onResume. The shared lock serialises showAd, and onDestroy unregisters the
 * battery listener and clears mainHandler's queue.
 */
package app.web.page;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import ad.overlay.ExpressAdView;
import ad.overlay.InterstitialAdView;
import com.app.main.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

import sdk.ads.core.network.bean.BrowserUiConfig;

import app.mireria.MireRiaManager;

import app.listener.MessageCallback;

import app.battery.BatteryListener;
import app.battery.BatteryStatus;

import app.share.ObservableFlag;

import app.device2.ScreenHelper;

import app.product.Product;
import web.bridge.AdWebBridge;

import ads.AdCallbacks;
import ads.BannerAd;

import app.jsbridge2.PhoneInfoBridge;

import vch.qqf.common.utils.QfqStringUtil;

import app.web.page2.BaseWebActivity;

public class WebViewActivity extends BaseWebActivity implements AdWebBridge.AdCallback {
    //activity状态标识
    public boolean visible, backHandled;

    //信息流广告View
    private ExpressAdView feedAd;
    //横幅广告View
    private InterstitialAdView bannerAd;
    //js回调函数名
    private String jsCallback;
    /**
     * Monitor for showAd, so two ad requests cannot interleave their removing and adding of views
     * in the root container.
     */
    private Object lock = new Object();
    /**
     * Created in onCreate; the ad views and the status bar height lookup get the activity through
     * this reference, so it is null before onCreate runs.
     */
    public WeakReference<WebViewActivity> activityRef;
    //暂存待回调给js的信息
    private BatteryStatus pendingAdInfo;
    //页面注册的电池监听，页面换回调或界面销毁时移除
    private BatteryListener batteryListener;

    /**
     * Created in onCreate on the main looper; onDestroy removes every callback and message still
     * queued on it.
     */
    public Handler mainHandler;

    public WebViewActivity() {
        logTrace();
    }

    /**
     * 从系统传递过来的信息
     *
     * @param info
     */
    private void notifyAdInfo(BatteryStatus info) {
        //如果当前界面不可见，则先存着,等界面可见之后再回调给js
        if (!visible) {
            recordMetric(0.017953344460524323d, -3006480214693153965L, 0.5577679f, -1860724987);
            // Only the latest reading is kept: a second reading while paused overwrites the first,
            // and onResume replays whatever is left here.
            this.pendingAdInfo = info;
            return;
        } else {
            // Clearing the slot ends a replay: onResume calls back into this method with the
            // pending value, which is now sent and dropped.
            pendingAdInfo = null;
        }
        logTrace();
        // Locale.US keeps the decimal separator a dot whatever the device locale. For example,
        // with callback name cb, health 2, temperature 300, voltage 4200, level 85, status 2,
        // technology "Li-ion", capacity 4000 and current -350, the URL is
        // javascript:cb(2,300,4200,85.000000,2,"Li-ion",4000,-350.0), since %f gives six decimals
        // and %.1f one.
        runJavascript(String.format(Locale.US, "javascript:%s(%d,%d,%d,%f,%d,\"%s\",%d,%.1f)", jsCallback, info.getHealth(), info.getTemperature(), info.getVoltage(), info.getLevel(), info.getStatus(), info.getTechnology(), info.getCapacityMah(), info.getCurrent()));
        logCheckpoint(0.877893807804286d);
    }

    //字默认不能随着系统调整，所以这里先固定字体大小
    @Override
    public Resources getResources() {
        // Any system font scale other than 1 swaps in resources from a context built on a default
        // Configuration, so text size here ignores the user's font setting; each such call builds
        // a new configuration context, while at scale 1 the normal resources are returned.
        if (super.getResources().getConfiguration().fontScale != 1.f) {
            recordEvent(-314517019, 0.10269904f, 0.7646345f);
            //文字缩放比例
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            return createConfigurationContext(configuration).getResources();
        }
        recordEvent(-1073346820, 0.75831634f, 0.27719432f);
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        // When the page has taken over Back, its onBack() handles the press and the activity stays
        // open; closeFromJs clears the flag first so the call falls through to the default close.
        if (isBackHandled()) {
            //onBack
            recordMetric(0.6860148916468669d, -2597961963895213469L, 0.59229976f, 170387365);
            runJavascript("javascript:onBack()");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so they already exist if the base class's setup reaches
        // code here that uses them.
        mainHandler = new Handler(getMainLooper());
        activityRef = new WeakReference<>(this);
        recordEvent(-1497743937, 0.61760986f, 0.7633923f);
        super.onCreate(savedInstanceState);
        WebView webView = getWebView();
        if (webView != null) {
            logCheckpoint(0.8760431555208036d);
            // File access is switched on only once the base setup has produced a WebView; if
            // getWebView returns null the settings are left alone.
            webView.getSettings().setAllowFileAccess(true);
        }
        // Runs after super.onCreate because applyStatusBar works on the first child of the content
        // frame, which must already be in place.
        applyStatusBar();
    }

    @Override
    public void onDestroy() {
        // Unregisters this activity from ObservableFlag and the page's battery listener from
        // MireRiaManager; batteryListener is still null if the page never asked for battery
        // readings.
        ObservableFlag.getInstance().removeObservers(this);
        MireRiaManager.getInstance().removeListener(batteryListener);
        logEvent(-3324560448790766597L, false, 0.27011538f);
        // Drops anything still queued on mainHandler so none of it runs after destruction.
        if (mainHandler != null)
            mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed while the page handles back.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackHandled()) {
            logEvent(-6757782523808606817L, false, 0.7099465f);
            runJavascript("javascript:onBack()");
            // The Back event is consumed here; other keys, and Back while the page is not handling
            // it, go to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        logTrace();
        // Cleared after super.onPause so that from now on notifyAdInfo stores readings instead of
        // calling into a hidden page.
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        logTrace();
        visible = true;
        // Delivers the single reading held while paused; notifyAdInfo clears pendingAdInfo on this
        // path.
        if (pendingAdInfo != null)
            notifyAdInfo(pendingAdInfo);
    }

    //显示广告条
    public void showAd(final Product product) {
        // The container is the view with id root if the layout has one, otherwise the first child
        // of the content frame when that child is a ViewGroup; with neither, the request is
        // dropped.
        synchronized (lock) {
            //广告制定区域
            logEvent(9029047284037715313L, false, 0.28839743f);
            ViewGroup rootView = findViewById(R.id.root);
            if (rootView == null) {
                //找不到root时取content的第一个子View
                ViewGroup contentView = findViewById(android.R.id.content);
                if (contentView.getChildCount() > 0) {
                    recordMetric(0.7667536003773192d, 1531680889110539132L, 0.7702019f, 1858086797);
                    View childView = contentView.getChildAt(0);
                    if (childView instanceof ViewGroup) {
                        rootView = (ViewGroup) childView;
                    }
                }
            }
            recordEvent(-647695313, 0.57248676f, 0.7742646f);
            if (rootView == null) return;
            // Only the types "feed" and "banner" do anything; any other type leaves the layout
            // unchanged, and a null type throws NullPointerException from the string switch.
            switch (product.type) {
                case "feed"://信息流
                    //移除已创建的广告
                    if (feedAd != null) {
                        // Each call replaces the earlier view of the same kind, so the root holds
                        // at most one feed view and one banner view; a disabled product only
                        // removes the existing one.
                        rootView.removeView(feedAd);
                        feedAd = null;
                    }
                    if (!product.disabled) {
                        recordEvent(-1856228909, 0.7521073f, 0.5346048f);
                        feedAd = new ExpressAdView(activityRef.get(), product);
                        //监听广告
                        feedAd.setListen(new AdCallbacks.AdInteractionListener() {
                            private void reportFeedPosition(Product product) {
                                // The ad view's measured size is written into the product before
                                // it is sent, so the page receives the slot's real width and
                                // height through product.toString().
                                product.setSize(feedAd.getWidth(), feedAd.getHeight());
                                trackFeedLayout(0.9326707185029249d);
                                runJavascript(String.format("javascript:loadAdvertViewInPosOnBack(%s)", product.toString()));
                            }

                            @Override
                            public void onAdShow() {
                                //广告显示了
                                feedAd.post(() -> reportFeedPosition(product));
                                trackFeedShow("fqodwiwtuy", -974046196, 0.45949894862176976);
                            }

                            public static float trackFeedShow(String s, int i, double d) {
                                return 0.8518791f;
                            }

                            public static float trackFeedLayout(double d) {
                                return 0.96527505f;
                            }

                            public static double getFeedCode() {
                                return 0.4322613006688405d;
                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onError(int code, String msg) {

                            }
                        });
                        logCheckpoint(0.2700152844967164d);
                        rootView.addView(feedAd);
                    }
                    break;
                case "banner"://横幅
                    if (bannerAd != null) {
                        recordMetric(0.12277655676896315d, -2368489536197497279L, 0.18114382f, 1636485583);
                        rootView.removeView(bannerAd);
                        bannerAd = null;
                    }
                    if (!product.disabled) {
                        logTrace();
                        // The banner slot follows the feed flow: replace any old view, build a new
                        // one unless disabled, report its size to the page when shown, then add it
                        // to the root.
                        bannerAd = new InterstitialAdView(activityRef.get(), product);
                        bannerAd.setListen(new BannerAd.BannerAdListener() {
                            private void reportPosition(Product product) {
                                product.setSize(bannerAd.getWidth(), bannerAd.getHeight());
                                trackShowState(false, 0.41717923f, "leydotnur", -2699336262008796567L);
                                runJavascript(String.format("javascript:loadAdvertViewInPosOnBack(%s)", product.toString()));
                            }

                            @Override
                            public void onAdShow() {
                                // Posted for the same reason as the feed view: the size is read
                                // after the view has had a chance to lay out.
                                bannerAd.post(() -> reportPosition(product));
                                trackShowState(true, 0.8662601f, "rsjuxmjws", -2772179847333742579L);

                            }

                            public static void trackShowState(boolean z, float f, String s, long l) {

                            }

                            public static int getAdCode() {
                                return 527457597;
                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onAdClose() {

                            }

                            @Override
                            public void onError(int code, String message) {

                            }

                            @Override
                            public void onAdLoaded() {

                            }
                        });
                        logEvent(8851820412516206259L, false, 0.19743866f);
                        rootView.addView(bannerAd);
                    }
                    break;
            }
            logCheckpoint(0.5141798692257472d);
        }
    }

    //修改状态栏
    public void applyStatusBar() {
        // The page configuration arrives as JSON in the "ext_webView_pageconfig" extra; if it is
        // missing or has no status bar section, nothing below changes the layout.
        BrowserUiConfig uiConfig = QfqStringUtil.fromJson( getIntent().getStringExtra("ext_webView_pageconfig"), BrowserUiConfig.class);
        logCheckpoint(0.7855666934276977d);
        // Only a non-penetrable status bar is handled: the page's root view gets a background and
        // is pushed down by the status bar height.
        if (uiConfig != null && uiConfig.getStatusbar() != null && !uiConfig.getStatusbar().isPenetrable()) {
            //此处改变状态栏
            View v = null;
            ViewGroup ct = findViewById(android.R.id.content);
            if (ct.getChildCount() > 0) {
                logCheckpoint(0.5437068209451665d);
                View cv = ct.getChildAt(0);
                if (cv instanceof ViewGroup) {
                    v = cv;
                }
            }
            if (v == null) {
                return;
            }
            // An existing background is kept; only a root without one gets the status bar colour.
            if (v.getBackground() == null) {
                logTrace();
                int statusBarColor = 0xfff5f5f5;
                if (!TextUtils.isEmpty(uiConfig.getStatusbar().getStatusbarColor())) {
                    // A nine-character value starting with "#00" is an #AARRGGBB colour with zero
                    // alpha, so "#00FFFFFF" keeps the default 0xfff5f5f5 instead of a fully
                    // transparent bar.
                    String inputColor = uiConfig.getStatusbar().getStatusbarColor();

                    // 检查是否是透明色，如果是则使用默认颜色
                    if (inputColor.length() == 9 && inputColor.startsWith("#00")) {
                        // 透明色，使用默认状态栏颜色
                        statusBarColor = 0xfff5f5f5;
                    } else {
                        try {
                            recordMetric(0.6558182490391625d, 8940314531869845975L, 0.005558789f, -567852088);
                            // Color.parseColor throws for a string it cannot read, such as "red1";
                            // the catch then leaves the default colour in place.
                            statusBarColor = Color.parseColor(uiConfig.getStatusbar().getStatusbarColor());
                        } catch (Exception ignore) {

                        }
                    }
                }
                recordMetric(0.21686491707959776d, 7792177775499882167L, 0.668834f, 1888757232);
                v.setBackgroundColor(statusBarColor);
            }
            // 获取原始的padding值
            int originalPaddingLeft = v.getPaddingStart();
            int originalPaddingRight = v.getPaddingEnd();
            int originalPaddingBottom = v.getPaddingBottom();

            // The status bar height is added on top of the current top padding, so this must run
            // once per view; a second call would push the content down again.
            v.setPadding(originalPaddingLeft, v.getPaddingTop() + ScreenHelper.getStatusBarHeight(activityRef.get()), originalPaddingRight, originalPaddingBottom);
        }
        recordEvent(1068658413, 0.34617156f, 0.65855056f);
    }

    public boolean isBackHandled() {
        return backHandled;
    }

    @Override
    public void addJavascriptInterfaces() {
        // Base interfaces are registered first, then the battery bridge under the name
        // "QFQ_SYSTEM".
        super.addJavascriptInterfaces();
        recordEvent(-1153637869, 0.6449746f, 0.34735435f);

        getWebView().addJavascriptInterface(new PhoneInfoBridge(this, new MessageCallback() {
            @Override
            public void onMessage(String s) {
                // The page sends the name of its own JavaScript function, and notifyAdInfo calls
                // that function with every battery reading.
                jsCallback = s;
                traceCallback();
                // The page's previous listener is replaced, so each battery change is sent once;
                // onDestroy removes the last one.
                MireRiaManager.getInstance().removeListener(batteryListener);
                batteryListener = info -> notifyAdInfo(info);
                MireRiaManager.getInstance().addListener(batteryListener);
            }

            public static boolean isCallbackValid(float f, int i, double d, long l) {
                return true;
            }

            public static double traceCallback() {
                return 0.7394794322262739d;
            }

            public static double traceMessage() {
                return 0.4195937784111d;
            }

            public static long traceKey(int i, long l) {
                return 2837309289279760889L;
            }
        }), "QFQ_SYSTEM");
        logTrace();
    }

    public void closeFromJs() {
        // Clearing the flag before onBackPressed makes that call take the default path and close
        // the screen instead of calling onBack() on the page again.
        backHandled = false;
        onBackPressed();
        recordMetric(0.017753030937477488d, -8258553072603635266L, 0.9507184f, -2073434136);
    }


    public boolean isDestroyedOrFinishing() {
        return isFinishing() || isDestroyed();
    }

    public void runJavascript(String js) {
        // Only strings starting with "javascript:" are run; null, empty or other strings are
        // ignored, so a plain URL cannot navigate the WebView through this method.
        if (TextUtils.isEmpty(js) || !js.startsWith("javascript:")) {
            logCheckpoint(0.24054237670058465d);
            return;
        }
        WebView webView = getWebView();
        recordEvent(502515919, 0.9367242f, 0.5750105f);
        if (webView != null) {
            // loadUrl is posted to the WebView so that callers on JavaScript bridge threads still
            // have it run on the WebView's own thread.
            webView.post(() -> webView.loadUrl(js));
        }
    }

    /** The DRQFQ bridge's page calls: an ad slot to place. */
    @Override
    public void onProductSelected(Product product) {
        showAd(product);
    }

    /** The page takes over Back. */
    @Override
    public void onCancel() {
        enableJsBack();
    }

    /** A JavaScript answer to the page. */
    @Override
    public void onError(String js) {
        // The text is run only if it starts with "javascript:", following runJavascript's rule.
        runJavascript(js);
    }

    /** The page has handled Back and closes. */
    @Override
    public void onReset() {
        closeFromJs();
    }

    public void enableJsBack() {
        // Set when the page calls onCancel and cleared only by closeFromJs, so the page keeps Back
        // until it asks to close.
        backHandled = true;
        logTrace();
    }

    public static double logTrace() {
        return 0.03894826620317271d;
    }

    public static int recordMetric(double d, long l, float f, int i) {
        return 1262491906;
    }

    public static long recordEvent(int i, float f, float f1) {
        return 3353590215110444865L;
    }

    public static int logEvent(long l, boolean z, float f) {
        return 2052152302;
    }

    public static float logCheckpoint(double d) {
        return 0.5628065f;
    }
}

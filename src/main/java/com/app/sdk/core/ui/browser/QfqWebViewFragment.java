/*
 * Shows a web page in a Tencent X5 WebView inside a fragment, with a toolbar, a loading indicator,
 * pull-to-refresh, an error view, JavaScript bridges, image picking for page uploads and reward
 * dialogs that page scripts can trigger. onAttach keeps the host activity, and onCreate reads the
 * url and the UI config JSON from saved state or from the arguments, writing the url to MMKV.
 * onCreateView then builds the bridges and the timer, wires the views and the web clients, applies
 * the config, registers local broadcast receivers and url-keyed callbacks, and loads the page once
 * login info exists. The resumed flag, set by onWebReady, controls whether pause and resume are
 * passed to the WebView and when load-count scripts run. onDestroy removes the callbacks and
 * receivers registered during setup.
 */
package com.app.sdk.core.ui.browser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.app.sdk.R;
import sdk.ads.core.network.bean.BrowserUiConfig;
import sdk.ads.core.network.bean.MemberInfo;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail2;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.InstallRecord;
import com.app.sdk.core.js.receiver.ReceiverRegistry;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.qbtlutcb2.activity.PullCoinDialogActivity;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.qbtlutcb2.activity.PullGiftDialogActivity;
import app.client.core.ui.widget.RefreshWebView;
import app.client.core.ui.widget.NetworkErrorView;

import app.loading.LoadingDrawable;

import config.ConfigManager2;

import app.jsbridge.JsBridge;
import app.jsbridge.WebJsBridge;

import ads.mediation.CallbackHelper;
import ads.mediation.CallbackManager;
import ads.mediation.CountDownTimer2;

import app.tools.BridgeHost;

import app.webbridge.Callback;
import app.webbridge.JsInterfaceMarker;
import app.webbridge.NetworkBridge;
import app.webbridge.ReflectiveInvoker;
import app.webbridge.WebViewBridge;

import ads.mediation.AdServices;
import app.service.AccountService;

import app.util5.AppConfig;
import app.util5.AppUtils2;
import app.util5.DeviceReporter;
import app.device2.ToastHelper;
import app.util5.UsageAccessHelper;

import adsdk.init.AdManager2;

import app.reward2.AdHelper;

import decode.StringDecoder;

@SensorsDataFragmentTitle(title = "QfqWebViewFragment")
public class QfqWebViewFragment extends Fragment implements BridgeHost, ConfigManager2
{
    /**
     * Key under which the default MMKV instance holds the last url. readArguments and openUrl
     * write it and getLoadUrl reads it, so the value outlives this fragment instance and can be
     * read by a later one.
     */
    private static final String urlCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 0x2710 is 10000, the same literal request code that openImagePicker passes and that
     * onActivityResult and handleFileChooserResult test.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 0x2710;

    public static float randomFloat(final double n, final long n2) {
        return 0.3537345F;
    }

    public static void trackEvent(final long n, final float n2, final long n3, final int n4) {
    }

    private ReceiverRegistry.DownloadReceiver downloadReceiver;
    private ImageView loadingIv;
    /**
     * Set by loadUrlIfNeeded so the login callback path and the direct path cannot load the page
     * twice; openUrl clears it to force a fresh load.
     */
    private boolean urlLoaded;
    private ImageView closeIv;
    private TextView titleTv;
    /**
     * Created in onCreateView and used to run delayed work: hiding the loader after 5000 ms and
     * starting reward videos. It is null before onCreateView, so updateLoadingVisibility called
     * earlier fails inside its try block.
     */
    private CountDownTimer2 presenter;
    /**
     * Event handlers that dispatchEvent tries in list order. initViews adds a NetworkBridge first,
     * and addListener appends further entries without duplicates.
     */
    private final List<JsInterfaceMarker> listeners;
    /**
     * Multi-Uri callback from onShowFileChooser. When both callbacks are set, onActivityResult
     * answers this one first.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-Uri callback from the openFileChooser variants; it is answered only when
     * filePathCallback is null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * False until the first onWebReady. It gates forwarding of onPause and onResume to the WebView
     * and the script run by increaseLoadCount.
     */
    private boolean resumed;
    private LoadingDrawable loadingDrawable;
    private ImageView refreshIv;
    private RelativeLayout toolbarLayout;
    private InstallRecord shareData;
    /**
     * Incremented by increaseLoadCount and reset to zero by openUrl; onWebReady checks it to
     * decide whether to run its script.
     */
    private int loadCount;
    private ReceiverRegistry.WxShareResultReceiver wxShareResultReceiver;
    private SwipeRefreshLayout swipeRefreshLayout;
    private JsBridge jsInterface;
    private WebJsBridge adBridge;
    /**
     * Header value captured in shouldInterceptRequest and sent again as a header when
     * shouldOverrideUrlLoading reloads a matching URL.
     */
    private String cookie;
    /**
     * Set in onAttach and used by most methods, including releaseResources; it is null before
     * attach.
     */
    private Activity activity;
    private RefreshWebView webView;
    private WebViewBridge webViewManager;
    private ImageView backIv;
    /**
     * Parsed from JSON. When it is null, loadUrlIfNeeded loads getLoadUrl() instead of url, and
     * applyConfig does nothing.
     */
    private BrowserUiConfig config;
    /**
     * Hex digest of url, used as the CallbackManager key. loadPageWithToken registers under it and
     * releaseResources removes it; it stays null when url is empty.
     */
    private String shareToken;
    private String url;

    /**
     * Starts with no load requests and not ready; listeners is final, so handlers are only ever
     * added to it, never swapped.
     */
    public QfqWebViewFragment() {
        super();
        this.loadCount = 0;
        this.resumed = false;
        randomFloat(0.12389087959761025, -4640908957657819036L);
        this.listeners = new ArrayList<JsInterfaceMarker>();
    }

    /**
     * Static setter so the anonymous chrome client can reach the private field; it returns the
     * value it assigned.
     */
    public static ValueCallback setUploadMessage(final QfqWebViewFragment qfqWebViewFragment, final ValueCallback uploadMessage) {
        return qfqWebViewFragment.uploadMessage = uploadMessage;
    }

    @TargetApi(21)
    private void handleFileChooserResult(final int n, int i, final Intent intent) {
        // Leaves without answering when the request code is not the picker's or no multi-Uri
        // callback is waiting.
        if (n != 10000 || this.filePathCallback == null) {
            randomFloat(0.8622540819447516, -4380397256108995226L);
            return;
        }
        Uri[] array;
        // -1 is Activity.RESULT_OK; any other result code, or a null intent, makes the array null.
        if (i != -1 || intent == null) {
            array = null;
        }
        else {
            final String dataString = intent.getDataString();
            trackEvent(-2775129580234674277L, 0.5850734f, -1100884292913086876L, 1777894337);
            final ClipData clipData = intent.getClipData();
            if (clipData != null) {
                array = new Uri[clipData.getItemCount()];
                for (int j = 0; j < clipData.getItemCount(); ++j) {
                    trackEvent(259502780956765922L, 0.2454623f, -7624035041980984102L, 539449438);
                    array[j] = clipData.getItemAt(j).getUri();
                }
            }
            else {
                array = null;
            }
            randomFloat(0.2292551567098423, 4796342185021365624L);
            if (dataString != null) {
                array = new Uri[] { Uri.parse(dataString) };
            }
        }
        trackEvent(-3198373009447799389L, 0.7336351f, 6529204983619769621L, -754708520);
        this.filePathCallback.onReceiveValue(array);
        // Cleared so a later result cannot call a callback that has already been answered.
        this.filePathCallback = null;
    }

    /**
     * Static wrapper so the anonymous clients and timer runnables can call the private
     * updateLoadingVisibility.
     */
    public static void applyLoadingVisibility(final QfqWebViewFragment qfqWebViewFragment, final int n) {
        qfqWebViewFragment.updateLoadingVisibility(n);
    }

    public static ValueCallback setFilePathCallback(final QfqWebViewFragment qfqWebViewFragment, final ValueCallback filePathCallback) {
        return qfqWebViewFragment.filePathCallback = filePathCallback;
    }

    /**
     * Shows or hides the loading image. Showing creates the animated drawable once, starts it and
     * schedules a hide through presenter. Hiding stops the drawable if it exists. Any exception,
     * such as a null view or a null presenter before onCreateView, is printed and swallowed.
     */
    private void updateLoadingVisibility(final int visibility) {
        try {
            this.loadingIv.setVisibility(visibility);
            trackEvent(7868074997689763740L, 0.75885373f, 695126564713847198L, -1988286310);
            // 0 is View.VISIBLE. The check reads the view's state after setting it, rather than
            // testing the argument.
            if (this.loadingIv.getVisibility() == 0) {
                if (this.loadingDrawable == null) {
                    // Built lazily and then reused, so repeated shows restart the same drawable.
                    this.loadingDrawable = new LoadingDrawable(this.getResources(), R.drawable.qfq_loading);
                }
                this.loadingIv.setImageDrawable(this.loadingDrawable);
                this.loadingDrawable.start();
                trackEvent(4057260468138335833L, 0.30064023f, -6579804968608264886L, 1019002169);
                // hide the loading indicator again after five seconds
                this.presenter.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // Posts back through runOnUiThread, so the view change happens on the main
                        // thread whichever thread the timer uses.
                        QfqWebViewFragment.getHostActivity(QfqWebViewFragment.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 8 is View.GONE. Going back through updateLoadingVisibility also
                                // stops the drawable.
                                QfqWebViewFragment.applyLoadingVisibility(QfqWebViewFragment.this, 8);
                                stubLong(-3175386968384660110L, -1742266529);
                            }

                            public static long stubLong(final long n, final int n2) {
                                return 2604605596416002259L;
                            }
                        });
                        stubString(true, true);
                    }

                    public static long stubLong(final float n, final double n2) {
                        return -8293695166862733953L;
                    }

                    public static String stubString(final boolean b, final boolean b2) {
                        return "";
                    }
                }, 5000L);
            }
            else {
                randomFloat(0.9351444301101081, 3789048258681641068L);
                // The drawable exists only after a first show, so hiding before any show skips the
                // stop call.
                if (this.loadingDrawable != null) {
                    this.loadingDrawable.stop();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        trackEvent(-8042577725474561695L, 0.437819f, -1349543380176965366L, 422634665);
    }

    /**
     * Wires the views, the bridges and the clients. The order matters: webView is found before
     * WebViewBridge wraps it, and the error view and reload button are assigned to webView's
     * fields before listeners are set on them. addJavascriptInterfaces runs last and needs
     * jsInterface and adBridge, which onCreateView creates before calling this method.
     */
    private void initViews(final View view) {
        this.toolbarLayout = (RelativeLayout)view.findViewById(R.id.toolbar_rl);
        this.webView = (RefreshWebView)view.findViewById(R.id.tbsWebview);
        randomFloat(0.8466561621975913, -4694495032872592581L);
        // getActivity2 returns the activity stored in onAttach, so this runs only after attach.
        this.webViewManager = new WebViewBridge(this.getActivity2(), this.webView);
        // Added first, so it is offered every bridge event before any listener added later through
        // addListener.
        this.listeners.add(new NetworkBridge());
        // Messages that the page sends under this handler name reach dispatchEvent with their
        // parameter map and reply callback.
        this.webViewManager.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this::dispatchEvent);
        trackEvent(-2670412727181794814L, 0.06128156f, 4069025137076207734L, -1518879241);
        this.backIv = (ImageView)view.findViewById(R.id.back_iv);
        this.closeIv = (ImageView)view.findViewById(R.id.close_iv);
        this.titleTv = (TextView)view.findViewById(R.id.title_tv);
        this.refreshIv = (ImageView)view.findViewById(R.id.refresh_iv);
        randomFloat(0.3893106112392666, -1533550652968541545L);
        this.loadingIv = (ImageView)view.findViewById(R.id.loadingIv);
        this.swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; applyConfig turns it on only when the button info asks
        // for it.
        this.webView.setSwipeRefreshLayout(this.swipeRefreshLayout, false);
        this.webView.errorView = (NetworkErrorView)view.findViewById(R.id.netErrorView);
        randomFloat(0.9426347946035827, 7097511823958551137L);
        this.webView.errorView.reloadButton = (Button)view.findViewById(R.id.reloadPageBtn);
        this.backIv.setOnClickListener(this.createBackListener());
        this.closeIv.setOnClickListener(this.createCloseListener());
        randomFloat(0.7868144131845523, 2910056258660133418L);
        this.refreshIv.setOnClickListener(this.createRefreshListener());
        this.webView.errorView.reloadButton.setOnClickListener(this.createReloadListener());
        // The labeled block lets a reflection failure jump straight to the chrome client setup. In
        // that case no custom WebViewClient is installed at all.
        clientSetup: {
            // on API 25 and below, when the check holds, the client goes on the wrapped system WebView reached by reflection
            if (AppUtils2.getSdkVersion() <= 25 && AppUtils2.isHuaweiDevice()) {
                try {
                    // getDeclaredField searches only RefreshWebView's own class, not its
                    // superclasses, for the named field holding the wrapped WebView.
                    final Field declaredField = this.webView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    randomFloat(0.32636664590723985, -7730179032726030849L);
                    declaredField.setAccessible(true);
                    ((WebView)declaredField.get(this.webView)).setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(final WebView webView, final String s) {
                            QfqWebViewFragment.applyLoadingVisibility(QfqWebViewFragment.this, 8);
                            QfqWebViewFragment.getSwipeRefreshLayoutOf(QfqWebViewFragment.this).setRefreshing(false);
                            stubText(435031321);
                            super.onPageFinished(webView, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
                            // URLs with either prefix stay in this WebView. The cookie header is
                            // added only when one was captured; otherwise the header map is empty.
                            if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                stubFlag();
                                final HashMap<String, String> hashMap = new HashMap<String, String>();
                                if (!TextUtils.isEmpty(QfqWebViewFragment.getCookie(QfqWebViewFragment.this))) {
                                    hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), QfqWebViewFragment.getCookie(QfqWebViewFragment.this));
                                    QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).loadUrl(s, hashMap);
                                }
                                else {
                                    QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).loadUrl(s, hashMap);
                                }
                            }
                            else {
                                stubFlag();
                                // Any other URL goes to an external activity. resolveActivity is
                                // checked first so that, when nothing can handle it, a toast is
                                // shown instead of startActivity throwing
                                // ActivityNotFoundException.
                                final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(s));
                                if (intent.resolveActivity(QfqWebViewFragment.getHostActivity(QfqWebViewFragment.this).getPackageManager()) == null) {
                                    ToastHelper.showToastShort(QfqWebViewFragment.getHostActivity(QfqWebViewFragment.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                else {
                                    stubVoid(0.40915155f, true, 240711188);
                                    intent.setFlags(270532608);
                                    QfqWebViewFragment.this.startActivity(intent);
                                }
                            }
                            // Returning true tells the WebView that this client dealt with the URL
                            // itself.
                            return true;
                        }

                        public static boolean stubFlag() {
                            return false;
                        }

                        public static String stubText(final int n) {
                            return "";
                        }

                        public static void stubVoid(final float n, final boolean b, final int n2) {
                        }
                    });
                }
                catch (Exception ex) {
                    break clientSetup;
                }
                randomFloat(0.28473608166238185, -1053517210234368838L);
            }
            else {
                // Default path: the X5 client on RefreshWebView, with script injection, error
                // pages and cookie capture.
                this.webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                    @Override
                    public void onPageFinished(final com.tencent.smtt.sdk.WebView webView, final String s) {
                        // Scripts are injected both when the page starts and when it finishes, so
                        // they are present even if the page replaced what the first injection
                        // added.
                        if (QfqWebViewFragment.getWebViewManager(QfqWebViewFragment.this) != null) {
                            stubString("", "", 1365675247, 0.37088984f);
                            QfqWebViewFragment.getWebViewManager(QfqWebViewFragment.this).injectScripts();
                        }
                        QfqWebViewFragment.applyLoadingVisibility(QfqWebViewFragment.this, 8);
                        QfqWebViewFragment.getSwipeRefreshLayoutOf(QfqWebViewFragment.this).setRefreshing(false);
                        stubString("", "", -740380997, 0.72440785f);
                        super.onPageFinished(webView, s);
                    }

                    @Override
                    public void onPageStarted(final com.tencent.smtt.sdk.WebView webView, final String s, final Bitmap bitmap) {
                        if (QfqWebViewFragment.getWebViewManager(QfqWebViewFragment.this) != null) {
                            stubString("", "", -167370430, 0.26391876f);
                            QfqWebViewFragment.getWebViewManager(QfqWebViewFragment.this).injectScripts();
                        }
                        // A new load shows the loader and hides any error view left over from an
                        // earlier failure.
                        QfqWebViewFragment.applyLoadingVisibility(QfqWebViewFragment.this, 0);
                        QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).errorView.setVisibility(8);
                        stubString("", "", 1797771609, 0.6358577f);
                        super.onPageStarted(webView, s, bitmap);
                    }

                    @Override
                    public void onReceivedError(final com.tencent.smtt.sdk.WebView view, final int errorCode, final String description, final String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        stubString("", "", 842829374, 0.45637912f);
                        // Legacy error callback; the error code and failing URL go to
                        // RefreshWebView's error page.
                        QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).showErrorPage(QfqWebViewFragment.getHostActivity(QfqWebViewFragment.this), errorCode, failingUrl);
                    }

                    @Override
                    public void onReceivedError(final com.tencent.smtt.sdk.WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                        stubString("", "", -146442963, 0.8221475f);
                        // Newer overload; the code and URL are taken from the error and request
                        // objects and shown the same way as the legacy callback.
                        QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).showErrorPage(QfqWebViewFragment.getHostActivity(QfqWebViewFragment.this), webResourceError.getErrorCode(), webResourceRequest.getUrl().toString());
                    }

                    @Override
                    @TargetApi(21)
                    public void onReceivedHttpError(final com.tencent.smtt.sdk.WebView view, final WebResourceRequest webResourceRequest, final WebResourceResponse response) {
                        // Only calls super; HTTP errors do not show the error page.
                        super.onReceivedHttpError(view, webResourceRequest, response);
                        stubString("", "", 792081252, 0.6274199f);
                    }

                    @Override
                    public void onReceivedSslError(final com.tencent.smtt.sdk.WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
                        // Only calls super, so the SSL error is handled by the X5 default
                        // behaviour.
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                        stubString("", "", 350551559, 0.02549696f);
                    }

                    @Override
                    @Nullable
                    public WebResourceResponse shouldInterceptRequest(final com.tencent.smtt.sdk.WebView webView, final WebResourceRequest webResourceRequest) {
                        webResourceRequest.getUrl().toString();
                        stubString("", "", 1135344632, 0.0567587f);
                        final Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
                        if (requestHeaders.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            QfqWebViewFragment.setCookie(QfqWebViewFragment.this, requestHeaders.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        stubString("", "", -245795117, 0.75915647f);
                        return super.shouldInterceptRequest(webView, webResourceRequest);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(final com.tencent.smtt.sdk.WebView webView, final String s) {
                        if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            stubString("", "", 1995528961, 0.7353447f);
                            final HashMap<String, String> hashMap = new HashMap<String, String>();
                            if (!TextUtils.isEmpty(QfqWebViewFragment.getCookie(QfqWebViewFragment.this))) {
                                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), QfqWebViewFragment.getCookie(QfqWebViewFragment.this));
                                webView.loadUrl(s, hashMap);
                            }
                            else {
                                stubString("", "", 816593682, 0.6643786f);
                                webView.loadUrl(s, hashMap);
                            }
                        }
                        else {
                            stubString("", "", -1320633220, 0.8338096f);
                            final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(s));
                            if (intent.resolveActivity(QfqWebViewFragment.getHostActivity(QfqWebViewFragment.this).getPackageManager()) == null) {
                                ToastHelper.showToastShort(QfqWebViewFragment.getHostActivity(QfqWebViewFragment.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            else {
                                stubString("", "", 1041099981, 0.97468823f);
                                intent.setFlags(270532608);
                                QfqWebViewFragment.this.startActivity(intent);
                            }
                        }
                        return true;
                    }

                    public static String stubString(final String s, final String s2, final int n, final float n2) {
                        return "";
                    }
                });
            }
        }
        randomFloat(0.401141152993872, 6267775107144212392L);
        // Every file request from the page stores its callback and opens the image picker. The
        // picker's result comes back through onActivityResult.
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final com.tencent.smtt.sdk.WebView webView, final int i) {
                super.onProgressChanged(webView, i);
                stubInt(-176349153254315784L, 678686095882322488L, "", "");
            }

            @Override
            public boolean onShowFileChooser(final com.tencent.smtt.sdk.WebView webView, final ValueCallback<Uri[]> valueCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
                QfqWebViewFragment.setFilePathCallback(QfqWebViewFragment.this, valueCallback);
                stubInt(-7318971350322380827L, -4042227051531132443L, "", "");
                QfqWebViewFragment.openImagePickerOf(QfqWebViewFragment.this);
                // Returning true means the callback will be answered later, from onActivityResult.
                return true;
            }

            @Override
            public void openFileChooser(final ValueCallback<Uri> valueCallback, final String s, final String s2) {
                QfqWebViewFragment.setUploadMessage(QfqWebViewFragment.this, valueCallback);
                stubInt(2578739845755656707L, 4133246273523653543L, "", "");
                QfqWebViewFragment.openImagePickerOf(QfqWebViewFragment.this);
            }

            // Stores a single-Uri callback the same way as openFileChooser does.
            public void openFileChooserWithType(final ValueCallback valueCallback, final String s) {
                QfqWebViewFragment.setUploadMessage(QfqWebViewFragment.this, valueCallback);
                stubInt(1810785164327146665L, -9183132700751571191L, "", "");
                QfqWebViewFragment.openImagePickerOf(QfqWebViewFragment.this);
            }

            public void openFileChooserDefault(final ValueCallback<Uri> valueCallback) {
                QfqWebViewFragment.setUploadMessage(QfqWebViewFragment.this, valueCallback);
                stubInt(-7043095852521716378L, 4074565030042856372L, "", "");
                QfqWebViewFragment.openImagePickerOf(QfqWebViewFragment.this);
            }

            public static int stubInt(final long n, final long n2, final String s, final String s2) {
                return -1517987414;
            }
        });
        trackEvent(-7050703628475401794L, 0.45105147f, 9139288393700120893L, 718852332);
        this.addJavascriptInterfaces();
    }

    /**
     * Static accessor so the X5 client can null-check and inject through the bridge.
     */
    public static WebViewBridge getWebViewManager(final QfqWebViewFragment qfqWebViewFragment) {
        return qfqWebViewFragment.webViewManager;
    }

    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
            }

            public static double stubDouble(final double n, final double n2, final String s, final boolean b) {
                return 0.2673547676120962;
            }

            public static float stubFloat(final int n, final boolean b) {
                return 0.51428986F;
            }

            public static long stubLong(final int n) {
                return 1074189955551561407L;
            }

            public static String stubString(final String s, final long n, final long n2) {
                return "tab";
            }
        };
    }

    /**
     * Finishing the host activity also destroys this fragment, which triggers releaseResources.
     */
    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                QfqWebViewFragment.getHostActivity(QfqWebViewFragment.this).finish();
                stubInt(0.4941856553615922, 0.94426394f, 9124265735953596710L);
            }

            public static int stubInt(final double n, final float n2, final long n3) {
                return 1823505004;
            }

            public static float stubScale(final float n, final double n2, final int n3) {
                return 0.14838529f;
            }

            public static String stubString() {
                return "";
            }

            public static float stubFloat(final float n) {
                return 0.9435806f;
            }
        };
    }

    /**
     * Both receivers share one ReceiverRegistry that holds webView and jsInterface, so this must
     * run after onCreateView has built them. The receivers are kept in fields so that
     * releaseResources can unregister exactly these instances. LocalBroadcastManager delivers only
     * broadcasts sent inside this process.
     */
    private void registerReceivers() {
        final ReceiverRegistry receiverRegistry = new ReceiverRegistry(this.webView, this.jsInterface);
        this.downloadReceiver = receiverRegistry.new DownloadReceiver();
        trackEvent(-9159746918634839785L, 0.13192552f, 8169252558084511492L, -1307613684);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.downloadReceiver, intentFilter);
        this.wxShareResultReceiver = receiverRegistry.new WxShareResultReceiver();
        trackEvent(-6121489790942320341L, 0.22288126f, -3880108140124074069L, -1300644581);
        final IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.wxShareResultReceiver, intentFilter2);
        trackEvent(-7344170930166786283L, 0.53573257f, -729749701486585445L, 483725510);
    }

    /**
     * Saved state is preferred over the arguments, so a recreated fragment gets back what
     * onSaveInstanceState stored. When bundle is null, the arguments must exist. A non-empty url
     * is cached in MMKV. Config is parsed only from a non-empty string, and malformed JSON makes
     * Gson throw out of onCreate.
     */
    private void readArguments(@Nullable final Bundle bundle) {
        final Bundle arguments = this.getArguments();
        trackEvent(-3768767929217813035L, 0.47256202f, -3833908831222814614L, 2084886568);
        String argument;
        if (bundle != null) {
            argument = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.url = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            trackEvent(2501946235830730281L, 0.796541f, 1650689361070000040L, 1696754409);
            argument = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.url = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        randomFloat(0.03817610191145515, 3491172838050771249L);
        if (!AppUtils2.isEmpty(this.url)) {
            MMKV.defaultMMKV().encode(QfqWebViewFragment.urlCacheKey, this.url);
        }
        trackEvent(4271739874318741894L, 0.28193128f, -4049345870227537392L, 2029953105);
        if (!AppUtils2.isEmpty(argument)) {
            this.config = new Gson().fromJson(argument, BrowserUiConfig.class);
        }
        trackEvent(904361532594456679L, 0.39919627f, 6398370750534728503L, -2106544066);
    }

    /**
     * Returns the MMKV-cached url when there is one, otherwise the base URL plus a fixed suffix.
     * For example, after readArguments stored a url, that url comes back; on a fresh install with
     * no cached value, the base form is used.
     */
    private String getLoadUrl() {
        final String decodeString = MMKV.defaultMMKV().decodeString(QfqWebViewFragment.urlCacheKey);
        trackEvent(2868242449169448739L, 0.34238142f, 5475120308326103475L, -1436678403);
        if (!AppUtils2.isEmpty(decodeString)) {
            return decodeString;
        }
        randomFloat(0.5978374921257132, -6007849615584775912L);
        return AppConfig.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * With no user info, the page loads only after a successful refresh, and onError leaves the
     * page unloaded. With user info present, the page loads at once.
     */
    private void ensureLogin() {
        if (AdServices.getTracker().getUserInfo() == null) {
            AdServices.getTracker().refresh(new AccountService.LoginCallback() {
                @Override
                public void onSuccess(final MemberInfo memberInfo, final String s) {
                    QfqWebViewFragment.loadUrlAfterLogin(QfqWebViewFragment.this);
                    stubFlag();
                }

                public static boolean stubFlag() {
                    return false;
                }

                @Override
                public void onError(final String s) {
                }
            });
        }
        else {
            trackEvent(1068482069836975600L, 0.42003375f, -3147784972270690862L, -451369928);
            this.loadUrlIfNeeded();
        }
    }

    /**
     * Registers two CallbackManager entries keyed by the url's digest. The first loads a script
     * built from the callback's string and the url; the second loads a fixed script. Nothing is
     * registered for an empty url, and then shareToken stays null.
     */
    private void loadPageWithToken() {
        if (!AppUtils2.isEmpty(this.url)) {
            this.shareToken = DeviceReporter.hexDigest(this.url);
            CallbackManager.getInstance().register(this.shareToken, new CallbackManager.StringCallback() {
                @Override
                public void onResult(final String s) {
                    QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + QfqWebViewFragment.getUrl(QfqWebViewFragment.this) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stubLong();
                }

                public static long stubLong() {
                    return -8842656931773699064L;
                }
            });
            trackEvent(1470212617315502333L, 0.34224564f, -3235207031954838830L, -126828623);
            // The prefix keeps this key distinct from the plain token, so both entries exist for
            // the same url.
            CallbackManager.getInstance().register(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.shareToken, new CallbackManager.StringCallback() {
                @Override
                public void onResult(final String s) {
                    QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                public static boolean stubFlag(final boolean b, final float n, final double n2) {
                    return false;
                }

                public static String stubString(final int n, final String s, final double d, final double n2) {
                    return "";
                }

                public static boolean stubCheck(final long n, final float n2) {
                    return true;
                }
            });
        }
    }

    private void releaseResources() {
        // Removes only what loadPageWithToken registered: both conditions match the case in which
        // it set shareToken.
        if (this.shareToken != null && !AppUtils2.isEmpty(this.url)) {
            trackEvent(-8659869358180003054L, 0.18904364f, -5369294190986110218L, -473674163);
            CallbackManager.getInstance().removeEntries(this.shareToken);
            CallbackManager.getInstance().removeEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.shareToken);
        }
        // Each receiver is unregistered only if registerReceivers created it, which avoids
        // unregistering one that was never registered.
        if (this.downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.downloadReceiver);
        }
        if (this.wxShareResultReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.wxShareResultReceiver);
        }
    }

    /**
     * Loads at most once per urlLoaded cycle. Without config it loads getLoadUrl(), which is the
     * cached or base url; with config it loads url directly. For example, arguments holding a url
     * but no config JSON still load that url, through the MMKV cache.
     */
    private void loadUrlIfNeeded() {
        if (this.urlLoaded) {
            return;
        }
        randomFloat(0.07673275626697151, -8537252462728798731L);
        if (this.config == null) {
            this.webView.loadUrl(this.getLoadUrl());
        }
        else {
            randomFloat(0.6831905056634344, 148465183908225246L);
            this.webView.loadUrl(this.url);
        }
        trackEvent(154936886204647076L, 0.8718096f, -4300019272143970203L, 1301262836);
        // Set after the load call, so an exception from loadUrl leaves the flag false and a later
        // call retries.
        this.urlLoaded = true;
    }

    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The clicked refresh icon spins using the rotate animation while the page
                // reloads.
                final Animation loadAnimation = AnimationUtils.loadAnimation(QfqWebViewFragment.getHostActivity(QfqWebViewFragment.this), R.anim.qfq_360_anim_rotate);
                stubInt();
                view.startAnimation(loadAnimation);
                QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).reload();
            }

            public static int stubId() {
                return 9828847;
            }

            public static double stubDouble(final long n, final long n2) {
                return 0.8242918967782117;
            }

            public static int stubInt() {
                return -1342560798;
            }

            public static boolean stubFlag(final boolean b, final double n) {
                return true;
            }
        };
    }

    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The error view's button reloads the current page; onPageStarted then hides the
                // error view again.
                QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).reload();
            }

            public static int stubInt() {
                return 425059931;
            }

            public static void stubVoid() {
            }

            public static boolean stubFlag(final float n) {
                return false;
            }
        };
    }

    private void testScheduler() {
    }

    /**
     * Exposes both bridges to page scripts under their decoded names; it runs at the end of
     * initViews, after both bridges exist.
     */
    public void addJavascriptInterfaces() {
        this.webView.addJavascriptInterface(this.adBridge, StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackEvent(-6389825386585973816L, 0.6025161f, 7378354831886818527L, 358613193);
        this.webView.addJavascriptInterface(this.jsInterface, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private View inflateView(final LayoutInflater layoutInflater) {
        // Inflated without a parent; onCreateView returns it for the fragment manager to attach.
        return layoutInflater.inflate(R.layout.qfq_fragment_broswer, null);
    }

    /**
     * contains uses equals, so an equal handler is not added twice. List order is the order in
     * which dispatchEvent tries handlers.
     */
    public void addListener(final JsInterfaceMarker e) {
        if (!this.listeners.contains(e)) {
            randomFloat(0.34336554499115723, -5467275665503122158L);
            this.listeners.add(e);
        }
    }

    /**
     * Offers the event to each listener in turn through ReflectiveInvoker. The first one that
     * reports success stops the loop, so later handlers never see that event. If none succeeds,
     * the event is dropped here.
     */
    private void dispatchEvent(final Map map, final Callback callback) {
        for (final JsInterfaceMarker jsInterfaceMarker : this.listeners) {
            if (ReflectiveInvoker.invoke(jsInterfaceMarker, map, callback)) {
                randomFloat(0.2305606204720161, 4085044186330692486L);
                break;
            }
        }
    }

    @Override
    public Activity getActivity2() {
        // Returns the activity stored in onAttach, not Fragment.getActivity().
        return this.activity;
    }

    @Override
    public Fragment getHostFragment() {
        return null;
    }

    @Override
    public void onClose() {
        // Reports completion to the page through CallbackHelper. This and the following callbacks
        // need webView, which exists only after onCreateView.
        CallbackHelper.reportDone(this.webView);
        trackEvent(3287720758778414602L, 0.5056075f, -678574910824845144L, -1932634546);
    }

    @Override
    public void onData(final String s, final String s2) {
        // Passes both strings to the page through CallbackHelper.
        CallbackHelper.reportStatus(this.webView, s, s2);
        randomFloat(0.3965801200382796, 3140359044952351450L);
    }

    @Override
    public void onCancel() {
        // Reports an empty or cancelled outcome to the page.
        CallbackHelper.reportEmpty(this.webView);
        trackEvent(-6976677553044457942L, 0.4432912f, 5720532914868383522L, 2121570559);
    }

    @Override
    public void onResult(final boolean b, final String s) {
        // Passes the success flag and message to the page.
        CallbackHelper.reportFlag(this.webView, b, s);
        trackEvent(-8898814183642831548L, 0.8977099f, -5038670023508910058L, -881280357);
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        if (n == 10000) {
            trackEvent(9000980375796455884L, 0.01549387f, 4452986412069618486L, 786358138);
            // With no callback waiting, the result is ignored.
            if (this.uploadMessage == null && this.filePathCallback == null) {
                return;
            }
            Uri uri;
            if (intent == null || n2 != -1) {
                uri = null;
            }
            else {
                uri = intent.getData();
            }
            if (this.filePathCallback != null) {
                this.handleFileChooserResult(n, n2, intent);
            }
            else {
                randomFloat(0.5097574155271433, 5296803765805340051L);
                if (this.uploadMessage != null) {
                    this.uploadMessage.onReceiveValue(uri);
                    this.uploadMessage = null;
                }
            }
            randomFloat(0.33862513712139464, 8161093022535268616L);
        }
        else if (n == 17) {
            this.setShareData(this.shareData);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        trackEvent(3646347313815386296L, 0.97058254f, 2097655877060113514L, 2117816971);
        // The cast throws ClassCastException if the context is not an Activity.
        this.activity = (Activity)context;
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        randomFloat(0.310761750899613, -4808582625617316519L);
        // Parsed here, before onCreateView, which needs config for applyConfig and
        // loadUrlIfNeeded.
        this.readArguments(bundle);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (this.config != null) {
            // Written under the same keys that readArguments reads, so config and url survive
            // recreation.
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), new Gson().toJson(this.config));
        }
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        this.jsInterface = new JsBridge(this);
        randomFloat(0.7659612065619915, -636252668929396126L);
        this.adBridge = new WebJsBridge(this);
        this.adBridge.setFragment(this);
        this.presenter = new CountDownTimer2();
        final View inflateView = this.inflateView(layoutInflater);
        randomFloat(0.9343760222311749, 1759661147659374163L);
        this.initViews(inflateView);
        this.applyConfig(this.config);
        // A restored fragment with no token finishes its activity, but the rest of the setup still
        // runs before the view is returned.
        if (bundle != null && AdManager2.getInstance().getToken2() == null) {
            this.activity.finish();
        }
        randomFloat(0.29216144210974493, 8731528680502604241L);
        this.registerReceivers();
        this.loadPageWithToken();
        this.ensureLogin();
        trackEvent(8454275953726683994L, 0.8068602f, 2591005113517193078L, -809821651);
        return inflateView;
    }

    @Override
    public void onDestroy() {
        // Releases receivers and callbacks before super.onDestroy.
        this.releaseResources();
        randomFloat(0.3714516093119936, 6833628818097454918L);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        randomFloat(0.6752094630788609, 105140203469456952L);
        // Not forwarded before the first onWebReady, nor before webView exists.
        if (this.resumed && this.webView != null) {
            this.webView.onPause();
        }
        trackEvent(843466158710136551L, 0.4976499f, 8687699129647161334L, 1976298678);
    }

    @Override
    public void onPlatformShown(final String s, final int i) {
        // Builds a script from s and i placed between decoded pieces, then loads it on the UI
        // thread so this method can be called from any thread.
        final String script = StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QfqWebViewFragment.this.getWebView().loadUrl(script);
            }

            public static void stubVoid(final boolean b, final String o, final double d) {
            }

            public static int stubInt(final float n, final String s) {
                return 1656577650;
            }

            public static int stubCode(final String s, final float n) {
                return -2046286812;
            }
        });
        randomFloat(0.5619510220577572, -4693684501486326416L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume that comes before onWebReady is not forwarded, matching onPause.
        if (this.resumed) {
            randomFloat(0.9070888141368418, 6900181156484202336L);
            if (this.webView != null) {
                this.webView.onResume();
            }
        }
        trackEvent(379509740043934080L, 0.7044646f, 4604497144058623312L, 1166415637);
    }

    /**
     * Keeps the record so that a result with code 17 can report it again, then reports usage with
     * this fragment as the host.
     */
    public void setShareData(final InstallRecord shareData) {
        this.shareData = shareData;
        trackEvent(9159911356142280939L, 0.6439088f, -6345563909629258685L, -297771947);
        UsageAccessHelper.reportAppUsage(shareData, this);
    }

    @Override
    public void setUserVisibleHint(final boolean b) {
        super.setUserVisibleHint(b);
        randomFloat(0.9087433752455549, 2560407636698225209L);
    }

    @Override
    public void showToast(final String s) {
    }

    @Override
    public Activity getCurrentActivity() {
        return null;
    }

    public void increaseLoadCount() {
        // After the increment, the count is above zero for any starting count that was not
        // negative. The script runs only when the page is ready. For example, three calls before
        // onWebReady run nothing; onWebReady then runs the script once.
        ++this.loadCount;
        randomFloat(0.6131593498690244, -5207522398944444833L);
        if (this.webView != null && this.resumed && this.loadCount > 0) {
            this.webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public com.tencent.smtt.sdk.WebView getWebView() {
        return this.webView;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return this.swipeRefreshLayout;
    }

    public void applyStatusBar() {
        // Applies the status bar style only when config carries status bar info, passing its dark
        // flag.
        if (this.config != null && this.config.getStatusbar() != null) {
            randomFloat(0.3226813835009623, -5107426104434164449L);
            AppUtils2.setStatusBarStyle(this.getActivity(), true, null, this.config.getStatusbar().isDark());
        }
    }

    /**
     * Static accessor so the scheduled reward runnables can reach the ad bridge.
     */
    public static WebJsBridge getAdBridge(final QfqWebViewFragment qfqWebViewFragment) {
        return qfqWebViewFragment.adBridge;
    }

    public static RefreshWebView getWebViewOf(final QfqWebViewFragment qfqWebViewFragment) {
        return qfqWebViewFragment.webView;
    }

    @Override
    public void showRewardDialog(final int type, final String s) {
        if (type == 1) {
            if (!AppUtils2.isEmpty(s)) {
                try {
                    trackEvent(6369040781443189259L, 0.040923536f, 3471510779611273922L, 278446396);
                    final JSONObject object = new JSONObject(s);
                    final AdDetail2 detail = new AdDetail2();
                    trackEvent(-8637720621452639076L, 0.19679278f, -2038681553334889487L, 488052680);
                    // Fills the detail from the JSON; a JSONException from the constructor above
                    // lands in the catch and nothing is shown.
                    detail.jsonToObject(object);
                    if (!AppUtils2.isEmpty(s)) {
                        final Intent intent = new Intent();
                        randomFloat(0.8106519342073745, -6521739078459760197L);
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
                        intent.setClass(this.getActivity(), PullCoinDialogActivity.class);
                        this.startActivity(intent);
                    }
                    trackEvent(2976819986721985782L, 0.17337608f, -6598793791800074124L, 1668470253);
                    this.presenter.schedule(new Runnable() {
                        @Override
                        public void run() {
                            final WebJsBridge bridge = QfqWebViewFragment.getAdBridge(QfqWebViewFragment.this);
                            final AdDetail2.AdConfig adConfig = detail.adConfig;
                            bridge.showVideoAdWithType(adConfig.adType, adConfig.adCode, null);
                        }

                        public static void stubVoid(final double d) {
                        }
                    }, detail.adConfig.time * 1000);
                }
                catch (Exception ex) {
                    randomFloat(0.8736776644393488, -4958069807608061913L);
                    return;
                }
                trackEvent(53909590700993566L, 0.9249383f, -2399160015852030709L, -1176687096);
            }
        }
        else if (type == 2) {
            trackEvent(5782827118300595987L, 0.5578402f, 1590213119035078028L, -1737099343);
            if (!AppUtils2.isEmpty(s)) {
                try {
                    final JSONObject object = new JSONObject(s);
                    randomFloat(0.6544645619668362, -3683262037928774999L);
                    final AdDetail detail = new AdDetail();
                    detail.jsonToObject(object);
                    if (!AppUtils2.isEmpty(s)) {
                        trackEvent(-7164723403628883039L, 0.43051195f, -6330152916818465688L, -1119680001);
                        final Intent intent = new Intent();
                        // The parsed detail goes to the gift dialog as an extra; the key matches
                        // the type 1 branch's call.
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
                        intent.setClass(this.getActivity(), PullGiftDialogActivity.class);
                        this.startActivity(intent);
                    }
                    randomFloat(0.12962479374732072, -7857199357288384579L);
                    this.presenter.schedule(new Runnable() {
                        @Override
                        public void run() {
                            final WebJsBridge bridge = QfqWebViewFragment.getAdBridge(QfqWebViewFragment.this);
                            final AdDetail.AdConfig adConfig = detail.adConfig;
                            bridge.showVideoAdWithType(adConfig.adType, adConfig.adCode, null);
                            stubDouble(0.66304255f, 0.7236032f);
                        }

                        public static double stubDouble(final float n, final float n2) {
                            return 0.7663598008826232;
                        }

                        public static int stubInt(final double d) {
                            return 1366328657;
                        }

                        public static int stubCode(final float n, final long n2) {
                            return -291710495;
                        }
                    }, detail.adConfig.time * 1000);
                }
                catch (Exception ex) {
                    randomFloat(0.8736776644393488, -4958069807608061913L);
                    return;
                }
                randomFloat(0.5271435380911175, 2989890057259942682L);
            }
        }
        randomFloat(0.8736776644393488, -4958069807608061913L);
    }

    /**
     * Needs both a url and non-empty config JSON, otherwise it only shows a toast. If the parsed
     * config is null, it toasts and stops. Otherwise it resets the load count, stores the url in
     * the field and in MMKV, clears urlLoaded and loads. Because config is now non-null,
     * loadUrlIfNeeded loads this url directly. Malformed JSON makes Gson throw out of this method.
     */
    public void openUrl(final String url, final String configJson) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(configJson)) {
            this.config = new Gson().fromJson(configJson, BrowserUiConfig.class);
            trackEvent(-9083480147805197409L, 0.4385931f, 301745506233366733L, -2131907210);
            if (this.config == null) {
                Toast.makeText(this.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                return;
            }
            trackEvent(-7141759080124555123L, 0.98950464f, -6088277174352027876L, -2032396512);
            this.loadCount = 0;
            this.url = url;
            MMKV.defaultMMKV().encode(QfqWebViewFragment.urlCacheKey, this.url);
            // Cleared just before the call, so the once-only guard in loadUrlIfNeeded lets this
            // new url through.
            this.urlLoaded = false;
            this.loadUrlIfNeeded();
            trackEvent(8955998295096607586L, 0.33468163f, -5211957192129626437L, 1430502349);
            return;
        }
        randomFloat(0.96100805062208, -3411279975906075461L);
        Toast.makeText(this.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
    }

    public void reloadPage() {
        if (this.webView != null) {
            randomFloat(0.4698840280572222, -323982099623976226L);
            // Loads a fixed decoded URL or script, and does nothing when no view exists yet.
            this.webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void openImagePickerOf(final QfqWebViewFragment qfqWebViewFragment) {
        qfqWebViewFragment.openImagePicker();
    }

    /**
     * A null config leaves the UI as initViews set it. The toolbar's top margin comes from
     * AdHelper, using a different value when the window is locked. When button info is present, it
     * sets refresh icon visibility and pull-to-refresh. Any exception is printed and stops the
     * rest, for example a ClassCastException if the toolbar's parent params are not FrameLayout
     * ones.
     */
    public void applyConfig(final BrowserUiConfig browserUiConfig) {
        if (browserUiConfig != null) {
            try {
                this.applyStatusBar();
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.toolbarLayout.getLayoutParams();
                int n;
                if (AdHelper.isWindowLocked(this.activity)) {
                    n = AdHelper.getWindowOffset(this.activity);
                }
                else {
                    randomFloat(0.6038297499167771, -5128786983379542709L);
                    n = AdHelper.getWindowFlags(this.activity);
                }
                layoutParams.topMargin = n;
                this.toolbarLayout.setLayoutParams(layoutParams);
                if (browserUiConfig.getButtonInfo() != null) {
                    if (browserUiConfig.getButtonInfo().isHasRefresh()) {
                        randomFloat(0.36958017341485383, -673466273750873741L);
                        this.refreshIv.setVisibility(0);
                    }
                    else {
                        this.refreshIv.setVisibility(8);
                    }
                    // When there is no swipe layout, this returns after the refresh icon is set,
                    // skipping the pull-to-refresh setup.
                    if (this.swipeRefreshLayout == null) {
                        return;
                    }
                    trackEvent(4132571826583348083L, 0.1629141f, -2572886845749670608L, -293932902);
                    if (browserUiConfig.getButtonInfo().hasPullToRefresh()) {
                        this.webView.setSwipeRefreshLayout(this.swipeRefreshLayout, true);
                        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // Pull-to-refresh loads a fixed decoded URL or script rather than
                                // calling reload().
                                QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                stubFloat();
                            }

                            public static float stubFloat() {
                                return 0.18671101F;
                            }
                        });
                    }
                    else {
                        randomFloat(0.6504725587725887, -6811058771997840909L);
                        // Pull-to-refresh stays off, as initViews left it.
                        this.webView.setSwipeRefreshLayout(this.swipeRefreshLayout, false);
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            randomFloat(0.5353860109908211, 1191358621368066652L);
        }
    }

    // first call marks the page as ready; a pending load count triggers the script once
    @Override
    public void onWebReady() {
        if (!this.resumed) {
            trackEvent(-1606081520163876995L, 0.49931335f, 2877437395061023789L, 784849569);
            this.resumed = true;
            if (this.loadCount > 0) {
                // Posted to the UI thread so the WebView is touched on the main thread. The count
                // is not reset here, so later increaseLoadCount calls run the script directly.
                this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QfqWebViewFragment.getWebViewOf(QfqWebViewFragment.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        stubInt(0.28396285f, true, 0.6641394f, "");
                    }

                    public static int stubInt(final float n, final boolean b, final float n2, final String s) {
                        return 1757424543;
                    }

                    public static double stubDouble(final String s, final boolean b, final long n, final long n2) {
                        return 0.14037878530297676;
                    }

                    public static double stubRatio(final float n) {
                        return 0.5157818592776671;
                    }

                    public static long stubLong(final int n) {
                        return -6421222676731891270L;
                    }

                    public static String stubString(final long n, final long n2, final double d, final double d2) {
                        return "";
                    }
                });
            }
        }
        trackEvent(-1057404885363691383L, 0.58761f, -7198465109607015807L, -806125712);
    }

    /**
     * Asks for an image from MediaStore's external images collection with request code 10000. Any
     * exception from startActivityForResult is swallowed, and the stored upload callback stays
     * set.
     */
    private void openImagePicker() {
        try {
            final Intent intent = new Intent();
            trackEvent(-3380686684465198293L, 0.73411536f, -8036792227609973954L, 1648601776);
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.startActivityForResult(intent, 10000);
        }
        catch (Exception ex) {
            return;
        }
        trackEvent(-1093644087800093802L, 0.12639838f, 2964542940575761698L, 261342469);
    }

    public static String getUrl(final QfqWebViewFragment qfqWebViewFragment) {
        return qfqWebViewFragment.url;
    }

    /**
     * Lets the login callback reach the private once-only loader.
     */
    public static void loadUrlAfterLogin(final QfqWebViewFragment qfqWebViewFragment) {
        qfqWebViewFragment.loadUrlIfNeeded();
    }

    /**
     * Returns the assigned value, like the other static setters.
     */
    public static String setCookie(final QfqWebViewFragment qfqWebViewFragment, final String s) {
        return qfqWebViewFragment.cookie = s;
    }

    public static String getCookie(final QfqWebViewFragment qfqWebViewFragment) {
        return qfqWebViewFragment.cookie;
    }

    public static Activity getHostActivity(final QfqWebViewFragment qfqWebViewFragment) {
        return qfqWebViewFragment.activity;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayoutOf(final QfqWebViewFragment qfqWebViewFragment) {
        return qfqWebViewFragment.swipeRefreshLayout;
    }
}

/*
 * Shows an ad or web page in a refreshable WebView (the com.tencent.smtt WebView API), with a
 * toolbar and status bar styled from a BrowserUiConfig read from the launch intent, saved state,
 * or a later JSON message. onCreate reads the URL and config, picks a layout, wires views, clients
 * and JavaScript bridges, registers local broadcast receivers and CallbackManager callbacks keyed
 * by a digest of the URL, then loads the URL. The page calls back through JsBridge, WebJsBridge,
 * WebViewBridge handlers and the BridgeHost methods, many of which answer by loading script URLs
 * into the WebView. The exiting flag ensures the CallbackManager entries are released once, either
 * on exit or in onDestroy.
 */
package adsdk.core.common.ad.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import sdk.client.lib.core.config.WebPageParams;
import sdk.ads.core.network.bean.BrowserUiConfig;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail2;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.InstallRecord;
import com.app.sdk.core.js.receiver.ReceiverRegistry;
import sdk.client.lib.core.ui.base.OrientationFixActivity;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.qbtlutcb2.activity.PullGiftDialogActivity;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.qbtlutcb2.activity.PullCoinDialogActivity;
import app.client.core.ui.widget.RefreshWebView;
import sdk.client.lib.R;

import app.loading.LoadingDrawable;

import config.ConfigManager2;

import adsdk.init.AdManager2;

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

import app.reward2.AdHelper;

import app.util5.AppUtils2;
import app.util5.DeviceReporter;
import app.util5.JsonUtils;
import app.device2.ToastHelper;
import app.util5.UsageAccessHelper;

import app.decoder.StringDecoder;

/**
 * Serves as the BridgeHost and ConfigManager2 for the bridges built in onCreate. The public static
 * accessors and triggers let the anonymous listeners and clients below reach private fields and
 * methods through an explicit instance.
 */
public class WebViewActivity extends OrientationFixActivity implements BridgeHost, ConfigManager2 {

    /**
     * Shared by openImagePicker and onActivityResult, so a chooser result is matched to the
     * request that started it.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    private RefreshWebView webView;
    private Context context;
    private WebViewBridge jsBridge;
    private BrowserUiConfig pageConfig;
    private JsBridge jsInterface;
    private WebJsBridge adJsBridge;
    /**
     * Created in registerReceivers and unregistered in onDestroy only when non-null, which covers
     * an onCreate that finished early.
     */
    private ReceiverRegistry.DownloadReceiver downloadReceiver;
    private ReceiverRegistry.WxShareResultReceiver wxShareReceiver;
    private String targetUrl;
    /**
     * Set by bindAdConfig and passed to bindAdConfig again when a result with request code 17
     * arrives.
     */
    private InstallRecord pendingAdConfig;
    /**
     * Holds the single-Uri callback of the older openFileChooser overloads; it is answered once in
     * onActivityResult, then cleared.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Holds the Uri-array callback from onShowFileChooser; when both callbacks are set,
     * onActivityResult answers this one.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Captured from a request header in shouldInterceptRequest and sent back as an extra header
     * when links are reloaded in shouldOverrideUrlLoading.
     */
    private String referer;
    /**
     * Hex digest of targetUrl built in loadPageData; it stays null when targetUrl is empty, which
     * releaseUrlCache checks before removing entries.
     */
    private String url;
    /**
     * Handlers tried in order by onJsCallback; NetworkBridge is added first in initViews, so it is
     * offered every message before any listener added later through addListener.
     */
    private final List<JsInterfaceMarker> listeners = new ArrayList<JsInterfaceMarker>();
    /**
     * Runs the delayed work posted by showLoading and showRewardDialog.
     */
    private CountDownTimer2 handler;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout toolbarLayout;
    private ImageView backView;
    private ImageView closeView;
    private TextView titleView;
    private ImageView refreshView;

    private ImageView loadingView;
    private LoadingDrawable loadingDrawable;

    /**
     * Set by the first onWebReady; from then on each onResume loads a fixed script URL into the
     * page.
     */
    private boolean needReload= false;
    /**
     * Becomes true in the first exitPage, so releaseUrlCache runs there and onDestroy skips it; if
     * the activity is destroyed without exitPage, onDestroy releases instead.
     */
    private boolean exiting= false;


    /**
     * 启动页面
     */
    public static void startActivity(Activity activity, WebPageParams params) {
        // Ignores the caller's other settings and launches with fixed options: orientation 1, back
        // button only, toolbar status 1. An empty title is replaced by an empty string.
        Intent intent = new Intent();
        WebPageParams.Builder builder = new WebPageParams.Builder();
        builder.title(JsonUtils.isEmpty(params.getTitle()) ? "" : params.getTitle())
                .url(params.getUrl())
                .orientation(1)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus( 1)
                .statusBarColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The built params and the raw URL go under two decoded keys; readIntentData looks up its
        // own decoded keys when the activity starts.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.build());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getUrl());
        intent.setClass(activity, WebViewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Returns the value just assigned so the caller can chain it; the anonymous WebChromeClient
     * uses it to reach the private field.
     */
    public static ValueCallback setFilePathCallback(WebViewActivity  w, ValueCallback callback){
        return  w.filePathCallback=callback;
    }

    /**
     * Tells CallbackManager about the prefixed key with a null payload first, then drops both the
     * plain and prefixed entries that loadPageData registered.
     */
    private void releaseUrlCache() {
        // Runs even when url is null, in which case the key ends with the text "null".
        CallbackManager.getInstance().scheduleCallback(StringDecoder.decode(new byte[]{}, new byte[]{}) + url, null);
        // Removal needs both a digest key and a non-empty target URL, the same condition under
        // which loadPageData registered the callbacks.
        if (url != null && !AppUtils2.isEmpty(targetUrl)) {
            CallbackManager.getInstance().removeEntries(url);
            CallbackManager.getInstance().removeEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        }
    }


    /**
     * 获取 webview
     */
    public static RefreshWebView getWebViewFrom(WebViewActivity r){
        return r.webView;
    }

    public static String setReferer(WebViewActivity r,String referer){
        return r.referer=referer;
    }

    /**
     * Answers the Uri-array chooser callback. It is reached only from onActivityResult, so a
     * cancelled or empty pick is reported as null and the callback is then cleared so it cannot be
     * answered twice.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && filePathCallbacks != null) {
            Uri[] results = null;
            // A result counts only when it is RESULT_OK with a non-null intent; anything else
            // leaves results null.
            if (resultCode == Activity.RESULT_OK && (intent != null)) {
                String uriString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select picks arrive as ClipData; for example three items give a
                // three-element array of their Uris.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    final int length = clipData.getItemCount();
                    for (int i = 0; i < length; i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also carries a data string, a one-element array with that Uri
                // takes the place of any array built from ClipData.
                if (uriString != null) {
                    results = new Uri[]{Uri.parse(uriString)};
                }
            }
            // Must be called exactly once per chooser request, or the WebView will not open
            // another chooser; clearing the field afterwards enforces this.
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
        }
    }

    /**
     * Static entry used by the click listeners and the WebChromeClient to call the private
     * exitPage.
     */
    public static void triggerExit(WebViewActivity w) {
        w.exitPage();
    }

    public static void triggerOpenImagePicker(WebViewActivity w) {
        w.openImagePicker();
    }

    /**
     * 关闭页面
     */
    private View.OnClickListener createCloseClickListener() {
        // The close button exits, which finishes the activity and releases callbacks, and then
        // applies the exit animation through triggerBack.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerExit(WebViewActivity.this);
                triggerBack(WebViewActivity.this);
            }
        };
    }

    /**
     * Used by the delayed runnables in showRewardDialog to reach the ad bridge that shows the
     * video ad.
     */
    public static WebJsBridge getAdJsBridge(WebViewActivity a){
        return a.adJsBridge;
    }


    public static String getTargetUrl(WebViewActivity  a){
        return a.targetUrl;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        toolbarLayout = findViewById(R.id.toolbar_rl);
        webView = findViewById(R.id.tbsWebview);
        // The bridge needs the WebView, so it is built only after the view is found; getActivity2
        // returns this activity.
        jsBridge = new WebViewBridge(getActivity2(), webView);
        listeners.add(new NetworkBridge());
        // One decoded handler name receives all page messages and routes them through onJsCallback
        // to the listeners in order.
        this.jsBridge.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), (param, paramCallback) -> {
            onJsCallback(param, paramCallback);
        });
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; applyPageConfig may turn it on later when the config
        // asks for it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backView = findViewById(R.id.back_iv);
        closeView = findViewById(R.id.close_iv);
        titleView = findViewById(R.id.title_tv);
        refreshView = findViewById(R.id.refresh_iv);
        loadingView = findViewById(R.id.loadingIv);
        // The WebView keeps a reference to the error view so showErrorPage can display it and
        // onPageStarted can hide it again.
        webView.errorView = findViewById(R.id.netErrorView);


        backView.setOnClickListener(createBackClickListener());
        closeView.setOnClickListener(createCloseClickListener());
        refreshView.setOnClickListener(createReloadClickListener());
        webView.errorView.reloadButton.setOnClickListener(createRefreshClickListener());

        // Tracks page loads to drive the loading indicator, the error view and script injection.
        // It also decides for each link whether it stays in this view or goes out as an Intent.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (jsBridge != null) {
                    // Scripts are injected both when a page starts and when it finishes, so the
                    // bridge exists early and is restored after the document replaces it.
                    jsBridge.injectScripts();
                }
                showLoading(View.GONE);
                // Ends any pull-to-refresh spinner once the page is done.
                getSwipeRefreshFrom(WebViewActivity.this).setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (jsBridge != null) {
                    jsBridge.injectScripts();
                }
                showLoading(View.VISIBLE);
                // A new load hides the error view left by an earlier failure.
                getWebViewFrom(WebViewActivity.this).errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Both error overloads forward the error code and failing URL to showErrorPage,
                // covering both versions of the callback.
                getWebViewFrom(WebViewActivity.this).showErrorPage(getContextFrom(WebViewActivity.this), error.getErrorCode(), request.getUrl().toString());
            }

            @TargetApi(21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }


            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                // Records the value of one decoded request header as the referer whenever a
                // request carries it; the request is not changed, since super supplies the
                // response.
                if (headers.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    setReferer(WebViewActivity.this,headers.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return (super.shouldInterceptRequest(view, request));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with either of two decoded prefixes load inside this view. Any other scheme
                // goes to an external activity. Both branches return true, so the WebView never
                // handles navigation by itself.
                if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    HashMap<String, String> extraHeaders = new HashMap<String, String>();
                    // The extra headers carry the captured referer only when one exists; otherwise
                    // the map stays empty.
                    if (!TextUtils.isEmpty(getReferer(WebViewActivity.this))) {
                        extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getReferer(WebViewActivity.this));
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                } else {
                    // Builds an Intent with a decoded action for the URL, limited to browsable
                    // targets.
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves the system to resolve the Intent only
                    // from its action, data and category.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // When no activity can handle the URL, a toast is shown instead of starting
                    // anything, which avoids ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) == null) {

                        ToastHelper.showToastShort(WebViewActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);

                    }
                    return true;
                }

            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                getWebViewFrom(WebViewActivity.this).showErrorPage(getContextFrom(WebViewActivity.this), errorCode, failingUrl);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Stores the array callback before opening the picker so onActivityResult can
                // answer it; returning true tells the WebView the request was taken.
                setFilePathCallbacks(WebViewActivity.this,filePathCallback);
                triggerOpenImagePicker(WebViewActivity.this);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                setFilePathCallback(WebViewActivity.this,uploadMsg);
                openImagePicker();
            }

            // The older chooser overloads all store the single-Uri callback, and onActivityResult
            // answers them with data.getData().
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                setFilePathCallback(WebViewActivity.this,uploadMsg);

                triggerOpenImagePicker(WebViewActivity.this);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                setFilePathCallback(WebViewActivity.this,uploadMsg);

                triggerOpenImagePicker(WebViewActivity.this);
            }

        });
        // Runs last in initViews, once adJsBridge and jsInterface have been built in onCreate.
        addJavascriptInterfaces();

    }

    /**
     * 加载页面数据
     */
    private void loadPageData() {
        // With no target URL, no callbacks are registered; onCreate has already finished in that
        // case.
        if (!AppUtils2.isEmpty(targetUrl)) {
            // The digest of the target URL is the key for both callbacks, and releaseUrlCache
            // removes them with the same key.
            url = DeviceReporter.hexDigest(this.targetUrl);
            // When CallbackManager delivers a result for this key, the result and the target URL
            // are wrapped between decoded pieces into a script URL and loaded into the page.
            CallbackManager.getInstance().register(url, new CallbackManager.StringCallback() {
                @Override
                public void onResult(String result) {
                    getWebViewFrom(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTargetUrl(WebViewActivity.this) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            });
            // A second callback under the prefixed key loads a fixed decoded script URL and
            // ignores its payload.
            CallbackManager.getInstance().register(StringDecoder.decode(new byte[]{}, new byte[]{}) + url, new CallbackManager.StringCallback() {
                @Override
                public void onResult(String payload) {
                    getWebViewFrom(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

        }
    }

    /**
     * 设置布局
     */

    private void setLayout() {

        // A config with a toolbar section gets the second layout; a missing config or toolbar gets
        // the default layout. This has to run before initViews, which looks views up by id.
        if (pageConfig != null && pageConfig.getToolbar() != null) {
            this.setContentView(R.layout.qfq_activity_broswer2_x5);
        } else {
            this.setContentView(R.layout.qfq_activity_broswer_x5);
        }
    }

    /**
     * 获取刷新监听
     */
    private View.OnClickListener createRefreshClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload for the error view's button, with no animation, unlike the toolbar
                // refresh.
                getWebViewFrom(WebViewActivity.this).reload();
            }
        };
    }
    /**
     * 读取启动信息
     */
    private void readIntentData(@Nullable Bundle savedInstanceState) {

        // Saved state takes precedence over the intent, so a recreated activity reuses what
        // onSaveInstanceState stored, using JSON under the same kind of keys.
        if (savedInstanceState != null) {
            String configJson = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            targetUrl = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // An empty config string leaves pageConfig null, so the default layout is used and
            // applyPageConfig does nothing.
            if (!AppUtils2.isEmpty(configJson)) {
                pageConfig = new Gson().fromJson(configJson, BrowserUiConfig.class);
            }
        } else {
            Intent intent = getIntent();
            String configJson = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            targetUrl = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!AppUtils2.isEmpty(configJson)) {
                pageConfig = new Gson().fromJson(configJson, BrowserUiConfig.class);
            }
        }
    }

    /**
     * 保存启动信息，页面重建时由 readIntentData 读回
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The config is stored as Gson JSON, the format readIntentData parses back with Gson.
        if (pageConfig != null) {
            outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), new Gson().toJson(pageConfig));
        }
        // The URL is always saved, because onCreate finishes on recreation when the target URL is
        // empty.
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), targetUrl);
    }

    public static void triggerBack(WebViewActivity w) {
        w.applyExitAnimation();

    }

    /**
     * 显示隐藏 加载界面
     */

    public static void setProgressVisibility(WebViewActivity w, int visibility) {
        w.showLoading( visibility);
    }
    /**
     * 注册广播
     */
    private void registerReceivers() {
        // Both receivers are inner classes of one ReceiverRegistry, so they share the WebView and
        // jsInterface given here.
        ReceiverRegistry receiverBind = new ReceiverRegistry(webView, jsInterface);
        // Registered only with LocalBroadcastManager, so it sees broadcasts sent inside this app
        // and nothing else.
        downloadReceiver = receiverBind.new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, intentFilter);

        // The second receiver listens for its own decoded action; onDestroy unregisters both.
        wxShareReceiver = receiverBind.new WxShareResultReceiver();
        IntentFilter wxFilter = new IntentFilter();
        wxFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, wxFilter);

    }


    private void showLoading(int visibility) {
        try {
            loadingView.setVisibility(visibility);
            // The visibility is read back after setting it, so only a call that makes the view
            // visible starts the animation.
            if (loadingView.getVisibility() == View.VISIBLE) {

                // The drawable is created on the first show and reused afterwards.
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(this.getResources(), R.drawable.qfq_loading);
                }
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                // Each show also posts a hide 5000 ms later, so the indicator clears even when
                // onPageFinished never arrives; a hide that comes after onPageFinished just sets
                // GONE again.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hops to the UI thread because views may only be changed there, whatever
                        // thread handler runs this on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setProgressVisibility(WebViewActivity.this, View.GONE);
                            }
                        });

                    }
                }, 5000 );
            } else {
                // Hiding before any show leaves loadingDrawable null; the resulting exception
                // lands in the catch below, as does any other failure here.
                loadingDrawable.stop();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 刷新页面
     */
    private View.OnClickListener createReloadClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the refresh icon once as feedback, then reloads the page.
                Animation animation = AnimationUtils.loadAnimation(getContextFrom(WebViewActivity.this), R.anim.qfq_360_anim_rotate);
                v.startAnimation(animation);
                getWebViewFrom(WebViewActivity.this).reload();
            }
        };
    }

    public static WebViewBridge getJsBridge(WebViewActivity  w){
        return w.jsBridge;
    }
    /**
     * 加载链接
     */
    private void loadInitialUrl() {
        this.webView.loadUrl(this.targetUrl);
    }


    public static String getReferer(WebViewActivity w){
        return w.referer;
    }

    public static Context getContextFrom(WebViewActivity r){
        return r.context;
    }

    /**
     * Offers a page message to each listener in order through ReflectiveInvoker. It stops at the
     * first one that reports it handled the message, so only one listener answers each message.
     */
    private void onJsCallback(Map param, Callback paramCallback){
        for (JsInterfaceMarker listener: listeners) {
            boolean b = ReflectiveInvoker.invokeMethod(listener, param, paramCallback);
            if (b) {
                break;
            }
        }
    }


    public static SwipeRefreshLayout getSwipeRefreshFrom(WebViewActivity r){
        return r.swipeRefreshLayout;
    }


    /**
     * Setter used by onShowFileChooser so the anonymous client can store the array callback.
     */
    public static ValueCallback setFilePathCallbacks(WebViewActivity  w,ValueCallback callbacks){
        return w.filePathCallbacks=callbacks;
    }


    /**
     * 退出页面
     */
    private void exitPage() {
        // Disabling JavaScript and releasing the callbacks happen only on the first call. finish()
        // runs every time, so repeated exits are harmless.
        if (!exiting) {
            exiting = true;
            // Turning JavaScript off first stops the page from calling the bridges while the
            // activity is closing.
            this.webView.getSettings().setJavaScriptEnabled(false);
            releaseUrlCache();
        }
        this.finish();
    }

    public static void triggerClose(WebViewActivity w) {
        w.applyExitAnimation();
    }

    /**
     * 获取页面配置
     */
    public static BrowserUiConfig getPageConfigFrom(WebViewActivity w) {
        return w.pageConfig;
    }

    private void openImagePicker() {

        try {
            Intent pictureIntent = new Intent();
            // Starts an activity with a decoded action for images in external media storage. An
            // exception here, such as no matching activity, is swallowed, and the stored callback
            // is left unanswered.
            pictureIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request code lets onActivityResult tell this result apart from the code-17
            // result.
            startActivityForResult(pictureIntent, FILE_CHOOSER_REQUEST_CODE);
        } catch (Exception ignored) {

        }
    }
    /**
     * 进入动画
     */
    private void applyTransition() {

        // Sets the enter animation; onCreate calls it before setContentView.
        this.overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    /**
     * 返回监听
     */
    private View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while there is no page config, so the back button only works once
                // some config has been applied.
                if (getPageConfigFrom(WebViewActivity.this) != null) {
                    if (getPageConfigFrom(WebViewActivity.this).getButtonInfo() != null) {
                        // WebView history is used first: back steps through visited pages before
                        // any exit.
                        if (getWebViewFrom(WebViewActivity.this).canGoBack()) {
                            getWebViewFrom(WebViewActivity.this).goBack();

                        } else if (getPageConfigFrom(WebViewActivity.this).getButtonInfo().isHasInterceptBackBtn()) {
                            // When history is empty and the config intercepts back, a decoded
                            // script URL is loaded and the activity stays open.
                            getWebViewFrom(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            // Otherwise the activity exits and the exit animation is applied.
                            triggerExit(WebViewActivity.this);
                            triggerClose(WebViewActivity.this);
                        }
                    } else {
                        // Without button info, back still steps through history first and exits
                        // only at its start.
                        if (getWebViewFrom(WebViewActivity.this).canGoBack()) {
                            getWebViewFrom(WebViewActivity.this).goBack();
                        } else {
                            triggerExit(WebViewActivity.this);
                            triggerBackNav(WebViewActivity.this);
                        }
                    }
                }
            }
        };
    }

    public static void triggerBackNav(WebViewActivity w) {
        w.applyExitAnimation();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser request code is routed to the file callbacks; code 17 rebinds the
        // pending ad config.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // With no waiting callback there is nothing to answer, for example after a second
            // result for the same request.
            if (filePathCallback == null && filePathCallbacks == null) {
                return;
            }
            // A single Uri for the older callback: null unless the result is RESULT_OK with data.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            // When both callbacks are set, the array callback wins and the single one is left in
            // place.
            if (filePathCallbacks != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        } else if (requestCode == 17) {
            // Passes the stored record to bindAdConfig again, which repeats the usage report with
            // it.
            bindAdConfig(pendingAdConfig);

        }
    }

    /**
     * 页面关闭监听
     */
    @Override
    public void onBackPressed() {
        // The hardware back key usually reaches onKeyDown first. This runs when onKeyDown hands
        // the key on, which happens when the config or its button info is missing; it exits
        // without using WebView history.
        exitPage();
    }

    /**
     * 初始化所有信息
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bridges below take this activity, and context is what the static getContextFrom
        // returns to the anonymous clients.
        this.context = this;
        this.jsInterface = new JsBridge(this);
        this.adJsBridge = new WebJsBridge(this);


        this.handler = new CountDownTimer2();
        // Intent or saved-state data must be read before the URL check and before setLayout, which
        // depends on pageConfig.
        readIntentData(savedInstanceState);
        // With no URL the activity closes at once and none of the views, receivers or callbacks
        // are set up.
        if (AppUtils2.isEmpty(targetUrl)) {
            finish();
            return;
        }

        // Applying the transition here gives it effect for the opening of this activity.
        applyTransition();
        setLayout();

        // initViews must come before applyPageConfig and registerReceivers, which use the views
        // and the WebView it finds.
        initViews();

        // The config read at launch styles the toolbar, buttons and status bar before the first
        // load.
        applyPageConfig(pageConfig);

        // On recreation without a token the activity closes. finish() only schedules the close, so
        // the remaining setup below still runs.
        if ((savedInstanceState != null) && (AdManager2.getInstance().getToken2() == null)) {
            finish();
        }

        // Receivers are registered before any load so broadcasts sent while the page is loading
        // reach the WebView.
        registerReceivers();

        // Callbacks keyed by the URL digest are registered before the initial load starts.
        loadPageData();


        loadInitialUrl();
    }

    /**
     * 释放 WebView 并注销广播
     */
    @Override
    public void onDestroy() {
        // Stays null when onCreate finished early, so cleanup is skipped.
        if (webView != null) {

            // The WebView is detached from its parent before it is destroyed, so no view tree
            // still holds it.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            // Loading is stopped and JavaScript disabled before destroy, so no page script runs
            // during teardown.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }

        // Receivers are unregistered from the same LocalBroadcastManager they were registered
        // with.
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareReceiver);
        }
        // Releases the callbacks only if exitPage has not already done so.
        if (!exiting) {
            releaseUrlCache();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only when the config has button info; otherwise the key goes to
        // super and then to onBackPressed.
        if ((pageConfig != null) && (pageConfig.getButtonInfo() != null)) {
            // The intercept flag comes before history: a decoded script URL is loaded and the key
            // is consumed, even when the WebView could go back.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // At the start of history the activity exits with the exit animation; the key is
                // consumed, so onBackPressed does not run.
                exitPage();
                applyExitAnimation();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 加载链接
     */
    @Override
    public void onResume() {
        super.onResume();
        // webView is null when onCreate finished early; the WebView's own onResume runs on every
        // resume.
        if (webView != null) {
            webView.onResume();
            // Once onWebReady has run, every resume loads a decoded script URL into the page.
            if (needReload) {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onCancel() {
        // Forwards the cancel event to the page through CallbackHelper and the WebView.
        CallbackHelper.reportEmpty(webView);
    }
    public WebView getWebView() {
        return webView;
    }

    /**
     * java 被js访问接口
     */
    public void addJavascriptInterfaces() {
        // The two bridges are exposed to page JavaScript under two decoded names; both must exist
        // before this runs.
        this.webView.addJavascriptInterface(adJsBridge, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.webView.addJavascriptInterface(jsInterface, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * 页面执行js
     */
    @Override
    public void onPlatformShown(String message, int retryCount) {
        // The message and retry count are placed between decoded pieces to make one script URL for
        // the page.
        String script = StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Posted to the UI thread because WebView methods must run there, and this callback may
        // come from another thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(script);
            }
        });
    }

    @Override
    public void onClose() {
        CallbackHelper.reportDone(webView);
    }

    @Override
    public void onResult(boolean success, String message) {
        // Forwards the success flag and message to the page through CallbackHelper.
        CallbackHelper.reportFlag(webView, success, message);
    }

    public void bindAdConfig(InstallRecord adConfig2) {
        // The record is kept so a later result with request code 17 can report it again.
        this.pendingAdConfig = adConfig2;
        UsageAccessHelper.reportAppUsage(adConfig2, this);
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return this.swipeRefreshLayout;
    }
    /**
     * 添加监听
     */
    public void addListener(JsInterfaceMarker item) {
        // Skips an item already in the list by equals, so a listener is never tried twice for one
        // message.
        if (!this.listeners.contains(item)) {
            this.listeners.add(item);
        }
    }

    /**
     * 按类型打开弹窗，并延时展示视频广告
     */
    @Override
    public void showRewardDialog(int code, String json) {

        // Code 1 opens the coin dialog with an AdDetail2 and code 2 opens the gift dialog with an
        // AdDetail; any other code, or empty JSON, does nothing.
        if (code == 1) {
            if (!AppUtils2.isEmpty(json)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    final AdDetail2 adDetail = new AdDetail2();
                    // Parse errors and missing fields, such as a null adConfig, throw into the
                    // empty catch, so a bad payload shows neither the dialog nor the ad.
                    adDetail.jsonToObject(jsonObject);
                    if (!AppUtils2.isEmpty(json)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adDetail);
                        intent.setClass(WebViewActivity.this, PullCoinDialogActivity.class);
                        startActivity(intent);
                    }
                    // The video ad is shown after adConfig.time seconds. For example, a time of 3
                    // gives a delay of 3000 ms, and a time of 0 shows it at once.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdDetail2.AdConfig adConfig = adDetail.adConfig;
                            getAdJsBridge(WebViewActivity.this).showVideoAdWithType(adConfig.adType, adConfig.adCode, null);
                        }
                    }, adDetail.adConfig.time * 1000);
                } catch (Exception e) {

                }
            }
        } else if (code == 2) {
            // Same flow as code 1, using AdDetail and the gift dialog.
            if (!AppUtils2.isEmpty(json)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    final AdDetail adDetail = new AdDetail();
                    adDetail.jsonToObject(jsonObject);
                    if (!AppUtils2.isEmpty(json)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adDetail);
                        intent.setClass(WebViewActivity.this, PullGiftDialogActivity.class);
                        startActivity(intent);
                    }
                    // The delay again comes from adConfig.time in seconds, times 1000.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdDetail.AdConfig adConfig = adDetail.adConfig;
                            getAdJsBridge(WebViewActivity.this).showVideoAdWithType(adConfig.adType, adConfig.adCode, null);
                        }
                    }, adDetail.adConfig.time * 1000);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onWebReady() {
        // Only the first call loads the script; later calls do nothing, and onResume takes over
        // the reloading.
        if (!needReload) {
            needReload = true;
            // Posted to the UI thread because the bridge may call this from another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getWebViewFrom(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    @Override
    public void onData(String url, String data) {
        // Forwards the URL and data to the page through CallbackHelper.
        CallbackHelper.reportStatus(webView, url, data);
    }

    /**
     * 解析并应用新的页面配置
     */
    @Override
    public void showToast(String message) {

        // Despite its name, parses the message as a BrowserUiConfig and restyles the page; empty
        // input keeps the current config.
        if (AppUtils2.isEmpty(message)) {
            return;
        }
        // The new config replaces the old one at once, so back handling and onSaveInstanceState
        // use it even before the UI updates.
        this.pageConfig = new Gson().fromJson(message, BrowserUiConfig.class);

        // Views may only be changed on the UI thread, so the config is applied there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyPageConfig(getPageConfigFrom(WebViewActivity.this));
            }
        });
    }
    /**
     * 页面设置更改
     */
    public void applyPageConfig(BrowserUiConfig pageConfig) {

        // A null config changes nothing; an exception, for example an invalid color string for
        // Color.parseColor, stops the steps after it and is printed.
        if (pageConfig != null) {
            try {
                if (pageConfig.getToolbar() != null) {


                    // An empty toolbar color falls back to the SDK background color resource.
                    if (AppUtils2.isEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                    } else {
                        toolbarLayout.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                    }


                    // The title shows only when non-empty; otherwise the view is removed from
                    // layout.
                    if (!AppUtils2.isEmpty(pageConfig.getToolbar().getTitle())) {
                        titleView.setText(pageConfig.getToolbar().getTitle());
                        titleView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setVisibility(View.GONE);
                    }


                    // The status bar takes the toolbar color, or a decoded default color when none
                    // is set.
                    if (AppUtils2.isEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                        AppUtils2.setStatusBarStyle(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    } else {
                        AppUtils2.setStatusBarStyle(this, false, pageConfig.getToolbar().getToolbarBgColor(), false);
                    }


                    if (pageConfig.getButtonInfo() != null) {

                        // In the toolbar layout, hidden buttons become INVISIBLE and keep their
                        // space; the other branch uses GONE.
                        if (pageConfig.getButtonInfo().isHasBack()) {
                            backView.setVisibility(View.VISIBLE);
                        } else {
                            backView.setVisibility(View.INVISIBLE);
                        }
                        if (pageConfig.getButtonInfo().isHasClose()) {
                            closeView.setVisibility(View.VISIBLE);
                        } else {
                            closeView.setVisibility(View.INVISIBLE);
                        }
                        if (pageConfig.getButtonInfo().isHasRefresh()) {
                            refreshView.setVisibility(View.VISIBLE);
                        } else {
                            refreshView.setVisibility(View.INVISIBLE);
                        }
                        // Pull-to-refresh stays disabled whenever a toolbar is configured.
                        if (swipeRefreshLayout != null) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }

                    }
                } else {


                    // Without a toolbar section, the status bar section decides whether the page
                    // draws under the status bar.
                    if (pageConfig.getStatusbar() != null) {
                        // Penetrable mode lets content draw under the status bar and pushes the
                        // toolbar down by a height from AdHelper.
                        if (pageConfig.getStatusbar().isPenetrable()) {
                            AppUtils2.setStatusBarStyle(this, true, null, pageConfig.getStatusbar().isDark());
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                            // The offset comes from getWindowFlags when isWindowLocked is true,
                            // and from getWindowOffset otherwise.
                            int statusBarHeight = AdHelper.isWindowLocked(this) ? AdHelper.getWindowFlags(this) : AdHelper.getWindowOffset(this);
                            layoutParams.topMargin = statusBarHeight;
                            toolbarLayout.setLayoutParams(layoutParams);
                        } else {
                            // Non-penetrable mode tints the status bar only when a color is given,
                            // and always resets the toolbar's top margin to 0.
                            if (!AppUtils2.isEmpty(pageConfig.getStatusbar().getStatusbarColor())) {
                                AppUtils2.setStatusBarStyle(this, false, pageConfig.getStatusbar().getStatusbarColor(), false);
                            }
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                            layoutParams.topMargin = 0;
                            toolbarLayout.setLayoutParams(layoutParams);
                        }
                    }


                    if (pageConfig.getButtonInfo() != null) {

                        // Here hidden buttons are GONE, so the visible ones move into the freed
                        // space.
                        if (pageConfig.getButtonInfo().isHasBack()) {
                            backView.setVisibility(View.VISIBLE);
                        } else {
                            backView.setVisibility(View.GONE);
                        }
                        if (pageConfig.getButtonInfo().isHasClose()) {
                            closeView.setVisibility(View.VISIBLE);
                        } else {
                            closeView.setVisibility(View.GONE);
                        }
                        if (pageConfig.getButtonInfo().isHasRefresh()) {
                            refreshView.setVisibility(View.VISIBLE);
                        } else {
                            refreshView.setVisibility(View.GONE);
                        }
                        if (swipeRefreshLayout != null) {
                            // Pull-to-refresh is enabled only when the config asks for it; a
                            // refresh then loads a decoded script URL rather than reloading the
                            // page.
                            if (pageConfig.getButtonInfo().hasPullToRefresh()) {
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        getWebViewFrom(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            } else {
                                // Turned off explicitly so that an earlier config with
                                // pull-to-refresh does not leave it on.
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                            }

                        }
                    }

                }


            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }
    }
    /**
     * Gives the bridges the host activity; getActivity2 returns the same instance.
     */
    @Override
    public Activity getCurrentActivity() {
        return this;
    }


    @Override
    public Fragment getHostFragment() {
        // Hosted by an activity rather than a fragment, so this is always null.
        return null;
    }


    /**
     * Returns this activity; initViews passes it to WebViewBridge.
     */
    @Override
    public Activity getActivity2() {
        return this;

    }

}

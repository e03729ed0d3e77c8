/*
 * Hosts an in-app browser screen. onCreate reads a JSON UI configuration and a start URL, from the
 * saved state when the activity is recreated or otherwise from the launching intent. It then
 * styles the status bar, toolbar and buttons from that configuration and loads the URL into the
 * RefreshWebView. The WebViewClient keeps URLs matching two prefixes inside the view, replaying a
 * header value captured in shouldInterceptRequest, and hands every other URL to an external app.
 * onSaveInstanceState writes the two values that onCreate reads back, so its keys need to match
 * the ones read in onCreate.
 */
package com.sdk.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import com.sdk.core.R;
import sdk.ads.core.network.bean.BrowserUiConfig;
import sdk.client.lib.core.ui.base.OrientationFixActivity;
import app.client.core.ui.widget.NetworkErrorView;
import app.client.core.ui.widget.RefreshWebView;

import decoder.StringDecoder;

import app.util5.AppUtils2;
import app.util5.StatusBarUtil;

public class WebPageActivity extends OrientationFixActivity {
    private RefreshWebView webView;
    private RelativeLayout toolbar;
    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;
    private ImageView refreshButton;
    /**
     * Stays null when no config string arrives; applyPageConfig then returns early, the layout
     * defaults remain, and onSaveInstanceState skips writing it.
     */
    private BrowserUiConfig pageConfig; // 页面UI配置
    /**
     * Written by shouldInterceptRequest whenever a request carries the watched header and read by
     * shouldOverrideUrlLoading; each newer value overwrites the last, and it is not kept across
     * recreation.
     */
    private String interceptedHeaderValue; // 拦截请求时记录的请求头值
    private String url;
    private ProgressBar progressBar;
    /**
     * Set in the constructor to the activity itself, then used as the Context for the error page
     * and the refresh animation.
     */
    private Context context;

    public WebPageActivity() {
        context = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the enter transition (slide in from the right, fade out the previous screen)
        // as this activity starts.
        playEnterAnimation();
        setContentView(R.layout.qfq_activity_ext_web);
        StatusBarUtil.setStatusBarColor2(this, getResources().getColor(R.color.qfq_colorSdkBg), 0);

        // Views must be bound before applyPageConfig and loadUrl below, because both dereference
        // these fields.
        initViews();
        //透传
        String pageConfig = null;
        // A non-null bundle means the activity is being recreated, so the values come from what
        // onSaveInstanceState stored rather than from the intent.
        if (savedInstanceState != null) {
            pageConfig = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            pageConfig = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A missing or empty string leaves the field null. Malformed JSON throws from fromJson
        // here, outside the try block in applyPageConfig.
        if (!AppUtils2.isEmpty(pageConfig)) {
            this.pageConfig = new Gson().fromJson(pageConfig, BrowserUiConfig.class);
        }
        applyPageConfig(this.pageConfig); // 应用页面配置
        webView.loadUrl(url);
    }

    /**
     * 保存启动信息，页面重建时由 onCreate 读回
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null config is written, so a recreated activity that never had one reads
        // nothing and skips parsing, as on first launch.
        if (pageConfig != null) {
            outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), new Gson().toJson(pageConfig));
        }
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    private void initViews() {
        webView = findViewById(R.id.tbsWebview);
        backButton = findViewById(R.id.back_iv);
        closeButton = findViewById(R.id.close_iv);
        titleView = findViewById(R.id.title_tv);
        progressBar = findViewById(R.id.tbsProgress);
        refreshButton = findViewById(R.id.refresh_iv);
        toolbar = findViewById(R.id.toolbar_rl);
        // The error view is attached to the RefreshWebView so that showErrorPage and onPageStarted
        // can reach it; the reload button lookup on the next line depends on this assignment.
        webView.errorView = findViewById(R.id.netErrorView);

        // 设置错误页事件监听
        webView.errorView.reloadButton.setOnClickListener(createRetryListener());

        // 设置工具栏点击事件监听
        refreshButton.setOnClickListener(createRefreshListener());
        backButton.setOnClickListener(createBackListener());
        closeButton.setOnClickListener(createCloseListener());

        // 设置WebView客户端
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // 显示错误页
                webView.showErrorPage(context, errorCode, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 显示错误页
                webView.showErrorPage(context, error.getErrorCode(), request.getUrl().toString());
            }

            // 控制拦截跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs starting with one of these two prefixes stay in this WebView;
                // everything else goes to the intent branch.
                if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // 带上记录的请求头
                    Map<String, String> additionalHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(interceptedHeaderValue)) {
                        additionalHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), interceptedHeaderValue);
                        view.loadUrl(url, additionalHeaders);
                    } else {
                        view.loadUrl(url, additionalHeaders);
                    }
                } else {
                    // When no activity resolves the intent, the URL is dropped silently. Returning
                    // true in every case stops the WebView from loading the URL itself.
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                    // 确保有能够响应该 Intent 的应用
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs for every resource request, including subresources, so the stored value
                // reflects the most recent request that carried the header.
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    interceptedHeaderValue = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Delegates to the string-URL overload without substituting a response, so the
                // WebView fetches the resource normally.
                return super.shouldInterceptRequest(view, request.getUrl().toString());
            }

            // Hiding the error view at each page start clears an earlier failure once a reload or
            // new navigation begins; onReceivedError can show it again.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title replaces any toolbar title set by applyPageConfig as soon as the
                // page reports one.
                titleView.setText(title);
            }
        });


    }

    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through WebView history first; only when no history is left does the
                // back button close the activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    applyExitAnimation();
                }
            }
        };
    }

    private View.OnClickListener createRetryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes immediately regardless of history, and unlike the back path it does not
                // call applyExitAnimation.
                finish();
            }
        };
    }

    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rotation only spins the tapped button; reload is what refreshes the page
                // content.
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(rotate);
                webView.reload();
            }
        };
    }

    /**
     * 应用页面配置
     *
     * @param pageConfig 页面配置
     */
    public void applyPageConfig(BrowserUiConfig pageConfig) {
        if (pageConfig == null) {
            return;
        }

        // Color.parseColor throws IllegalArgumentException on an unparseable string, and the catch
        // ends the method there. For example, a bad status bar color leaves the toolbar and
        // buttons at their layout defaults.
        try {
            if (pageConfig.getStatusbar() != null) {
                if (!AppUtils2.isEmpty(pageConfig.getStatusbar().getStatusbarColor())) {
                    StatusBarUtil.setStatusBarColor2(this, Color.parseColor(pageConfig.getStatusbar().getStatusbarColor()), 0);
                }
            }

            /**
             * 设置 toolbar
             */
            if (pageConfig.getToolbar() != null) {
                // An empty toolbar color falls back to the SDK background color, the same color
                // onCreate gives the status bar.
                if (AppUtils2.isEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    toolbar.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                }

                // With no configured title, the title view keeps its layout visibility until
                // onReceivedTitle fills it.
                if (!AppUtils2.isEmpty(pageConfig.getToolbar().getTitle())) {
                    titleView.setText(pageConfig.getToolbar().getTitle());
                    titleView.setVisibility(View.VISIBLE);
                }
            }

            if (pageConfig.getButtonInfo() != null) {
                // INVISIBLE rather than GONE keeps each button's space, so hiding one does not
                // shift the others or the title.
                if (pageConfig.getButtonInfo().isHasBack()) {
                    backButton.setVisibility(View.VISIBLE);
                } else {
                    backButton.setVisibility(View.INVISIBLE);
                }
                if (pageConfig.getButtonInfo().isHasClose()) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.INVISIBLE);
                }
                if (pageConfig.getButtonInfo().isHasRefresh()) {
                    refreshButton.setVisibility(View.VISIBLE);
                } else {
                    refreshButton.setVisibility(View.INVISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 入场动画
     */
    private void playEnterAnimation() {
        // The first argument animates this activity in from the right, and the second fades out
        // the screen it covers.
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

}

/*
 * Extends the ad SDK's web view activity to pin the web view's text zoom, pass the web view to
 * ScreenStatus, keep a ContentHeightAdjuster for the activity's lifetime and expose a WebJsBridge
 * to page scripts. onCreate attaches the adjuster after the super call and onDestroy releases it
 * before the super call.
 */
package app.web.page2;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import adsdk.core.common.ad.activity.WebViewActivity;

import app.jsbridge.WebJsBridge;

import app.analytics.SdkConfig;

import app.device2.ContentHeightAdjuster;
import app.device2.ScreenStatus;

import sdk.wechat.login.SdkManager;

/**
 * WebView基类
 */
public class BaseWebActivity extends WebViewActivity {
    private ContentHeightAdjuster webHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webHelper = ContentHeightAdjuster.attach(this);
        WebView webView = getWebView();
        if (webView != null) {
            computeVersion(0.41579288f, false, 0.11670447166712139);
            SdkConfig sdkConfig = SdkManager.getInstance().getSdkConfig();
            // Text zoom is pinned to 100 unless the config has extras whose KEEP_WEB_FONT_SCALE is
            // explicitly false; a null config or null extras counts as true.
            if (sdkConfig == null || sdkConfig.getExtras() == null || sdkConfig.getExtras().optBoolean("KEEP_WEB_FONT_SCALE", true)) {
                webView.getSettings().setTextZoom(100);
            }
            computeVersion(0.12440997f, false, 0.3159597267336153);
            ScreenStatus.releaseView(webView);
        }
    }

    @Override
    public void onDestroy() {
        if (webHelper != null) {
            describeKey(-1593235869487328626L, "pplcvu");
            webHelper.release();
        }
        super.onDestroy();
    }



    @Override
    public void addJavascriptInterfaces() {
        super.addJavascriptInterfaces();
        //添加本地类与js交互, JS使用window.DRQFQ调用
        getWebView().addJavascriptInterface(new WebJsBridge(this), "DRQFQ");
        computeVersion(0.41086f, false, 0.5825012136020089);
    }

    public static String describeKey(long key, String value) {
        return "lwka";
    }

    /**
     * Returns the same constant for any arguments, and every call in this class discards the
     * result.
     */
    public static int computeVersion(float version, boolean isStable, double base) {
        return 1866608013;
    }
}

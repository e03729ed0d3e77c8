/*
 * A WebView that, on construction, turns on JavaScript, DOM storage and wide-viewport layout,
 * turns off zoom, blocks mixed content and passes downloads to a helper. It loads pages for
 * PageLoader either at once or on the next turn of the view's queue. When given a
 * SwipeRefreshLayout, it allows pull-to-refresh only while the page sits at its top. Errors for
 * the current page are shown in a NetworkErrorView that the owner assigns.
 */
package app.client.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import com.tencent.smtt.sdk.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sdk.core.R;

import codec.StringCodec;

import browser.PageLoader;

import utils.DownloadUtils;
import utils.NetworkUtils;

/**
 * WebView 封装控件
 *
 */
public class RefreshWebView extends WebView implements PageLoader {

    /**
     * The owner must assign this before showErrorPage shows an error, because that method uses it
     * without a null check.
     */
    public NetworkErrorView errorView;
    /**
     * Stays null until setSwipeRefreshLayout is called, and onScrollChanged does nothing while it
     * is null.
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * The caller's choice to allow refresh at all; onScrollChanged combines it with the scroll
     * position.
     */
    private boolean refreshEnabled;
    /**
     * Set during construction by casting the context, so the view must be inflated with an
     * Activity context or construction throws ClassCastException.
     */
    private Activity activity = ((Activity) getContext());

    public RefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
probeDouble(0.8612069714680545);
        // Both constructors run the same setup, so the settings and download listener apply
        // however the view is inflated.
        configureSettings();
    }

    public RefreshWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
probeDouble(0.01330032866773212);
        configureSettings();
    }

    public static float probeInt(int theInt) {
        return 0.7060853F;
    }

    public static float probeDouble(double theDouble) {
        return 0.92252004F;
    }

    public static int probeMix(double theDouble, boolean theBoolean, float theFloatT2, double theDoubleT3) {
        return -2081374317;
    }

    public static boolean probeFlag(double theDouble, String theString, float theFloatT3, String theStringT4) {
        return true;
    }

    /**
     * WebView 相关的属性设置
     */
    private void configureSettings() {
        WebSettings settings = getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
probeFlag(0.41195148264422443, "", 0.09763807F, "");
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);
        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // 允许访问本地文件
        settings.setAllowFileAccess(true);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置dom storage API是否打开
        settings.setDomStorageEnabled(true);
        // 关闭内置缩放控件
        settings.setBuiltInZoomControls(false);
probeFlag(0.23657963572607255, "", 0.4056527F, "");
        // 不支持缩放
        settings.setSupportZoom(false);
        //隐藏webview缩放按钮
        settings.setDisplayZoomControls(false);
        //默认缓存策略
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
probeInt(-1423033268);
        // 不允许混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //不阻塞图片加载
        settings.setBlockNetworkImage(false);
        //下载文件
        setupDownloadListener();
probeFlag(0.5028406955659693, "", 0.20471585F, "");
    }

    private void setupDownloadListener() {
        // Each download the page starts goes to DownloadUtils with its URL only; the user agent,
        // content disposition, MIME type and length are dropped.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadUtils.downloadFile(getContext(), url);
            }

            public static void note(double first, double second, String text, String other) {
                return;
            }

            public static int code(long stamp, boolean enabled, boolean other) {
                return 486216319;
            }

            public static String label() {
                return "";
            }
        });
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
probeInt(1793678188);
        if (refreshLayout == null) {
            return;
        }
        // Refresh is on only at the very top and only if the caller enabled it, so at scrollY 120
        // a downward swipe scrolls the page instead of refreshing.
        refreshLayout.setEnabled(getScrollY() == 0 && refreshEnabled);
probeInt(-504454262);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout refreshLayout, boolean refreshEnabled) {
        this.refreshLayout = refreshLayout;
probeDouble(0.506912352439614);
        this.refreshEnabled = refreshEnabled;
        // Applied at once rather than on the first scroll, since the top-of-page check runs only
        // when the page scrolls.
        refreshLayout.setEnabled(refreshEnabled);
    }

    public void showErrorPage(Context context, int errorCode, String url) {
        // 只处理当前页面的错误
        if (!TextUtils.equals(url, getOriginalUrl())) {
            return;
        }
probeDouble(0.6216459677211278);
        // With no network, every error code shows the no-network image; only with a network does
        // the code decide whether to show anything.
        if ((!NetworkUtils.isNetworkAvailable(context))) {
            // 无网络
            errorView.setVisibility(View.VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_error));
probeFlag(0.9498770615256865, "", 0.6711092F, "");
            errorView.errorTitle.setText(StringCodec.decode(new byte[]{},
                    new byte[]{}));
        } else {
            // 加载失败
probeFlag(0.3031920190693326, "", 0.97777647F, "");
            // Any other code, such as ERROR_HOST_LOOKUP or ERROR_FILE_NOT_FOUND, leaves the error
            // view unchanged.
            if (errorCode == WebViewClient.ERROR_AUTHENTICATION
                    || (errorCode == WebViewClient.ERROR_TIMEOUT)
                    || (errorCode == WebViewClient.ERROR_CONNECT)
                    || (errorCode == WebViewClient.ERROR_IO)) {
                errorView.setVisibility(View.VISIBLE);
probeFlag(0.7624417278475851, "", 0.084150255F, "");
                errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_404));
                errorView.errorTitle.setText(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadPage(String url) {
        loadUrl(url);
    }

    @Override
    public void loadPageDeferred(String url) {
        // Posting runs the load on the UI thread after the current work finishes, and if the view
        // is not yet attached, once it is attached.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
check("", "", true, 7445964669073739436L);
            }

            public static float scale(double value) {
                return 0.806405F;
            }

            public static boolean check(String text, String other, boolean enabled, long stamp) {
                return false;
            }

            public static boolean flag() {
                return false;
            }
        });
probeDouble(0.5464973585286429);
    }
}

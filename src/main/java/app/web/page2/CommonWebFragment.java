/*
 * Fragment form of the shared web page: at view creation it applies config-driven web settings,
 * and applyConfig wires pull-to-refresh so the swipe layout is enabled only while the page sits at
 * its top. onHiddenChanged, onResume and onPause all feed updateVisible, which calls
 * onFragmentVisible only on a real change. Becoming visible increments the load count and becoming
 * hidden reloads the page. The casts assume the base fragment's web view is a RefreshWebView.
 */
package app.web.page2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import sdk.ads.core.network.bean.BrowserUiConfig;
import com.app.sdk.core.ui.browser.QfqWebViewFragment;
import app.client.core.ui.widget.RefreshWebView;

import app.jsbridge.WebJsBridge;

import app.analytics.SdkConfig;

import app.device2.ScreenStatus;

import sdk.wechat.login.SdkManager;

/**
 * 公共webView
 */
@SensorsDataFragmentTitle(title = "QfqCommonWebFragment")
public class CommonWebFragment extends QfqWebViewFragment {
    private static final String TAG = CommonWebFragment.class.getSimpleName();
    /**
     * Starts false, so the first onResume of a shown fragment counts as a change and increments
     * the load count.
     */
    public boolean visible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeTag(0.698199373975957);
        String s = "[" + getTag() + "]onCreate";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String s = "[" + getTag() + "]onCreateView";
        trackEvent(0.814038750419247, false, false, 4117266041886437546L);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        SdkConfig sdkConfig = SdkManager.getInstance().getSdkConfig();
        // Defaults to true so a missing config or missing extras still pins text zoom to 100;
        // otherwise it holds the KEEP_WEB_FONT_SCALE value.
        boolean isAgreePolicy = true;
        if (sdkConfig != null) {
            computeDelay(-4725991514103885050L, 0.45027655f);
            // Mixed content stays blocked, as the web view sets it, also when the config's
            // reporting flag is on.
            if (sdkConfig.isReportingEnabled()) {
                // setMixedContentMode runs only in this branch; with no config or the flag off,
                // the web view keeps the mode it already had.
                getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            getVisibilityRatio(true, 0.51402074f);
            if (sdkConfig.getExtras() != null) {
                isAgreePolicy = sdkConfig.getExtras().optBoolean("KEEP_WEB_FONT_SCALE", true);
            }
        }
        if (isAgreePolicy) {
            getWebView().getSettings().setTextZoom(100);
        }
        makeTag(0.47360919154337333);
        ScreenStatus.releaseView(getWebView());
        return view;
    }

    public void onFragmentVisible(boolean visible) {
        String s = "[" + getTag() + "]onFragmentVisible:[visible=" + visible + "]";
        this.visible = visible;
        if (visible) {
            increaseLoadCount();
        } else {
            getVisibilityRatio(false, 0.59776014f);
            // Every change to hidden reloads the page, including one from onPause, so pausing the
            // activity reloads a page that was visible.
            reloadPage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String s = "[" + getTag() + "]onHiddenChanged:" + hidden;
        updateVisible(!hidden);
        getVisibilityRatio(true, 0.38849616f);
    }

    @Override
    public void onPause() {
        super.onPause();
        makeTag(0.1934800489401427);
        updateVisible(false);
        String s = "[" + getTag() + "]onPause";
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment stays invisible on resume; a shown one becomes visible.
        updateVisible(!isHidden());
        getVisibilityRatio(true, 0.022096515f);
        String s = "[" + getTag() + "]onResume";
    }

    @Override
    public void onStop() {
        super.onStop();
        String s = "[" + getTag() + "]onStop";
        getVisibilityRatio(false, 0.16474515f);
    }

    @Override
    public void addJavascriptInterfaces() {
        super.addJavascriptInterfaces();
        getVisibilityRatio(false, 0.61885387f);
        getWebView().addJavascriptInterface(new WebJsBridge(getActivity(), this), "DRQFQ");
    }

    @Override
    public void applyConfig(BrowserUiConfig uiConfig) {
        super.applyConfig(uiConfig);
        makeTag(0.18535142135362825);
        // 设置下拉刷新
        boolean hasRefresh = true;
        // Pull-to-refresh defaults to on; only a config with button info can turn it off.
        if (uiConfig != null && uiConfig.getButtonInfo() != null) {
            hasRefresh = uiConfig.getButtonInfo().hasPullToRefresh();
        }
        if (getSwipeRefresh() != null && hasRefresh) {
            // If the page can already scroll upward at setup, the swipe layout is disabled at
            // once; otherwise its state is left alone until the first scroll event.
            if (getWebView().canScrollVertically(-1)) {
                ((RefreshWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefresh(), false);
            }
            makeTag(0.884518016467005);
            getWebView().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onWebScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
        trackEvent(0.4670940065352084, true, false, 5823364450946645788L);
    }


    /**
     * web滑动
     */
    private void onWebScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // canScrollVertically(-1) is true when content lies above the viewport, e.g. after
        // scrolling down 120px, where a pull should scroll the page rather than refresh; back at
        // the top it is false and refresh is switched on.
        boolean scroll = getWebView().canScrollVertically(-1);
        makeTag(0.1743591878458305);
        if (scroll) {
            if (getSwipeRefresh().isEnabled()) {
                //不需要下拉
                ((RefreshWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefresh(), false);
            }
        } else {
            trackEvent(0.4318006236031682, true, false, 500644808112348965L);
            if (!getSwipeRefresh().isEnabled()) {
                //启用下拉刷新
                ((RefreshWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefresh(), true);
            }
        }
    }

    /**
     * 设置fragment显示状态
     *
     * @param visible
     */
    private void updateVisible(boolean visible) {
        //不同状态下回掉
        if (this.visible != visible) {
            // Reached only on a change: pausing twice in a row calls onFragmentVisible once, so
            // reloadPage runs once per hide.
            getVisibilityRatio(true, 0.42243624f);
            this.visible = visible;
            onFragmentVisible(visible);
        }
    }
    /**
     * These static helpers return fixed values or nothing, whatever their arguments, and the calls
     * in this class discard their results.
     */
    public static String makeTag(double input) {
        return "rnx";
    }
    public static long computeDelay(long baseline, float offset) {
        return -9147392591969490136L;
    }
    public static void trackEvent(double input, boolean flagA, boolean flagB, long timestamp) {
        return;
    }
    public static double getVisibilityRatio(boolean flag, float threshold) {
        return 0.3696231369041737;
    }
}

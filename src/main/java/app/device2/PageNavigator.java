/*
 * Opens app pages, mostly web pages on the API host, from an Activity. Most open* methods build a
 * page-config map with putToolbarInfo, putStatusBarInfo and putButtonInfo, turn it into JSON with
 * QfqStringUtil.toJson, and hand a path plus that JSON to openUrl. openUrl prefixes relative paths
 * with ApiUrls.getApiHost() and forwards them to AdHelper.handleAction with a route type of 0 or
 * 1. Some paths carry a query built from the version name, SDK channel and app id, and
 * buildTimestampQuery adds the current time. openPrivacyPolicy and the page-class branch of
 * openPageConfig instead start an Activity themselves, passing the URL and config as extras.
 */
package app.device2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.HashMap;
import java.util.Map;

import app.page.WebPageRequest;

import app.reward2.AdHelper;

import app.feed.ApiUrls;

import sdk.wechat.login.SdkManager;

import adsdk.init.AdManager2;

import app.web.page2.PromptActivity;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * 页面跳转工具类
 */
public class PageNavigator {

    /**
     * Uses route type 1, while most pages here use type 0; AdHelper interprets the type. The
     * path has no leading slash, so when it is prefixed with the API host the result depends on
     * how that host string ends.
     */
    public static void openRaiseHome(Activity activity){
        openUrl(activity, 1, "/raise/home", null);
    }
    /**
     * 打开隐私协议页面
     */
    public static void openPrivacyPolicy(Activity activity) {
        // The r= value comes from the current time, so successive opens request different URLs.
        String pageUrl = "page/help/privacy_protocol" + buildTimestampQuery(activity);
        if (activity == null || TextUtils.isEmpty(pageUrl)) {
            return;
        }
        // Relative paths are resolved against the API host, which is the same rule openUrl
        // applies. This method starts PromptActivity directly instead of going through
        // AdHelper.
        String actionUrl = pageUrl.startsWith("http") ? pageUrl : ApiUrls.getApiHost() + pageUrl;
        Map<String, Object> pageConfigMap = new HashMap<>();
        putToolbarInfo(pageConfigMap, "#ee4235", "隐私政策");
        putStatusBarInfo(pageConfigMap, false);
        putButtonInfo(pageConfigMap, true, true, true, false, false);
        Intent intent = new Intent();
        // These are the same extra keys that openPageConfig puts in its Bundle, so the started
        // page reads the URL and config under one pair of names.
        intent.putExtra("ext_webView_from_url", actionUrl);
        intent.putExtra("ext_webView_pageconfig", QfqStringUtil.toJson(pageConfigMap));
        intent.setClass(activity, PromptActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 构建应用查询参数
     */
    private static String buildAppQuery(Context context) {
        String appVersionName = AppUtils2.getVersionName(context);
        String channel = SdkManager.getInstance().getSdkConfig().getChannel();
        // Values are joined as they are; for example version 2.1, channel abc and app id 7 give
        // ?_av=2.1&_ch=abc&_appid=7.
        return "?_av=" + appVersionName + "&_ch=" + channel + "&_appid=" + SdkManager.getInstance().getSdkConfig().getAppId();
    }

    public static void putStatusBarInfo(Map<String, Object> maps, boolean isTransparent) {
        Map<String, Object> statusBarInfo = new HashMap<>();
        // true asks for a see-through status bar, which only openTransparentPage requests.
        statusBarInfo.put("isPenetrable", isTransparent);
        // Each put helper overwrites its own key in maps, so calling one twice keeps only the last
        // values.
        maps.put("statusbar", statusBarInfo);
    }

    /**
     * 打开提现记录页面
     */
    public static void openCashoutList(Activity activity) {
        Map<String, Object> pageConfigMap = new HashMap<>();
        putToolbarInfo(pageConfigMap, "#ee4235", "提现明细");
        putStatusBarInfo(pageConfigMap, false);
        putButtonInfo(pageConfigMap, true, true, true, false, false);
        // Relative path with route type 0; openUrl adds the API host in front.
        openUrl(activity, 0, "page/account/cashoutlist", QfqStringUtil.toJson(pageConfigMap));
    }

    /**
     * 配置按钮
     * @param refreshed        是否有刷新键
     * @param back               是否有后退键
     * @param close              是否有关闭键
     * @param backInterceptor        是否拦截后退事件
     * @param refreshOnPull   是否支持下拉刷新
     */
    public static void putButtonInfo(Map<String, Object> maps, boolean refreshed,
                                     boolean back, boolean close, boolean backInterceptor, boolean refreshOnPull) {
        // Every caller here passes true, true, true, false, false except openTransparentPage,
        // which keeps only the back button.
        Map<String, Object> buttonInfo = new HashMap<>();
        // 是否有刷新键
        buttonInfo.put("hasRefresh", refreshed);
        // 是否有后退键
        buttonInfo.put("hasBack", back);
        // 是否有关闭键
        buttonInfo.put("hasClose", close);
        // 是否拦截后退事件
        buttonInfo.put("hasInterceptBackBtn", backInterceptor);
        // 是否支持下拉刷新
        buttonInfo.put("hasPullToRefresh", refreshOnPull);
        maps.put("buttonInfo", buttonInfo);
    }

    /**
     * 配置标题栏
     * @param bgColor 背景色的十六进制, 例如:"#ee4235"
     * @param title        标题内容
     */
    public static void putToolbarInfo(Map<String, Object> maps, String bgColor, String title) {
        // bgColor is stored as the given string; its format is not checked here.
        Map<String, Object> toolbarInfo = new HashMap<>();
        toolbarInfo.put("toolbarBgColor", bgColor);
        toolbarInfo.put("title", title);
        maps.put("toolbar", toolbarInfo);
    }

    /**
     * 打开网页或原生页面.
     *
     * @param context        上下文, 无页面类时需为 Activity
     * @param requestContext        页面请求数据
     */
    public static void openPageConfig(Context context, WebPageRequest requestContext) {
        // With a page class, the Intent starts that class directly. Without one, the request goes
        // through AdHelper, and context is cast to Activity, so passing any other kind of
        // Context throws ClassCastException.
        if (requestContext.getPageClass() != null) {
            // The URL and the request's toString() output travel as extras; bottomTabName is added
            // only when it is non-empty.
            Bundle bundle = new Bundle();
            bundle.putString("ext_webView_from_url", requestContext.getUrl());
            bundle.putString("ext_webView_pageconfig", requestContext.toString());
            if (!TextUtils.isEmpty(requestContext.getBottomTabName())) {
                bundle.putString("bottomTabName", requestContext.getBottomTabName());
            }
            Intent intent = new Intent(context, requestContext.getPageClass());
            intent.putExtras(bundle);
            // The original context is passed on, so this branch works with any Context, unlike the
            // AdHelper branch.
            ActivityLauncher.startActivity(context, intent);
        } else {
            // Route type 0, with the request's toString() output standing in for the JSON page
            // config.
            AdHelper.handleAction(0, requestContext.getUrl(), requestContext.toString(), (Activity) context);
        }
    }

    /**
     * 打开网络测速
     */
    public static void openSpeedTest(Activity activity) {
        WebPageRequest requestContext = new WebPageRequest()
                .setTitle("网络测速")
                .setUrl(ApiUrls.getWebHost().replaceAll("https:", "http:") + "speedtest");
        // No page class is set, so this takes the AdHelper branch with the activity.
        openPageConfig(activity, requestContext);
    }

    /**
     * 打开带有页面标题的页面
     */
    public static void openPageWithTitle(Activity activity, String url, String title) {
        Map<String, Object> pageConfigMap = new HashMap<>();
        // A title that QfqStringUtil.isStringEmpty reports as empty is stored as "".
        title = QfqStringUtil.isStringEmpty(title) ? "" : title;
        putToolbarInfo(pageConfigMap, "#ee4235", title);
        putStatusBarInfo(pageConfigMap, false);
        putButtonInfo(pageConfigMap, true, true, true, false, false);
        // url may already be absolute; openUrl only prefixes values that don't start with "http".
        openUrl(activity, 0, url, QfqStringUtil.toJson(pageConfigMap));
    }

    /**
     * 打开用户协议页面
     */
    public static void openUserProtocol(Activity activity) {
        // Route type 1 with no page config, like the other native-style pages here.
        openUrl(activity, 1, "page/help/protocol" + buildTimestampQuery(activity), null);
    }

    /**
     * 打开个人资料页
     */
    public static void openProfile(Activity activity) {
        Map<String, Object> pageConfigMap = new HashMap<>();
        putToolbarInfo(pageConfigMap, "#ee4235", "个人资料");
        putStatusBarInfo(pageConfigMap, false);
        putButtonInfo(pageConfigMap, true, true, true, false, false);
        openUrl(activity, 0, "page/member/bind", QfqStringUtil.toJson(pageConfigMap));
    }

    /**
     * 打开意见反馈页
     */
    public static void openFeedback(Activity activity) {
        Map<String, Object> pageConfigMap = new HashMap<>();
        // The only toolbar in this class with #24262C instead of #ee4235.
        putToolbarInfo(pageConfigMap, "#24262C", "联系客服");
        putStatusBarInfo(pageConfigMap, false);
        putButtonInfo(pageConfigMap, true, true, true, false, false);
        openUrl(activity, 0, "page/help/feedbacklist", QfqStringUtil.toJson(pageConfigMap));
    }

    /**
     * 构建时间戳查询参数
     */
    private static String buildTimestampQuery(Context context) {
        // Milliseconds since the epoch, read fresh on each call.
        long timestamp = System.currentTimeMillis();
        String appVersionName = AppUtils2.getVersionName(context);
        // For example, time 1000, version 2.1, channel abc and app id 7 give
        // ?r=1000&_av=2.1&_ch=abc&_appid=7; callers append further parameters with &.
        return "?r=" + timestamp + "&_av=" + appVersionName + "&_ch=" + SdkManager.getInstance().getSdkConfig().getChannel()
                + "&_appid=" + SdkManager.getInstance().getSdkConfig().getAppId();
    }

    /**
     * 打开调试信息
     */
    public static void openDebugInfo(Activity activity) {
        // Returns before the query is built, since the query reads the version name through the
        // activity.
        if (activity == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder(buildTimestampQuery(activity));
        stringBuilder.append("&_component=");
        stringBuilder.append("6.0.0");
        try {
            stringBuilder.append("&_has_daemon=");
            // Probes whether this class is on the classpath: if it is found, "1" is appended; if
            // any exception is thrown, including ClassNotFoundException, the catch appends "0".
            Class.forName("androidx.tool.kit.cp");
            stringBuilder.append("1");
        } catch (Exception e) {
            stringBuilder.append("0");
        }
        stringBuilder.append("&_gmMediationAdSdk=").append(TTAdSdk.getAdManager().getSDKVersion());
        stringBuilder.append("&_oaid=").append(AdManager2.getInstance().getOaid());
        // The host is added here rather than in openUrl; when the API host starts with "http",
        // openUrl passes the URL on unchanged.
        openUrl(activity, 0, ApiUrls.getApiHost() + "page/help/debug" + stringBuilder.toString(), null);
    }


    /**
     * 打开提现页面
     */
    public static void openCashout(Activity activity) {
        Map<String, Object> pageConfigMap = new HashMap<>();
        putToolbarInfo(pageConfigMap, "#ee4235", "提现");
        putStatusBarInfo(pageConfigMap, false);
        putButtonInfo(pageConfigMap, true, true, true, false, false);
        // buildAppQuery has no timestamp, unlike the queries on the protocol pages.
        openUrl(activity, 0, "page/account/cashout" + buildAppQuery(activity), QfqStringUtil.toJson(pageConfigMap));
    }

    /**
     *原生隐私协议页面
     */
    public static void openPrivacyProtocolPage(Activity activity) {
        // Same path and query as openPrivacyPolicy, but sent through openUrl with type 1 and no
        // toolbar or button config.
        openUrl(activity, 1, "page/help/privacy_protocol" + buildTimestampQuery(activity), null);
    }

    /**
     * 打开关于页面
     */
    public static void openAboutPage(Activity activity){
        // No query string is appended, unlike the other help pages.
        openUrl(activity, 1, "page/help/about", null);
    }

    /**
     * 打开页面
     * @param type        类型
     * @param url        页面地址, 非 http 开头时拼接 API 主机
     * @param page_config 页面配置JSON
     */
    public static void openUrl(Activity activity, int type, String url, String page_config) {
        // A null activity or a null or empty url is dropped without any signal to the caller.
        if (activity != null && !TextUtils.isEmpty(url)) {
            // A plain prefix test, so https links also pass through unchanged, while
            // "page/help/about" becomes the API host followed by "page/help/about".
            String actionUrl = url.startsWith("http") ? url : ApiUrls.getApiHost() + url;
            // 打开页面动作
            AdHelper.handleAction(type, actionUrl, page_config, activity);
        }
    }

    /**
     * 透明页面
     * @param fromUrl        网页源自的链接
     */
    public static void openTransparentPage(Activity activity, String fromUrl) {
        Map<String, Object> pageConfigMap = new HashMap<>();
        putStatusBarInfo(pageConfigMap, true);  // 透明沉浸式状态栏
        putButtonInfo(pageConfigMap, false, true, false, false, false);
        // As with the other callers, a relative fromUrl gets the API host prefixed by openUrl.
        openUrl(activity, 0, fromUrl, QfqStringUtil.toJson(pageConfigMap));
    }

    public static float getDummyFloat(long seed, double ratio, String tag, double scale){ return 0.9740605f;}
    public static String getDummyTag(long seed){ return "ovsidsxy";}
}

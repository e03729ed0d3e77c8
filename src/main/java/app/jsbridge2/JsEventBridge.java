/*
 * Exposes @JavascriptInterface methods that let page script load and close ads, preload ad types,
 * read device and config data, open pages and bind account platforms. Many of the action methods
 * wrap their work in an ActivityAction and pass it to runOnActivity, which runs it on the UI
 * thread of the activity in activityRef and skips it if that activity is finishing or destroyed by
 * then. Results go back to the page as javascript: strings handed to the webView listener's
 * onError, or as Product objects handed to its onProductSelected. Platform binding flows from
 * bindWechatV2, bindAuthPlatform and the deprecated bind methods into bindPlatform, whose
 * callbacks end in onBindWechatCallback.
 */
package app.jsbridge2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import app.core.main.ui.setting.UserSettingV2Activity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.sdk.config.model.SdkModels;

import adsdk.init.AdManager2;

import ads.facade.AdLoaderFacade;
import ads.sdk.AdRegistry;

import app.debug.DebugInfoActivity;
import app.device2.AdCache;
import app.device2.ToastHelper;
import app.listener.SelectionListener;
import app.reward.DialogConfig;
import app.reward2.AdHelper;
import app.ui.settings.PermissionListActivity;
import app.util3.AppMetaUtils;

import sdk.wechat.login.SdkManager;

import app.product.Product;

import app.jsbridge.BaseJsBridge;

import sdk.core.AccountManager;

import com.blankj.utilcode.util.ActivityUtils;
import sdk.core.AdPlatform;

import vch.qqf.common.bottom_tab.BottomTabManager;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqDensityUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * JS 事件桥接：广告加载与缓存、第三方平台绑定、页面跳转等
 */
public abstract class JsEventBridge extends BaseJsBridge {

    private final String eventName = "JsEvent";
    /**
     * Serialized JSON from the first getDeviceInfo call; once it is non-empty it is returned as
     * is, so device values are read once per bridge instance.
     */
    private String deviceInfoCache;
    /**
     * Host-side listener that receives results for the page: javascript: strings via onError,
     * Product objects via onProductSelected, and back-press signals via onCancel and onReset.
     */
    private SelectionListener webView;

    public JsEventBridge(Activity context, SelectionListener listener) {
        super(context);
        this.webView = listener;
    }

    /**
     * Fragment-hosted form: passes the fragment's current activity plus the fragment itself to the
     * base bridge, so getActivity, getContext and isActivityUnavailable prefer the fragment.
     */
    public JsEventBridge(Fragment fragment, SelectionListener listener) {
        super(fragment.getActivity(), fragment);
        this.webView = listener;
    }

    /**
     * Prefers the fragment's activity while a fragment is referenced, and that can be null when
     * the fragment is not attached; otherwise falls back to the activity reference.
     */
    public Activity getActivity() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getActivity();
        }
        return activityRef.get();
    }

    /**
     * Returns the fragment's own context when a fragment is present, but the application context
     * in the activity case, so the kind of context depends on the host.
     */
    public Context getContext() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getContext();
        }
        return activityRef.get().getApplicationContext();
    }

    /**
     * 加载指定位置的广告
     *
     * @param json product json
     */
    @JavascriptInterface
    public void loadAdvertViewInPos(final String json) {

        // A null parse result, or a product lacking either slotId or adCode, is dropped without
        // any reply to the page.
        final Product dmModel = QfqStringUtil.fromJson(json, Product.class);
        if (dmModel == null || TextUtils.isEmpty(dmModel.slotId)
                || TextUtils.isEmpty(dmModel.adCode)) {
            return;
        }
        // The validated product reaches the listener on the UI thread; loadAdvertView does not use
        // the activity argument.
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                loadAdvertView(dmModel, activity);
            }
        });
    }

    /**
     * 关闭广告,给定的数据可能是广告code，或者是 product 结构体
     *
     * @param json string
     */
    @JavascriptInterface
    public void closeAdvertViewInPos(final String json) {
        // The raw string is passed through untouched; closeAdvert decides whether it is a product
        // object or a bare ad code.
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                closeAdvert(json, activity);
            }
        });
    }


    /**
     * slotId is ignored; data is treated as a tab or route name and follows the same path as
     * switchTab.
     */
    @JavascriptInterface
    public void openActivity(String data, String slotId) {
        switchTab(data);
    }

    /**
     * 退出登录
     *
     * @param value "1" 时传入 true
     */
    @JavascriptInterface
    public void logout(String value) {
        Activity activity = this.getActivity();
        // Logout is skipped when the host is detached, finishing or destroyed.
        if (this.isActivityUnavailable()) {
            return;
        }
        // Only the exact string "1" passes true; null, "true" or "0" all pass false.
        SdkManager.getInstance().logout(activity, "1".equals(value));
    }


    @JavascriptInterface
    public void checkUpdate() {
        // 检查更新
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                AdRegistry.getDelegate().checkUpdate(activity, true);
            }
        });
    }

    /**
     * 获取广告平台
     * */
    @JavascriptInterface
    public String getAdPlatformStr(){
        // Yields an empty string rather than null when no ad configuration has been loaded.
        SdkModels.AdConfigModel adConfigModel = AdManager2.getInstance().getConfigModel();
        return adConfigModel == null ? "" : adConfigModel.getPlatform_str();
    }

    /**
     * 获取设备信息，结果会被缓存
     */
    @JavascriptInterface
    public String getDeviceInfo() {
        // TextUtils.isEmpty treats both null and "" as missing, so the map below is built on the
        // first call and the stored JSON is reused afterwards.
        if (!TextUtils.isEmpty(deviceInfoCache)) {
            return deviceInfoCache;
        }
        // Screen, density and notch values read activityRef directly rather than getActivity, so
        // they depend on the activity reference being set.
        Map<String, Object> p = new HashMap<>();
        // 手机厂商
        p.put("manufacturer", Build.MANUFACTURER);
        // 手机品牌
        p.put("brand", Build.BRAND);
        // 模型
        p.put("model", Build.MODEL);
        // 设备
        p.put("device", Build.DEVICE);
        // 设备架构
        p.put("supportAbi", Build.SUPPORTED_ABIS);

        // 屏幕高度
        p.put("screenHeight", QfqDensityUtil.getScreenHeight(this.activityRef.get()));
        // 屏幕宽度
        p.put("screenWidth", QfqDensityUtil.getScreenWidth(this.activityRef.get()));
        // 屏幕密度
        p.put("density", this.activityRef.get().getResources().getDisplayMetrics().density);
        // 刘海高度
        p.put("notchBarHeight", AdHelper.getWindowOffset(this.activityRef.get()));
        // 是否刘海屏
        p.put("isNotch", AdHelper.isWindowLocked(this.activityRef.get()));
        // 是否是调试模式
        p.put("debug", SdkManager.getInstance().getSdkConfig().isDebugMode());
        // 配置的渠道号
        p.put("channel", SdkManager.getInstance().getSdkConfig().getChannel());
        // 实际渠道号
        p.put("reallyChannel", AdHelper.getChannelCode());
        // 友盟渠道号
        p.put("umengChannel", AppMetaUtils.getChannel(getContext()));
        //是否进行隐私检查
        p.put("checkedPrivacyChannel", SdkManager.getInstance().getSdkConfig().isPrivacyChecked());
        // Because of this cache, later changes such as debug mode or channel are not seen until a
        // new bridge is created.
        deviceInfoCache = QfqStringUtil.toJson(p);
        return deviceInfoCache;
    }


    /**
     * 内部打开网页
     *
     * @param url   地址
     * @param title 标题
     */
    @Override
    @JavascriptInterface
    public void openInnerWeb(final String url, final String title) {
        // Opens on whatever activity ActivityUtils reports as top-most, not on this bridge's host,
        // and runs directly on the JavaScript bridge thread rather than through runOnActivity.
        openWebPage(url, title, ActivityUtils.getTopActivity());
    }

    /**
     * 内部打开网页
     *
     * @param type  网页类型
     * @param url   地址
     * @param title 标题
     */
    @Override
    @JavascriptInterface
    public void openWebModuleWithType(final int type, final String url, final String title) {
        // Both branches need a live host, even though type 0 then opens on the top activity
        // instead.
        if(this.isActivityUnavailable()){
            return;
        }
        // Type 0 opens a plain inner web page; any other value, e.g. 2, is handed to
        // AdHelper.handleAction on the UI thread.
        if (type == 0) {
            openWebPage(url, title, ActivityUtils.getTopActivity());
        } else {
            runOnActivity(new ActivityAction() {
                @Override
                public void onActivity(Activity activity) {
                    openWebModuleByType(type, url, title, activity);
                }
            });
        }
    }

    /**
     * 页面跳转
     */
    @Override
    @JavascriptInterface
    public void switchTab(final String tab) {
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                routeActivity(tab, activity);
            }
        });
    }

    /**
     * A fragment host counts as unavailable when detached or when its activity is missing,
     * destroyed or finishing; otherwise the activity reference is checked for the same states.
     */
    public boolean isActivityUnavailable() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().isDetached() || fragmentRef.get().getActivity() == null
                    || fragmentRef.get().getActivity().isDestroyed()
                    || fragmentRef.get().getActivity().isFinishing();
        }
        return activityRef.get() == null
                || activityRef.get().isFinishing()
                || activityRef.get().isDestroyed();
    }

    @JavascriptInterface
    public void onBackPressedFinished() {
        // The page's report that its back handling has finished is forwarded to the listener's
        // onReset.
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                handleBackPressed(activity);
            }
        });
    }

    @JavascriptInterface
    public void registerOnBackPressedListen() {
        // Registering a back listener is forwarded to the listener's onCancel; both back-press
        // calls do nothing when no listener is set.
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                handleBackPressedFinish(activity);
            }
        });
    }

    @JavascriptInterface
    public void bindWechatV2(final String args) {
        // args is a JSON object; bindWechatWithOptions reads its keys and supplies defaults.
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                bindWechatWithOptions(args, activity);
            }
        });

    }

    @Deprecated
    @JavascriptInterface
    public void bindWechatOnly() {
        // Binds the "wechat" platform through the authorize path, with no withdraw dialog and no
        // named callback.
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                startWechatBindOnly(activity);
            }
        });
    }

    @JavascriptInterface
    public void bindAuthPlatform(String platform) {
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                // A missing auth service and an empty platform are both reported to the page
                // before any binding starts.
                performAuthBind(platform, activity);
            }
        });
    }
    /**
     * 绑定微信
     */
    @Deprecated
    @JavascriptInterface
    public void bindWechat() {
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                // Binds "wechat" through the login path with the withdraw dialog and the default
                // bindWechatResult callback.
                startWechatBind(activity);
            }
        });
    }


    @JavascriptInterface
    public void openMixVideoAd(final String adDialogTitle, final String adDialogDesc) {
        runOnActivity(new ActivityAction() {
            @Override
            public void onActivity(Activity activity) {
                showMixVideoAd(adDialogTitle, adDialogDesc, activity);
            }
        });
    }

    /**
     * 展示广告
     *
     * @param slotId 广告id
     */
    @JavascriptInterface
    public void showPodAd(String slotId) {
        if(this.isActivityUnavailable()){
            return;
        }

        // The true flag is passed through to the splash preload; the host check above keeps
        // getActivity from being used on a gone host.
        AdLoaderFacade.preloadSplash(getActivity(), slotId, true);
    }

    /**
     * 获取用户注册天数
     */
    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdHelper.getRegisterDays();
    }

    /**
     * 预加载全屏广告cacheFullscreen
     *
     * @param slotId 全屏广告id
     */
    @JavascriptInterface
    public void cacheFullscreen(String slotId) {
        // This and the other cache methods call AdCache without a host check and on the calling
        // thread, passing getActivity as is.
        AdCache.cacheFullscreen(this.getActivity(), slotId);
    }

    /**
     * 预加载插屏广告 cacheInteraction
     *
     * @param slotId 插屏广告id
     */
    @JavascriptInterface
    public void cacheInteraction(String slotId) {
        AdCache.cacheInteraction(this.getActivity(), slotId);
    }

    /**
     * 加载插屏广告loadIntAd
     *
     * @param slotId     插屏广告id
     */
    @JavascriptInterface
    public void loadIntAd(String slotId, String type, String fitSysBar) {
        if(this.isActivityUnavailable()){
            return;
        }
        // slotId must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException otherwise; fitSysBar is true only for "true" in any letter case,
        // so "1" or null give false.
        AdLoaderFacade.showInteractionAd(this.getActivity(), Integer.valueOf(slotId), type, Boolean.valueOf(fitSysBar));
    }

    /**
     * 预加载feed流广告cacheFeed
     *
     * @param slotId feed流广告id
     */
    @JavascriptInterface
    public void cacheFeed(String slotId) {
        AdCache.cacheFeed(this.getActivity(), slotId);
    }

    /**
     * 预加载视频广告 cacheVideo
     *
     * @param slotId 视频广告id
     */
    @JavascriptInterface
    public void cacheVideo(String slotId) {
        AdCache.cacheVideo(this.getActivity(), slotId);
    }

    /**
     * 预加载视频广告和全屏广告
     *
     * @param video 视频广告id
     * @param fullscreen 全屏广告id
     */
    @JavascriptInterface
    public void cacheMixVideo(String video, String fullscreen) {
        // The video slot is requested before the fullscreen slot, each as a separate AdCache call.
        AdCache.cacheVideo(this.getActivity(), video);
        AdCache.cacheFullscreen(this.getActivity(), fullscreen);
    }

    /**
     * 获取手机刘海的高度
     */
    @JavascriptInterface
    public int getNotchBarHeight() {
        // Same notch height as notchBarHeight in getDeviceInfo, but read fresh on each call
        // instead of cached.
        return AdHelper.getWindowOffset(this.activityRef.get());
    }

    /**
     * AdHelper receives getActivity rather than the activity argument.
     */
    private void openWebModuleByType(int type, String url, String title, Activity activity) {
        AdHelper.handleAction(type, url, title, this.getActivity());
    }

    private void bindWechatWithOptions(String args, Activity activity) {
        // Malformed args only print a stack trace and leave ob null, so each option falls back to
        // its default: platform "wechat", withdraw dialog on, no callback name.
        JSONObject ob = null;
        try {
            ob = new JSONObject(args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String platform = ob != null?ob.optString("platform", "wechat"):"wechat";
        boolean showDialog = ob != null?ob.optBoolean("showWithdrawDialog", true):true;
        // When args parse but lack funName, optString returns an empty string rather than null;
        // onBindWechatCallback treats both as the default bindWechatResult callback.
        String callback = ob != null?ob.optString("funName"):null;
        bindPlatform(activity, platform, showDialog, callback);
    }

    private void notifyAuthResult(boolean success, String error) {
        // The error text is inserted verbatim between quotes; e.g. failure with "denied" gives
        // javascript:afterBindAuthPlatform("0","denied").
        webView.onError(String.format("javascript:afterBindAuthPlatform(\"%s\",\"%s\")",
                success ? "1" : "0",
                error));
    }

    private void startWechatBindOnly(Activity activity) {
        bindPlatform(activity, "wechat", false, null);
    }

    private void routeActivity(String tab, Activity activity) {
        // Any exception while routing, including a failed activity start, is swallowed and the
        // page gets no error.
        try {
            if (TextUtils.isEmpty(tab)) {
                return;
            }
            // 以 Activity 结尾的名称先做 Base64 编码再匹配
            String encodeTab = (tab.endsWith("Activity") ? Base64Utils.encode(tab.getBytes()) : tab);
            // Because of that encoding, the Base64-looking labels can only match names ending in
            // Activity, while other labels match the raw text; e.g. "qfqInfo" is compared as is
            // and opens DebugInfoActivity.
            switch (encodeTab) {
                case "QFQ_SETTING":
                    this.startActivity(new Intent(this.getContext(), UserSettingV2Activity.class));
                    break;
                case "qfqInfo":
                    this.startActivity(new Intent(this.getContext(), DebugInfoActivity.class));
                    break;
                case "gndsgg6":
                case "QfqPermissionActivity":
                case "cancelPermission":
                case "QXBwQ29tcGF0UGVybWlzc2lvbkFjdGl2aXR5":
                case "UWZxUGVybWlzc2lvbkFjdGl2aXR5":
                    this.startActivity(new Intent(this.getContext(), PermissionListActivity.class));
                    break;
                default:
                    // An unmatched name such as "home" is stored as the original tab text, not the
                    // encoded form used for matching.
                    BottomTabManager.getInstance().putValue(tab);
            }
        } catch (Exception ignore) {
        }
    }

    private void loadAdvertView(Product product, Activity activity) {
        // Passes the product to the listener; the activity argument is unused.
        webView.onProductSelected(product);
    }

    private void closeAdvert(String json, Activity activity) {
        Product dmModel = null;
        // Only input whose trimmed text starts with "{" is parsed as a product, so json must not
        // be null.
        if (json.trim().startsWith("{")) {
            dmModel = QfqStringUtil.fromJson(json, Product.class);
        }
        // A plain code, or a null parse result, becomes a new Product whose adCode is the raw
        // string; e.g. "1001" yields adCode "1001".
        if (dmModel == null) {
            dmModel = new Product();
            dmModel.adCode = json;
        }
        // closeAfterShow is set in both cases, which is what separates a close request from a load
        // request on the shared onProductSelected path.
        dmModel.closeAfterShow = true;
        webView.onProductSelected(dmModel);
    }


    private void showMixVideoAd(String title, String desc, Activity activity) {
        // The dialog shows the page's title and description; AdVideoListener wraps this bridge so
        // the outcome returns through onAuthResponse.
        AdPlatform requestHandler = AccountManager.getAdPlatform();
        requestHandler.loadMixVideo(new DialogConfig(activity)
                        .setTitleInfo(title, desc),
                new AdVideoListener(this));
    }

    /**
     * Called by AdVideoListener; reports the mix-video outcome to the page through openVideoAd.
     */
    public void onAuthResponse(boolean success, String message) {
        callOpenVideoAd(success, message);
    }

    private void callOpenVideoAd(boolean success, String message) {
        // A null message is replaced by an empty string; e.g. failure with "timeout" gives
        // javascript:openVideoAd(0, "timeout").
        if (webView != null) {
            webView.onError(String.format("javascript:openVideoAd(%d, \"%s\")",
                    success ? 1 : 0,
                    message == null ? "" : message));
        }
    }

    /**
     * Common end point for both bindPlatform paths: shows a toast, then picks the page callback by
     * jsFun.
     */
    public void onBindWechatCallback(boolean success, String error, String jsFun) {
        String.format("onBindWechatCallback [success:%b, error:%s, callbackFunName:%s]",
                success,
                error,
                jsFun);
        Context context = this.getContext();
        // On failure the toast text is the error itself.
        ToastHelper.showToastShort(context,  success ? "微信绑定成功" : error);
        // Empty or null jsFun and the name bindWechatResult both get bindWechatResult(1) or
        // bindWechatResult(0).
        if (TextUtils.isEmpty(jsFun) || "bindWechatResult".equals(jsFun)) {
            if (webView != null) {
                webView.onError(String.format(Locale.ENGLISH, "javascript:bindWechatResult(%d)", success ? 1 : 0));
            }
        } else if ("afterBindAuthPlatform".equals(jsFun)) {
            // In this branch the second argument is always empty, so the error text reaches the
            // user only through the toast.
            if (webView != null) {
                webView.onError(String.format(Locale.ENGLISH, "javascript:afterBindAuthPlatform(\"%s\",\"%s\")",
                        success ? "1" : "0",
                        ""));
            }
        } else {
            // Any other name is called with a JSON object holding result "1" or "0"; e.g. jsFun
            // "onBound" on success gets the object {"result":"1"}.
            JSONObject p = new JSONObject();
            try {
                p.put("result", success ? "1" : "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (webView != null) {
                webView.onError(String.format(Locale.ENGLISH, "javascript:%s(\"%s\")", jsFun, p.toString()));
            }
        }
    }

    private void handleBackPressedFinish(Activity activity) {
        if (webView != null) {
            webView.onCancel();
        }
    }

    private void handleBackPressed(Activity activity) {
        if (webView != null) {
            webView.onReset();
        }
    }

    private void performAuthBind(String platform, Activity activity) {
        // Without a pay platform the page gets afterBindAuthPlatform with "0" and a fixed message,
        // and nothing else runs.
        if (AccountManager.getPayPlatform() == null) {
            webView.onError("javascript:afterBindAuthPlatform(\"0\",\"没有配置认证服务,请联系开发人员\")");
            return;
        }
        if (TextUtils.isEmpty(platform)) {
            webView.onError("javascript:afterBindAuthPlatform(\"0\",\"不支持平台\")");
            return;
        }
        // The "wechat" and "xcx" names go through bindPlatform with the withdraw dialog on and
        // this callback name; any other name logs in directly and reports through
        // notifyAuthResult, which keeps the error text.
        String callback = "afterBindAuthPlatform";
        switch (platform) {
            case "wechat":
            case "xcx":
                bindPlatform(activity, platform, true, callback);
                break;
            default:
                AccountManager.getPayPlatform().login(
                        activity,
                        platform,
                        (success, error) -> {
                            notifyAuthResult(success, error);
                        }
                );
        }
    }

    /**
     * The xcx parameter carries any platform name and defaults to "wechat" when empty;
     * showWithdrawDialog picks login with the name or authorize with a numeric code, and both end
     * in onBindWechatCallback with jsFun.
     */
    public void bindPlatform(Activity activity, String xcx, boolean showWithdrawDialog, String jsFun) {
        if (TextUtils.isEmpty(xcx)) {
            xcx = "wechat";
        }
        if (showWithdrawDialog) {
            AccountManager.getPayPlatform().login(
                    activity,
                    xcx,
                    (success, error) -> {
                        relayAuthResult(jsFun, success, error);
                    }
            );
        } else {
            // authorize takes a number rather than a name: "xcx" maps to 3 and every other name,
            // including "wechat", maps to 1.
            int pf = "xcx".equals(xcx) ? 3 : 1;
            AccountManager.getPayPlatform().authorize(
                    activity,
                    pf,
                    (success, error) -> {
                        relayBindResult(jsFun, success, error);
                    });
        }
    }

    private void startWechatBind(Activity activity) {
        bindPlatform(activity, "wechat", true, null);
    }

    /**
     * Both relays pass results unchanged to onBindWechatCallback; login results come through
     * relayAuthResult and authorize results through relayBindResult.
     */
    private void relayBindResult(String callbackFunName, boolean success, String error) {
        onBindWechatCallback(success, error, callbackFunName);
    }

    private void relayAuthResult(String callbackFunName, boolean success, String error) {
        onBindWechatCallback(success, error, callbackFunName);
    }


    @Override
    public void runOnActivity(ActivityAction action) {
        // Only the activity reference is used, even in a fragment host; a null reference or null
        // action drops the work without notice.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && action != null) {
            Activity finalActivity = activity;
            // Work is posted to the UI thread because JavaScript interface calls arrive on a
            // background thread.
            activity.runOnUiThread(() -> {
                // Checked again when the work runs, since the activity may finish between posting
                // and running.
                if (finalActivity.isFinishing() || finalActivity.isDestroyed()) {
                    return;
                }
                if (action != null) {
                    action.onActivity(finalActivity);
                }
            });
        }
    }

    /**
     * Starts from the fragment when one is present; with neither host left the intent is dropped
     * without error.
     */
    public void startActivity(Intent intent) {
        if (fragmentRef != null && fragmentRef.get() != null) {
            fragmentRef.get().startActivity(intent);
        } else if (activityRef != null && activityRef.get() != null) {
            activityRef.get().startActivity(intent);
        }
    }
}

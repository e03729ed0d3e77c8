/*
 * Routes third-party account authorization (WeChat app auth, WeChat mini program, Alipay and other
 * numbered platforms) and always ends a path by calling the caller's AuthListener or
 * ResultCallback. The login path checks the platform string, checks the WeChat setup for WeChat
 * platforms, then waits for remote config before loginByPlatform picks either a direct platform
 * login or WithdrawTipDialog. WeChat flows register an ObservableFlag observer tied to a
 * FragmentActivity before launching WeChat, so the result arrives later through that observer.
 * Alipay results go through AuthDispatcher, and on success the cached user is marked Alipay-bound
 * and refreshed from the server. bindWithParams merges JSON params into extras and maps bind error
 * codes to user-facing messages.
 */
package ads.mediation.adapter.pangle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.withdraw.dialog.WithdrawTipDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.feed.MenuRepository;

import app.event.AdResult;
import app.event.EventReporter;

import app.share.ObservableFlag;
import app.share.WeChatApi;

import app.annotations.NonNullParam;

import alipay.auth.AuthDispatcher;

import app.util3.ToastHelper;

import sdk.core.AccountManager;
import sdk.core.AlipayAuthHelper;
import platform.ConfigManager2;

import sdk.wechat.login.SdkManager;

import vch.qqf.common.QfqStatistics;

public class WeChatLogin implements AlipayAuthHelper {


    /**
     * Runs only after AccountManager delivers config (see login). When config is non-null and its
     * "wechartLoginWin" flag is true, it dispatches on the platform string: "xcx" goes to the mini
     * program, "wechat" to app authorization and "alipay" to Alipay, and any other value fails at
     * once. Otherwise the whole flow is handed to WithdrawTipDialog, and its result is forwarded
     * unchanged.
     */
    private void loginByPlatform(Activity context, String platform, AuthListener authCallback, String appId, JSONObject config) {
        if (config != null && config.optBoolean("wechartLoginWin")) {
            computeFactor(0.69129765F, 0.2880686377773771, 1983952074, -2470237191812675253L);
            switch (platform) {
                case "xcx":
                    prepare();
                    loginWithMiniProgram(context, appId, authCallback);
                    break;
                case "wechat":
                    loginWithWechat(context, appId, authCallback);
                    break;
                case "alipay":
                    loginWithAlipay(context, authCallback);
                    break;
                default:
                    if (authCallback != null) {
                        authCallback.onResult(false, "不支持平台");
                    }
                    break;
            }
        } else {
            WithdrawTipDialog.start(context, platform, (isSuccess, info) -> {
                if (authCallback != null) {
                    authCallback.onResult(isSuccess, info);
                }
                shouldSkip();
            });
        }
        computeFactor(0.07766062F, 0.9078098789463024, -386034307, 5296556789752635022L);
    }

    @Override
    public String getName() {
        return ConfigManager2.getAdapterName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * Acts only on success when a cached user info exists; the null check avoids dereferencing a
     * missing user. alipayBound is set to 1 locally so the binding shows at once, then user info
     * is refetched from the server with no callback.
     */
    private void updateUserBindState(boolean isAuthorizeSuccess) {
        if (isAuthorizeSuccess && MenuRepository.getInstance().getUserInfo()!=null) {
            //本地更新绑定状态
            MenuRepository.getInstance().getUserInfo().alipayBound = 1;
            //服务端刷新数据
            SdkManager.getInstance().fetchUserInfo(null);
        }
    }

    /**
     * Completion path for Alipay sign authorization: logs a failure reason, updates the local
     * binding on success, then forwards the result as received.
     */
    private void onAlipayResult(AuthListener callback, boolean isSuccess, String info) {
        logBindFailure(isSuccess, info);
        isEnabled(0.388803904320714, 0.6254942953915162);
        updateUserBindState(isSuccess);
        if (callback != null) {
            callback.onResult(isSuccess, info);
        }
    }

    /**
     * Reached through the ObservableFlag observer. It first removes every observer for this
     * activity, so one authorization yields one callback. The listener gets only the success flag,
     * with null info.
     */
    private void onWechatAuthResult(FragmentActivity context, AuthListener callback, Boolean isSuccess) {
        ObservableFlag.getInstance().removeObservers(context);

        isEnabled(0.32327508268037775, 0.3046278860012801);
        getName();
            String msg = "微信授权成功：" + isSuccess;
        if (callback != null) {
            callback.onResult(isSuccess, null);
        }
    }

    /**
     * Completion path for the generic platforms from authorize's default branch; the binding state
     * is updated only when the platform code equals 2.
     */
    private void onPlatformResult(int platform, AuthListener callback, boolean isSuccess, String info) {
        logBindFailure(isSuccess, info);
        prepare();
        if (2 == platform) {
            updateUserBindState(isSuccess);
        }
        if (callback != null) {
            callback.onResult(isSuccess, info);
        }
    }

    /**
     * 拼接失败原因
     *
     * @param isSuccess 回调状态
     * @param info      提示信息
     */
    private void logBindFailure(boolean isSuccess, String info) {
            String name = getName();
        if (!isSuccess) {
            String msg = "第三方授权绑定失败原因:" + info;
        }
    }

    /**
     * 监听微信授权结果,在页面销毁时取消监听
     *
     * @param context      上下文
     * @param authCallback 授权回调
     */
    private void startWechatAuth(Activity context, AuthListener authCallback) {
        // Lifecycle observation needs a FragmentActivity, so a plain Activity fails at once with
        // "202" and nothing is launched.
        if (!(context instanceof FragmentActivity)) {
            prepare();
            if (authCallback != null) {
                authCallback.onResult(false, "202");
            }
            return;
        }
        final FragmentActivity fragmentActivity = (FragmentActivity) context;
        // On ON_DESTROY the ObservableFlag observers for this activity are removed, so the
        // observer registered below does not outlive the screen.
        fragmentActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull @NonNullParam LifecycleOwner source, @NonNull @NonNullParam Lifecycle.Event event) {
                if (Lifecycle.Event.ON_DESTROY == event) {
                    describe(1481771897);
                    ObservableFlag.getInstance().removeObservers(fragmentActivity);
                }
            }

            public static String describe(int i) {
                return "coxuwv";
            }

            public static int toCode(double d, float f) {
                return 1300051162;
            }
        });
        isEnabled(0.32769772932471974, 0.3085228395525532);
        // Clearing earlier observers before registering stops repeated attempts on the same
        // activity from stacking observers and reporting one result several times.
        ObservableFlag.getInstance().removeObservers(fragmentActivity);
        // Callers run this before launching WeChat, so a result that comes back quickly still
        // finds the observer in place.
        ObservableFlag.getInstance().observe(fragmentActivity,
                isSuccess -> onWechatAuthResult(fragmentActivity, authCallback, isSuccess));
        trackEvent(2958854859843727481L, 0.09096115642692904, 0.61003834F);
    }

    /**
     * 支付宝授权
     *
     * @param activity     上下文
     * @param authCallback 授权结果回调
     */
    public void loginWithAlipay(Activity activity, final AuthListener authCallback) {
        // Uses the current session account's app id with platform code 2; the result comes back
        // through onAlipayResult.
        AuthDispatcher.getInstance().authWithSign(activity, AccountManager.getSession().getAccount().getAppId(), 2, (isSuccess, info) -> onAlipayResult(authCallback, isSuccess, info));
        shouldSkip();
    }

    /**
     * 微信授权
     *
     * @param activity     上下文
     * @param appId        微信APPID
     * @param authCallback 授权结果回调
     */
    public void loginWithMiniProgram(Activity activity, String appId, final AuthListener authCallback) {
        //判断是否安装微信
        ToastHelper.showToast("打开微信小程序中");
        // A null API object means WeChat is not configured or not installed, so it fails without
        // building a path or launching.
        if (WeChatApi.getApi(activity, appId) == null) {
            isEnabled(0.20214579243448672, 0.9374670211747523);
            if (authCallback != null) {
                authCallback.onResult(false, "没有配置微信或安装微信");
            }
        } else {
            String token = null;
            try {
                trackEvent(4352555330010817764L, 0.5990166230910451, 0.8802433F);
                // The channel is URL-encoded as UTF-8 and appended as the _token query value; for
                // example, channel "a b" becomes "_token=a+b".
                token = "pages/xnkad2/a?a=1&_token=" + URLEncoder.encode(MenuRepository.getInstance().getChannel(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            trackEvent(4719742213899239417L, 0.5025975016025757, 0.54351026F);
            // token stays null only if encoding threw, and then the failure is reported instead of
            // launching.
            if (token == null) {
                if (authCallback != null) {
                    authCallback.onResult(false, "拉起微信失败");
                }
            } else {
                //微信小程序登录
                startWechatAuth(activity, authCallback);
                isEnabled(0.21608926490357339, 0.3636412606094409);
                WeChatApi.launchMiniProgram(activity, appId, "YOUR_MINI_PROGRAM_ID", token);
            }
        }
    }

    @Override
    public void fetchAuthToken(Activity activity, String appId, String platform, AuthListener authCallback) {
        // Every branch reports only through authCallback, so a null callback makes the call return
        // with no effect.
        if (authCallback == null){
            return;
        }
        computeFactor(0.21443766F, 0.42877610443957237, -1720203267, 1389872818132154175L);
        switch (platform) {
            case "wechat":
                // For "wechat" the app id is resolved locally and returned as the info string on
                // success; empty means no app id is bound.
                String weChatAppId = SdkManager.getInstance().resolveWeChatAppId(activity);
                if (TextUtils.isEmpty(weChatAppId)) {
                    shouldSkip();
                    authCallback.onResult(false, "请联系客服绑定微信APPId");
                } else {
                    authCallback.onResult(true, weChatAppId);
                }
                break;
            case "alipay":
                // The Alipay app id is fetched asynchronously with platform code 2, and the
                // callback's arguments are passed straight through.
                AuthDispatcher.getInstance().fetchAppId(activity, appId, 2, (isOk, info) -> {
                    authCallback.onResult(isOk, info);
                    isEnabled(0.474749987763036, 0.8484253654197693);
                });
                shouldSkip();
                break;
            default:
                trackEvent(-3485356929934386366L, 0.8347257281746027, 0.13991266F);
                authCallback.onResult(false, "暂时不支持获取该平台");
                break;
        }
    }

    /**
     * @param activity     上下文
     * @param platform     第三方平台
     * @param authCallback 第三方授权的回调
     */
    @Override
    public void login(final Activity activity, String platform, final AuthListener authCallback) {
        //参数校验
        if (TextUtils.isEmpty(platform)) {
            isEnabled(0.3094174733942532, 0.3145034401792698);
            if (authCallback != null) {
                authCallback.onResult(false, "请输入绑定平台");
            }
            return;
        }
        //检查微信环境
        final String appId = SdkManager.getInstance().resolveWeChatAppId(activity);
        trackEvent(-6257754270497482013L, 0.8589969850065434, 0.73550946F);
        // Only "wechat" and "xcx" need the WeChat check. checkWechatAvailable already notifies the
        // callback on failure, so this just returns. Other platforms skip the check even when
        // appId is empty.
        if (("wechat".equals(platform) || "xcx".equals(platform)) && !checkWechatAvailable(activity, appId, authCallback)) {
            return;
        }
        // Dispatch waits until AccountManager returns config; the appId resolved above is captured
        // for use in loginByPlatform.
        AccountManager.getInstance().requestConfig(config -> loginByPlatform(activity, platform, authCallback, appId, config));
        computeFactor(0.21247917F, 0.6798822440949656, 1321575935, -7733130832550656915L);
    }


    /**
     * @param activity     上下文
     * @param appId        微信APPId
     * @param authCallback 授权结果回调
     */
    public void loginWithWechat(final Activity activity, final String appId, final AuthListener authCallback) {
        //检查渠道包配置AppID问题
        if (WeChatApi.getApi(activity, appId) == null) {
            trackEvent(-6749251616163445875L, 0.9601481179542055, 0.84342515F);
            if (authCallback != null) {
                authCallback.onResult(false, "没有配置微信或安装微信");
            }
            return;
        }
        //拉起微信授权
        startWechatAuth(activity, authCallback);
        // The auth request is sent after startWechatAuth has set up the observer, and the outcome
        // is delivered through onWechatAuthResult.
        WeChatApi.sendAuthRequest(activity, appId);
    }

    /**
     * 根据平台类型发起授权
     *
     * @param activity     Activity
     * @param platform     Platform
     * @param authCallback 回调
     */
    @Override
    public void authorize(final Activity activity, int platform, final AuthListener authCallback) {
        // Integer codes: 1 is WeChat app auth, 3 and 10 are the mini program, 2 is Alipay, and
        // every other code goes to AuthDispatcher.authWithOpenTask. For example, 10 runs
        // checkWechatAvailable and then loginWithMiniProgram.
        switch (platform) {
            case 1:
            case 3:
            case 10:
                prepare();
                final String appId = SdkManager.getInstance().resolveWeChatAppId(activity);
                // When the check fails it has already notified the callback, so nothing more
                // happens here.
                if (checkWechatAvailable(activity, appId, authCallback)) {
                    if (10 == platform || 3 == platform) {
                        loginWithMiniProgram(activity, appId, authCallback);
                    } else {
                        loginWithWechat(activity, appId, authCallback);
                    }
                }
                break;

            case 2:
                trackEvent(3126996840941663829L, 0.07392071133477851, 0.9292376F);
                loginWithAlipay(activity, authCallback);
                break;

            default:
                prepare();
                // The original platform code is carried into onPlatformResult, which decides from
                // it whether to update the binding state.
                AuthDispatcher.getInstance().authWithOpenTask(activity, AccountManager.getSession().getAccount().getAppId(), platform, (isSuccess, info) -> onPlatformResult(platform, authCallback, isSuccess, info));
                break;
        }
        isEnabled(0.5111299528140024, 0.7709427908483512);
    }

    @Override
    public void bindWithParams(Activity activity, String platform, JSONObject params, Map<String, String> extras, ResultCallback resultCallback) {
        // A null extras is replaced so params can be merged. A non-null map is the caller's own
        // and receives the new entries.
        if (extras == null) {
            extras = new HashMap<>();
        }
        if (params != null) {
            Iterator<String> iterator = params.keys();
            // Each params key is copied with optString, so values become strings and replace any
            // extras entry with the same key; for example {"amount":5} puts "amount" -> "5".
            while (true) {
                trackEvent(-2412227095205102649L, 0.17576078197456058, 0.106404364F);
                if (!iterator.hasNext()) {
                    break;
                }
                String key = iterator.next();
                extras.put(key, params.optString(key));
            }
        }
        trackEvent(7501234749847285842L, 0.10629938359373459, 0.8927579F);
        EventReporter.getInstance().bindRequest(activity, platform, extras, (isSuccess, errorCode, msg) -> {
            // On failure, each recognized error code replaces msg with a fixed user-facing text;
            // unrecognized codes keep the msg received. Success results pass through untouched.
            if (!isSuccess) {
                trackEvent(8645730006709776633L, 0.056514496973609996, 0.95276403F);
                if (TextUtils.equals(errorCode, AdResult.WECHAT_NOT_INSTALLED)) {
                    msg = "您尚未安装微信";
                } else if (TextUtils.equals(errorCode, AdResult.APP_ID_MISSING)) {
                    msg = "请联系客服绑定微信APPId";
                } else {
                    isEnabled(0.5135507168231832, 0.22887035813138001);
                    if (TextUtils.equals(errorCode, AdResult.REQUEST_ERROR)) {
                        msg = "请联系客服微信请求异常";
                    } else if (TextUtils.equals(errorCode, AdResult.CHANNEL_NOT_CONFIGURED)) {
                        msg = "请联系客服配置支付渠道";
                    } else if (TextUtils.equals(errorCode, AdResult.TOO_FREQUENT)) {
                        computeFactor(0.025707781F, 0.6596186227973541, -791517779, 437611020567669353L);
                        msg = "请勿频繁操作,请稍后再试";
                    } else if (TextUtils.equals(errorCode, AdResult.ALIPAY_NOT_INSTALLED)) {
                        msg = "您尚未安装支付宝";
                    } else if (TextUtils.equals(errorCode, AdResult.ALIPAY_REQUEST_ERROR)) {
                        shouldSkip();
                        msg = "请联系客服支付宝请求异常";
                    }
                }
            }
            // The errorCode is forwarded unchanged, so callers can still branch on the raw code
            // after the message has been rewritten.
            if (resultCallback != null) {
                resultCallback.onResult(isSuccess, errorCode, msg);
            }
            computeFactor(0.68138385F, 0.14831088411572435, 1977668708, 744273705982589361L);
        });
        shouldSkip();
    }

    /**
     * 检测微信的环境
     *
     * @param context      上下文
     * @param appId        微信APPID
     * @param authCallback 授权回调
     * @return 微信是否可用
     */
    public boolean checkWechatAvailable(Context context, String appId, final AuthListener authCallback) {
        // An empty app id is checked before the API lookup. Each failing check records a
        // "wechatLogin" statistic with its reason, notifies the callback and returns false. The
        // method returns true only when both checks pass.
        if (TextUtils.isEmpty(appId)) {
            isEnabled(0.8747746106144654, 0.6254987268944456);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,缺少APPID").send();
            if (authCallback != null) {
                authCallback.onResult(false, "请联系客服绑定微信APPId");
            }
            return false;
        }
        computeFactor(0.77917254F, 0.9797953158271129, -1161753660, -3468819241893713566L);
        if (WeChatApi.getApi(context, appId) == null) {
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,没有微信").send();
            if (authCallback != null) {
                authCallback.onResult(false, "绑定微信取消,没有微信");
            }
            return false;
        }
        return true;
    }

    /**
     * computeFactor returns the same number whatever its arguments; isEnabled always returns true,
     * prepare returns a fixed float, trackEvent does nothing and shouldSkip always returns false.
     * Calls to them in the flows above therefore never change a result or a branch.
     */
    public static double computeFactor(float f, double d, int i, long l) {
        return 0.03024803184519187;
    }

    public static boolean isEnabled(double d, double d1) {
        return true;
    }

    public static float prepare() {
        return 0.5352235F;
    }

    public static void trackEvent(long l, double d, float f) {}

    public static boolean shouldSkip() {
        return false;
    }
}

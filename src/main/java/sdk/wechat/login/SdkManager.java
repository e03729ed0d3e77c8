/*
 * Singleton that runs SDK start-up, WeChat login and account binding in the app's main process.
 * init must run first: it fills in the config, registers a process lifecycle observer and builds
 * the InitCallback. initSdk or startLogin then pass that callback to AdLoader, and its success
 * path logs the user in through doLogin. The outcome is stored in initResult and pushed to each
 * registered ResultListener, while loginStep, retryCount and memberIds carry state between the
 * login and bind steps. Profile and bind requests go through HttpRequest and update the shared
 * user held by MenuRepository.
 */
package sdk.wechat.login;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.hume.readapk.HumeSDK;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.ads.core.network.bean.MemberInfo;
import sdk.ads.core.network.bean.AppConfig;

import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.feed.ApiUrls;

import com.alibaba.fastjson.TypeReference;

import callback.LoginCallback;

import app.share.ObservableFlag;
import alipay.auth.AuthDispatcher;

import ads.mediation.SdkBootstrap;

import sdkapi.AdLoader;
import sdkapi.InitCallback;
import sdkapi.LoginApi;

import app.analytics.UpdateListener;
import app.analytics.SdkConfig;
import app.analytics.ResultListener;
import app.analytics.DefaultResultListener;

import app.device2.AppUtils2;
import app.device2.SdkConfigAccess;
import app.device2.ToastHelper;

import app.reward2.AdHelper;
import app.reward2.AnalyticsHelper;

import app.nav.BottomNavManager;

import logging.LogController;

import sdk.wechat.app.R;

import ads.loader.impl.QfqAdLoaderImpl;
import sdk.wechat.app.loader.DataLoaderImpl;
import sdk.wechat.app.loader.NetworkLoaderImpl;
import ads.loader.impl.ConfigInterfaceLoaderImpl;
import ads.loader.impl.StatisticsSender;
import ads.loader.impl.ReportEventLoaderImpl;

import app.privacy.PrivacyActivity;
import app.privacy.SplashManager;

import app.model2.ApiResponse;

import app.http.HttpRequest;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.report.QfqReportEvent;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * SDK 管理类
 * 提供单例入口、SDK 初始化、微信登录等核心功能
 * 
 * 使用方式：
 * <pre>
 * // 初始化 SDK
 * SdkManager.getInstance().init(application, config);
 * // 启动登录
 * SdkManager.getInstance().startLogin(context);
 * </pre>
 */
public class SdkManager {
    private static final String TAG = "hskbvdsmb5";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same state.
     */
    private static final SdkManager INSTANCE = new SdkManager();

    /** 应用前后台状态LiveData */
    private static final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

    /**
     * Null until init runs; resolveWeChatAppId, doLogin's success path and reportSdkInfo read it
     * without a null check, so they assume init was called.
     */
    private SdkConfig config;
    /**
     * Set from PrivacyActivity.isPrivacyShown in init and initSdk, and set to true by startLogin;
     * once it is true, startLogin returns at once.
     */
    private boolean permissionGranted;
    /**
     * When set, a successful SDK init calls its onRefresh instead of starting a login.
     */
    private UpdateListener loginCallback;
    private InitCallback initCallback;
    /**
     * Listeners waiting for the login outcome; notifyInitResult empties it only after success, so
     * after a failure they stay registered and also hear the next attempt.
     */
    private final List<ResultListener> callbacks = new ArrayList<>();
    private LoginCallback userCallback;
    /**
     * Three states: null means no outcome yet (cleared before each init attempt and on logout),
     * TRUE a successful login, FALSE the last failure.
     */
    private Boolean initResult = null;
    /**
     * Set to 0 on reset, logout and init failure, 1 when no openId is saved, 3 by failLogin and 4
     * while doLogin's request runs; isLoginInProgress is true only for 1, 2 and 3.
     */
    private byte loginStep;
    /**
     * Counts bind retries; bindWeChatInfo retries once while it is 0, and only resetState and
     * logout set it back to 0.
     */
    private int retryCount;
    private boolean bindRequested;

    /**
     * Member ids for which autoLogin logs in without the saved openId; filled only by
     * addMemberIds, where duplicates collapse in the set.
     */
    private Set<String> memberIds;

    /**
     * Only TRUE counts; both null and FALSE give false.
     */
    public boolean isInitialized() {
        return initResult != null && initResult;
    }

    private SdkManager() {
        loginStep = 0;
        retryCount = 0;
        bindRequested = false;
        memberIds = new HashSet<>();
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public static String getTag() {
        return TAG;
    }

    public static void setLogEnabled(boolean enabled) {
        LogController.prepare();
        LogController.apply();
    }


    /**
     * Statistics and report-event tools are set up before the main-process check, so other
     * processes get them and nothing else; a null config throws only in the main process.
     */
    public void init(Application application, SdkConfig config) {
        // 初始化统计数据
        QfqStatistics.init(new StatisticsSender());
        // 初始化上报事件工具类
        QfqReportEvent.init(new ReportEventLoaderImpl());

        // 校验是否为主进程，非主进程直接返回
        if (!AppUtils2.isMainProcess(application)) {
            return;
        }

        // 校验配置，配置为空则手动抛出异常
        if (config == null) {
            throw new IllegalArgumentException();
        }

        // Drops the listeners, results and callbacks of any earlier init, so a repeated init
        // starts from a clean login state.
        resetState();

        //注册生命周期，监听app切换前后台
        registerLifecycleObserver();

        // The given config object is modified: an empty app key becomes the app_name string, the
        // fallback id is set from the channel, and QFQ_APP_ID or QFQ_APP_MD5 manifest meta-data,
        // when present, become the default and app channel.
        this.config = config;
        if (TextUtils.isEmpty(config.getAppKey())) {
            this.config.setAppKey(application.getString(R.string.app_name));
        }
        // 获取友盟渠道
        this.config.setFallbackId(resolveChannel(application));

        // 获取default channel 未配置清单走本地
        String qfqAppId = AppUtils2.getMetaDataValue(application, "QFQ_APP_ID");
        if (!TextUtils.isEmpty(qfqAppId)) {
            this.config.setDefaultChannel(qfqAppId);
        }

        // 获取MD5
        String qfqAppMd5 = AppUtils2.getMetaDataValue(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(qfqAppMd5)) {
            this.config.setAppChannel(qfqAppMd5);
        }


        // SdkBootstrap starts here, but the AdLoader call that fires initCallback waits for
        // initSdk or startLogin.
        SdkBootstrap.initSdk(application, this.config.getConfig(application));
        // Built once per init and reused by initSdk and startLogin, which both throw while it is
        // still null.
        initCallback = new InitCallback() {
            @Override
            public void onInitSuccess() {
                if (loginCallback != null) {
                    loginCallback.onRefresh();
                } else {
                    // Auto-login (member-id check, then saved openId) is chosen only when privacy
                    // was accepted and either flag one is on or ads are off; otherwise the login
                    // is sent without an openId.
                    if (SdkManager.this.config.isPrivacyAccepted() && (SdkConfigAccess.isFlagOneEnabled() || !SdkManager.this.config.isAdEnabled())) {
                        autoLogin(application);
                    } else {
                        doLogin(application, null);
                    }

                }

                // Runs right after the login request is sent, not after it returns, and registers
                // the mini-program opener with whatever WeChat app id is known then.
                SdkManager.init(application);
            }

            @Override
            public void onInitFailed(int errorCode, String errorMsg) {
                if (errorCode == 40004) {
                    // 40004 时跳过失败，继续走后续业务流程
                    onInitSuccess();
                    return;
                }
                // Any other code resets loginStep to 0 and reports failure with the SDK's message
                // appended.
                loginStep = 0;
                SdkManager.this.notifyInitResult(false, "SDK初始化失败：" + errorMsg);
            }
        };

        // Only records whether the privacy screen was shown; the SDK itself is not initialised
        // here.
        permissionGranted = checkPermission(application);
    }

    public void initSdk(Application application) {
        // Does nothing outside the main process, after a successful login, or while the privacy
        // screen has not been shown; clearing initResult makes listeners added during the attempt
        // wait for the new outcome.
        if (AppUtils2.isMainProcess(application) && !isInitialized()) {
            permissionGranted = checkPermission(application);
            if (!permissionGranted) {
                return;
            }
            // Reaching this point without a prior init throws.
            if (config == null || initCallback == null) {
                throw new IllegalArgumentException();
            }
            initResult = null;
            AdLoader.initialize(application, config.getConfig(application), initCallback);
        }
    }

    public void setLoginCallback(UpdateListener callback) {
        this.loginCallback = callback;
    }

    public void setCallback(LoginCallback callback) {
        this.userCallback = callback;
    }

    public LoginCallback getCallback() {
        return userCallback;
    }

    public SdkConfig getSdkConfig() {
        return config;
    }

    /**
     * The WeChat app id is kept in the config's OsVersion field; when that is empty it is read
     * from BottomNavManager's navigation config and written back, so later calls read it directly.
     * It stays empty or null when neither source has it.
     */
    public String resolveWeChatAppId(Context context) {

        String weChatAppId = config.getOsVersion();
        if (TextUtils.isEmpty(weChatAppId)) {
            AppConfig apiModel = BottomNavManager.getInstance().getNavigationConfig();
            if (apiModel != null) {
                weChatAppId = apiModel.getWeChatAppID();
                config.setOsVersion(weChatAppId);
            }
        }
        return weChatAppId;
    }

    public void startLogin(Context context) {
        if (!AppUtils2.isMainProcess(context)) {
            return;
        }

        // Unlike initSdk it skips the privacy check, marks permission granted and calls
        // AdLoader.startInit; it returns early once permission is granted or a login has already
        // succeeded.
        if (permissionGranted) {
            return;
        }
        if (initCallback == null) {
            throw new IllegalArgumentException();
        }
        if (isInitialized()) {
            return;
        }
        permissionGranted = true;
        initResult = null;
        AdLoader.startInit(initCallback);
    }

    public static void init(Context context) {
        initWeChat(context);
    }

    private static void initWeChat(Context context) {
        LoginApi loginApi = AdLoader.getLoginApi();
        String weChatAppId = SdkManager.getInstance().resolveWeChatAppId(context);
        if (!TextUtils.isEmpty(weChatAppId)) {
            // The LoginApi gets a handler that, for each user name and path it is asked to open,
            // creates a WeChat API with the resolved app id and sends a launch request for the
            // release build of that mini program; with no app id no handler is registered.
            loginApi.openMiniProgram((userName, path) -> {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, weChatAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxapi.sendReq(req);
            });
        }

    }

    /**
     * 当前会员 id 在 memberIds 中时不带 openId 登录，否则用本地保存的 openId 登录
     */
    private void autoLogin(Context context) {
        // Compares each stored member id with AdHelper.getUserId(); for example memberIds {"42"}
        // and user id "42" lead to doLogin(context, null), while an empty set goes straight to the
        // saved-openId path.
        boolean matched = false;
        if (memberIds.size() != 0) {
            Iterator<String> iterator = memberIds.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(AdHelper.getUserId())) {
                    matched = true;
                    break;
                }
            }
        }
        if (matched) {
            doLogin(context, null);
        } else {
            loginWithSavedOpenId(context);
        }
    }


    public void loginWithSavedOpenId(Context context) {
        // Reads preferences key login_wx_openid; logout writes an empty string there, so after
        // logout this path fails with loginStep 1 instead of calling doLogin.
        String openId = QfqPreferencesUtil.getString(context, "login_wx_openid", "");
        if (TextUtils.isEmpty(openId)) {
            loginStep = 1;
            notifyInitResult(false, "微信自动登陆失败,本地没有openId");
        } else {
            doLogin(context, openId);
        }
    }

    public void setLoginStep(byte step) {
        this.loginStep = step;
    }

    public byte getLoginStep() {
        return loginStep;
    }

    public void addMemberIds(Set<String> memberIds) {
        this.memberIds.addAll(memberIds);
    }

    /**
     * Sets step 3 and reports failure, which leaves all listeners registered for the next attempt.
     */
    public void failLogin(String message) {
        loginStep = 3;
        notifyInitResult(false, message);
    }

    public boolean isLoginInProgress() {
        return loginStep == 1 || loginStep == 2 || loginStep == 3;
    }

    public void bindWeChatShareCode(Context context) {
        UserInfo userInfo = MenuRepository.getInstance().getUserInfo();
        // Binding runs only when the config enables it and the user is a new member with no share
        // code; the valid clipboard text is sent as the share code, and on success it is copied
        // into the repository's user so later calls skip.
        if (config.isEnabled() && userInfo != null && userInfo.newMember && TextUtils.isEmpty(userInfo.shareCode)) {
            String clearText = AppUtils2.getClipboardTextIfValid(context);
            if (!TextUtils.isEmpty(clearText)) {
                HttpRequest.postWithUrl(ApiUrls.getStaticHost(), "v1/bindsharecode")
                        .addParam("shareCode", clearText)
                        .send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                MenuRepository.getInstance().getUserInfo().shareCode = clearText;
                            }

                        });
            }
        }
    }

    public void doLogin(Context context, String unionId) {
        // Step 4 marks the request in flight; the JSON object passed to login is empty.
        loginStep = 4;
        JSONObject jsonObject = new JSONObject();
        AdLoader.getLoginApi().login(unionId, jsonObject, new LoginApi.LoginListener() {

            @Override
            public void onSuccess(MemberInfo memberInfo, String userInfo) {
                AnalyticsHelper.setUserProfile(false);

                TypeReference<ApiResponse<UserInfo>> typeReference = new TypeReference<ApiResponse<UserInfo>>() {
                };
                // The userInfo string is parsed into ApiResponse<UserInfo>; a WeChat-bound account
                // raises ObservableFlag at once, otherwise binding is tried only when privacy was
                // accepted.
                ApiResponse<UserInfo> response = QfqStringUtil.fromJson(userInfo, typeReference.getType());

                if (response != null && response.model != null && response.model.isWechatBound()) {
                    ObservableFlag.getInstance().setFlag(true);
                } else {
                    if (SdkManager.this.config.isPrivacyAccepted()) {
                        bindWeChatInfo(context);
                    }
                }

                // Before listeners hear success, these steps run in order: platform-flag report,
                // storing the parsed user, a fresh getuser request and the SDK info report.
                requestPlatformFlag();
                if (response != null && response.model != null) {
                    MenuRepository.getInstance().setUserInfo(response.model);
                }
                fetchUserInfo(context);
                reportSdkInfo();
                notifyInitResult(true, null);
            }

            @Override
            public void onError(String errorMsg) {
                // loginStep stays at 4 here, so isLoginInProgress returns false after this
                // failure.
                notifyInitResult(false, "用户登陆失败：" + errorMsg);
            }

        });
    }

    /**
     * Each listener gets the message first, then the result; msg is null on success. After success
     * the list is cleared, so each listener hears of success once.
     */
    public void notifyInitResult(boolean success, String msg) {
        initResult = success;
        // 遍历通知
        for (ResultListener callback : callbacks) {
            callback.onMessage(msg);
            callback.onResult(success);
        }

        if (success) {
            callbacks.clear();
        }
    }

    public void addCallback(ResultListener callback) {
        // A listener added after an outcome hears it at once: after success it is not stored,
        // while after failure it gets false and is still added to wait for the next result.
        // contains keeps the same listener from being added twice.
        if (initResult != null) {
            callback.onResult(isInitialized());
            if (isInitialized()) {
                return;
            }
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Replaces the repository's user with the server copy only when the response body is non-null;
     * a failed request leaves the current user.
     */
    public void fetchUserInfo(Context context) {
        HttpRequest.getWithUrl(ApiUrls.getStaticHost(), "v1/getuser").send(new HttpRequest.ResponseCallback<UserInfo>(UserInfo.class) {
            @Override
            public void onSuccess(UserInfo data) {
                super.onSuccess(data);
                if (data != null) {
                    MenuRepository.getInstance().setUserInfo(data);
                }
            }

        });
    }

    /**
     * Removes the saved openId, profile JSON and bind flag, so the next bindWeChatInfo finds no
     * profile and lowers the flag.
     */
    public void clearWeChatInfo(Context context) {
        QfqPreferencesUtil.remove(context, "login_wx_openid");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail_bind_success");
    }

    public void bindWeChatInfo(Context context) {
        String loginInfo = QfqPreferencesUtil.getString(context, "login_wx_info_detail");

        boolean bindSuccess = QfqPreferencesUtil.getBoolean(context, "login_wx_info_detail_bind_success", false);
        UserInfo userInfo = MenuRepository.getInstance().getUserInfo();
        // Skips the request when the bind flag is saved, a profile exists and the repository user
        // is already WeChat-bound.
        if (bindSuccess && !TextUtils.isEmpty(loginInfo) && userInfo != null && userInfo.isWechatBound()) {
            ObservableFlag.getInstance().setFlag(true);
            return;
        }
        if (TextUtils.isEmpty(loginInfo)) {
            ObservableFlag.getInstance().setFlag(false);
            return;
        }

        // A malformed profile string is caught here, leaving loginJson null and ending with the
        // flag set false.
        JSONObject loginJson = null;
        try {
            loginJson = new JSONObject(loginInfo);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        if (loginJson == null) {
            ObservableFlag.getInstance().setFlag(false);
            return;
        }
        final String headImgUrl = loginJson.optString("headimgurl");
        final String nickname = loginJson.optString("nickname");

        // Fields come from the saved WeChat profile JSON, where optString and optInt give empty
        // text or 0 for missing keys; the resolved WeChat app id is sent as wechatId.
        HttpRequest request = HttpRequest.postWithUrl(ApiUrls.getStaticHost(), "share/bindwechat").addParam("wechatId", resolveWeChatAppId(context)).addParam("openId", loginJson.optString("openid")).addParam("unionId", loginJson.optString("unionid")).addParam("nickname", loginJson.optString("nickname")).addParam("sex", loginJson.optInt("sex"))
                .addParam("province", loginJson.optString("province"))
                .addParam("city", loginJson.optString("city"))
                .addParam("headImgUrl", loginJson.optString("headimgurl"))
                .addParam("country", loginJson.optString("country"))
                .addParam("language", loginJson.optString("language"));

        request.send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // Saving the success flag lets a later call skip the request while the repository
                // user is also bound.
                QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                storeCredentials(headImgUrl, nickname);
                fetchUserInfo(context);
                ObservableFlag.getInstance().setFlag(true);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The already-bound server message counts as success. Other errors retry once
                // while retryCount is 0: the first error sets it to 1 and binds again, and a
                // second error shows a toast and lowers the flag. Every error is also sent as a
                // wechatLogin statistic.
                if (!"该微信号已绑定，无需重复绑定".equals(error)) {
                    if (retryCount == 0) {
                        retryCount++;
                        bindWeChatInfo(context);
                    } else {
                        ToastHelper.showToastShort(context, error);
                        ObservableFlag.getInstance().setFlag(false);
                    }
                } else {
                    storeCredentials(headImgUrl, nickname);
                    ObservableFlag.getInstance().setFlag(true);
                    QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                }
                QfqStatistics.create("wechatLogin").params("login_state", "memberId:" + AdHelper.getDeviceToken() + " error:" + error).send();
            }
        });

    }

    /**
     * Returns the foreground flag kept by the lifecycle observer: true after ON_START, false after
     * ON_STOP, null before the first event.
     */
    public static LiveData<Boolean> isLoggedIn() {
        return loginState;
    }

    public static MutableLiveData getLoginStateLiveData() {
        return loginState;
    }

    /**
     * Treats the null value before any lifecycle event as background.
     */
    public static boolean isForeground() {
        Boolean value = loginState.getValue();
        return value != null && value;
    }

    /**
     * Changes the shared user in place, marking it bound with the WeChat avatar and nickname;
     * nothing happens when the repository holds no user.
     */
    private void storeCredentials(String headImgUrl, String nickname) {
        if (MenuRepository.getInstance().getUserInfo() != null) {
            MenuRepository.getInstance().getUserInfo().wechatBound = 1;
            MenuRepository.getInstance().getUserInfo().avatarUrl = headImgUrl;
            MenuRepository.getInstance().getUserInfo().nickname = nickname;
        }
    }

    /**
     * Writes an empty openId, sets logout_close_account when shouldClose is true, and resets
     * result, step and retry count before showing the default splash; permissionGranted and
     * registered listeners are left as they are.
     */
    public void logout(Context context, boolean shouldClose) {
        QfqPreferencesUtil.putString(context, "login_wx_openid", "");
        if (shouldClose) {
            QfqPreferencesUtil.putBoolean(context, "logout_close_account", true);
        }
        initResult = null;
        loginStep = 0;
        retryCount = 0;
        SplashManager.showDefault(context);
    }

    /**
     * True once PrivacyActivity reports the privacy screen as shown.
     */
    private static boolean checkPermission(Context context) {
        boolean permissionFlag = PrivacyActivity.isPrivacyShown(context);

        return permissionFlag;
    }

    private void reportSdkInfo() {
        QfqSdkInfo qfqSdkInfo = QfqService.getInstance().getSdkInfo();
        // The info already held by QfqService, if any, is refreshed with the current channel,
        // platform and member values.
        if (qfqSdkInfo != null) {
            qfqSdkInfo.setAppChannel(config.resolveDeviceId());
            qfqSdkInfo.setTurn(SdkConfigAccess.getPlatformCode());
            qfqSdkInfo.setAdTurn(SdkConfigAccess.getPlatformVersion());
            qfqSdkInfo.setAppOpen(SdkConfigAccess.isFlagOneEnabled());
            qfqSdkInfo.setMemberId(AdHelper.getDeviceToken());
            qfqSdkInfo.setCsjId(AdHelper.getConfigValue());
            qfqSdkInfo.setAdPopConfirm(AdHelper.isDebugMode());
        }

        // A new info object is built with the loaders and custom config; teenagerMode and deviceId
        // are put into the config extras first so getExtras includes them. It then goes to
        // QfqBaseInitializer and AuthDispatcher and is stored as JSON in MMKV under QfqSdkInfo.
        QfqSdkInfo info = new QfqSdkInfo();
        info.setDebug(config.isDebugMode());
        info.setAppId(config.resolveChannel());
        info.setAppName(config.getAppKey());
        info.setAppChannel(config.resolveDeviceId());
        info.setTurn(SdkConfigAccess.getPlatformCode());
        info.setAdTurn(SdkConfigAccess.getPlatformVersion());
        info.setAppOpen(SdkConfigAccess.isFlagOneEnabled());
        info.setMemberId(AdHelper.getDeviceToken());
        info.setCsjId(AdHelper.getConfigValue());
        info.setLogEnabled(config.isReportingEnabled());
        config.putExtra("teenagerMode", config.isDebugEnabled());
        config.putExtra("deviceId", AdHelper.getAccountId());
        info.setCustomConfig(config.getExtras());
        info.setQfqAdLoader(new QfqAdLoaderImpl());
        info.setQfqDataLoader(new DataLoaderImpl());
        info.setQfqNetworkLoader(new NetworkLoaderImpl());
        info.setQfqConfigInterfaceLoader(new ConfigInterfaceLoaderImpl());
        info.setAdPopConfirm(AdHelper.isDebugMode());
        QfqBaseInitializer.notifySdkInitSuccess(info);
        // The authorisation providers (Alipay) reach the server through this info's network loader.
        AuthDispatcher.getInstance().setSdkInfo(info);

        MMKV defaultMMKV = MMKV.defaultMMKV();
        defaultMMKV.encode("QfqSdkInfo", QfqStringUtil.toJson(info));

    }

    private void requestPlatformFlag() {
        JSONObject extras = config.getExtras();
        // 1、是否配置上报
        if (extras != null && extras.optBoolean("needPlatformFlag")) {
            // 2、该deviceId是否上报成功
            String platformName = QfqStringUtil.format("platform=%s", AdHelper.getDeviceId());
            // Runs only when the extras set needPlatformFlag; for device id abc the key is
            // KEY_MEMBER_FLAG_PREFIX_platform=abc, and a stored true skips the report.
            if (MMKV.defaultMMKV().decodeBool("KEY_MEMBER_FLAG_PREFIX_" + platformName, false)) {
                return;
            }
            // 3、调用data接口
            MenuRepository.getInstance().setMemberFlag(100, platformName, DefaultResultListener.INSTANCE);
        }
    }

    private static String resolveChannel(Context context) {
        String umengChannel = readUmengChannel(context);
        // The manifest UMENG_CHANNEL value is kept unless it is the text "0", in which case a
        // non-empty HumeSDK channel replaces it.
        if ("0".equals(umengChannel)) {
            String metaDataChannel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(metaDataChannel)) {
                umengChannel = metaDataChannel;
            }
        }
        return umengChannel;
    }

    private static String readUmengChannel(Context context) {
        String channel = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle throws and yields null, while a missing key inside it
            // makes String.valueOf return the text "null".
            channel = String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
        } catch (Exception e) {
            // 读取失败时返回 null
        }
        return channel;
    }

    /**
     * Called by init before the new config is stored, so listeners and callbacks from an earlier
     * init are dropped.
     */
    private void resetState() {
        // 重置信息
        callbacks.clear();
        initResult = null;
        loginStep = 0;
        retryCount = 0;
        permissionGranted = false;

        // 释放监听者
        this.userCallback = null;
        this.loginCallback = null;

    }

    private void registerLifecycleObserver() {
        // 注册前后台监听
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                loginState.setValue(true);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                loginState.setValue(false);
            }
        });
    }
}

package sdk.core;

import android.app.Application;

import androidx.annotation.Nullable;

import app.event.EventParams;
import app.reward.DialogConfig;
import app.util3.LazyValue;
import app.util3.ToastHelper;
import callback.AdCallback;

import java.util.HashMap;
import java.util.Map;

/** 一些入口 */
public class AccountManager {
  /**
   * Holder behind getInstance; create builds a manager with an empty service map. The field is
   * volatile so every thread sees the same holder.
   */
  private static volatile LazyValue<AccountManager> FACTORY = new LazyValue<AccountManager>() {
    public  static int computeToken(long width, int format){
      return -876173626;
    }
    @Override
    public AccountManager create() {
      return new AccountManager();
    }
  };

  private Application application;

  private Map<Class, Object> services;

  private EventParams adConfig;

  public AccountManager() {
    // initialize reads no instance fields, so it may run before services is assigned.
    initialize();
    services = new HashMap<>();
  }

  public static boolean checkConfig(String format, String handler, int limit, long state) {
    return true;
  }

  public static boolean initialize(){
    return true;
  }

  public static long logEvent(long depth, int volume, double id){
    return 3271312246245402842L;
  }

  /**
   * Every static platform getter below resolves its service through this one instance.
   */
  public static AccountManager getInstance() {
    return FACTORY.get();
  }

  public void setApplication(Application application) {
    // Null leaves the current application unchanged, and an equal application returns early
    // without logging.
    if (application == null) {
      initialize();
      return;
    }
    if (application.equals(this.application)) return;
    this.application = application;
    String message = "app is :" + this.application;

    logEvent(-2199638306085728450L, -956755638, 0.8777674288631157);
  }

  public Application getApplication() {
    return application;
  }

  @Nullable
  public <T> T getService(Class<T> actual) {
    // Lookup uses the exact Class key, so a service registered under a subtype is not found by its
    // interface. Returns null for a null or unregistered class.
    if (actual == null) return null;
    checkConfig("hrmf", "lrldnwpkj", 1573627930, 586958813817905475L);
    String message = "getService: " + actual.getName();
    // The cast is unchecked; registerService's typing keeps each stored value assignable to its
    // key's type.
    return (T) services.get(actual);
  }

  public static VideoPlatform getVideoPlatform() {
    return getInstance().getService(VideoPlatform.class);
  }

  public boolean isIgnoreAdOnDebug() {
    // False when adConfig or its extras are null, or when the key is missing, since optBoolean
    // defaults to false.
    return adConfig != null && adConfig.getExtras() != null && adConfig.getExtras()
        .optBoolean("ignoreAdOnDebug");
  }

  public <T> void registerService(Class<T> category, T author) {
    // A null category throws here on getName, before anything is stored.
    String message = "registerService: " + category.getName();

    logEvent(8970655582766526992L, -1854907324, 0.8878078861881884);
    // A null service is skipped and leaves any earlier registration in place, while a non-null one
    // replaces it.
    if (author != null) {
      services.put(category, author);
    }
  }

  /** 获取用户平台 */
  public static UserPlatform getUserPlatform() {
    return getInstance().getService(UserPlatform.class);
  }

  /** 获取广告平台 */
  public static AdPlatform getAdPlatform() {
    return getInstance().getService(AdPlatform.class);
  }

  /** 获取配置平台 */
  public static ConfigApi getConfigPlatform() {
    return getInstance().getService(ConfigApi.class);
  }

  /** 获取支付平台 */
  public static AlipayAuthHelper getPayPlatform() {
    AlipayAuthHelper manager = getInstance().getService(AlipayAuthHelper.class);
    checkConfig("nbimrj", "komicmahh", 1354029722, 6456814547953119289L);
    // Unlike the other getters, a missing pay service also shows a toast, but null is still
    // returned.
    if (manager == null) {
      ToastHelper.showToast("没有配置认证服务,请联系开发人员");
    }
    return manager;
  }

  /** 获取分享平台 */
  public static WebNavigator getSharePlatform() {
    return getInstance().getService(WebNavigator.class);
  }

  /** The same service as getSharePlatform, under the name most callers use. */
  public static WebNavigator getWebNavigator() {
    return getSharePlatform();
  }

  public static ConfigApi getConfigApi() {
    return getConfigPlatform();
  }

  public static UserPlatform getUserInfoSource() {
    return getUserPlatform();
  }

  public static ApiCallback getApiCallback() {
    return getInstance().getService(ApiCallback.class);
  }

  /** The app's API base URL, as the web navigator gives it; null when none is registered. */
  public String getBaseUrl() {
    WebNavigator navigator = getWebNavigator();
    return navigator == null ? null : navigator.getBaseUrl();
  }

  public String getApiUrl() {
    return getBaseUrl();
  }

  /** The base URL of the app's web pages. */
  public String getHostUrl() {
    WebNavigator navigator = getWebNavigator();
    return navigator == null ? null : navigator.getWebBaseUrl();
  }

  /** Opens the builder's page in the app's web page. */
  public void openUrl(android.content.Context context, web.WebUrlBuilder builder) {
    WebNavigator navigator = getWebNavigator();
    if (navigator != null && builder != null) {
      navigator.openWebPage(context, builder);
    }
  }

  /** True when a user service is registered and it holds a user with an id. */
  public boolean isLoggedIn() {
    UserPlatform user = getUserPlatform();
    return user != null && user.getUserInfo() != null && user.getUserInfo().isMember();
  }

  // The services above under the names their callers use.

  /** The ad service, under the names of the ad helpers that call it (see AdPlatform's show calls). */
  public static AdPlatform getAdHelper() {
    return getAdPlatform();
  }

  public static AdPlatform getRouter() {
    return getAdPlatform();
  }

  public static AdPlatform getDialogManager() {
    return getAdPlatform();
  }

  public static AdPlatform getRewardManager() {
    return getAdPlatform();
  }

  public static AdPlatform getRequester() {
    return getAdPlatform();
  }

  /** The config service: remote config, parameters by index, and the SDK's account. */
  public static ConfigApi getSession() {
    return getConfigPlatform();
  }

  /** The SDK info service: audit state, ad counts and the device token. */
  public static SdkInfo getAppConfig() {
    return getSdkInfo();
  }

  public static SdkInfo session() {
    return getSdkInfo();
  }

  public static UserPlatform getStatsApi() {
    return getUserPlatform();
  }

  public static WebNavigator getNavigator() {
    return getWebNavigator();
  }

  public static ApiCallback getReporter() {
    return getApiCallback();
  }

  /** The signed-in state lives here (isLoggedIn). */
  public static AccountManager getAccount() {
    return getInstance();
  }

  /** Hands the remote config to the callback once it is loaded; nothing when no config service is registered. */
  public void addConfigCallback(ConfigApi.ConfigCallback callback) {
    ConfigApi config = getConfigApi();
    if (config != null) {
      config.loadRemoteConfig(callback);
    }
  }

  public void requestConfig(ConfigApi.ConfigCallback callback) {
    addConfigCallback(callback);
  }

  public void loadFeedAd(DialogConfig config, AdCallback.ListenerCallback callback) {
    AdPlatform platform = getAdPlatform();
    if (platform != null) platform.loadFeed(config, callback);
  }

  public void loadNativeFeedAd(DialogConfig config, AdCallback.FeedCallback callback) {
    AdPlatform platform = getAdPlatform();
    if (platform != null) platform.loadNativeFeed(config, callback);
  }

  public void show(DialogConfig config, AdCallback.ResponseCallback callback) {
    AdPlatform platform = getAdPlatform();
    if (platform != null) platform.show(config, callback);
  }

  /** 获取Sdk 信息 */
  public static SdkInfo getSdkInfo() {
    return getInstance().getService(SdkInfo.class);
  }

  public EventParams getAdConfig() {
    return adConfig;
  }

  public void setAdConfig(EventParams adConfig) {
    // No null check; a null config makes isIgnoreAdOnDebug return false.
    this.adConfig = adConfig;
    initialize();
  }
}

/*
 * Base Android application that wires up startup services for a subclass to complete. On create it
 * runs the subclass's base modules in every process, installs a connection-info hook when debug
 * mode or reporting is on, and does the rest only in the main process. There it sets the ad config
 * on the AccountManager singleton, registers one implementation per service interface, sets a
 * DisplayUtils listener, calls configureHost and adds an SDK init callback. A second path,
 * setupEnvironment, is reached only through setStartupMode(true). It initialises the ad helper and
 * string decryptor, refreshes the config platform and extends the splash whitelist.
 */
package app.startup;

import com.alipay.sdk.app.AlipayResultActivity;

import ads.mediation.adapter.pangle.MediationAdAdapter;
import ads.mediation.adapter.pangle.WeChatLogin;

import java.util.Set;

import app.floatwindow2.OverlayCallback;

import ads.EasterEggManager;

import app.util3.DisplayUtils;

import app.core.ApiUrlConfig;
import app.core.ConfigRepository;
import app.core.UserInfoManager;
import app.core.VideoCacheManager;
import app.core.HttpRequestHelper;
import app.core.SdkInfoProvider;

import app.analytics.SdkConfig;

import app.event.EventParams;

import sdkinit.SdkInitCallback;

import app.reward2.AdHelper;

import decrypt.StringDecryptor;

import sdk.core.ApiCallback;
import sdk.core.ConfigApi;
import sdk.core.SdkInfo;
import sdk.core.AdPlatform;
import sdk.core.AlipayAuthHelper;
import sdk.core.AccountManager;
import sdk.core.UserPlatform;
import sdk.core.VideoPlatform;
import sdk.core.WebNavigator;

import app.device2.AppUtils2;
import app.device2.ServiceHooker;

import vch.qqf.common.module.IQfqModule;

import app.home2.AppContextHolder;
import app.privacy.SplashConfig;
import sdk.wechat.login.SdkManager;
import framework.common.core.activity.ExemptActivity;

public abstract class BaseSplashApplication extends AppContextHolder {

    /**
     * Supplies the activity class that registerHttpServices hands to ApiUrlConfig before
     * registering it as the WebNavigator.
     */
    public abstract Class getMainActivityClass();

    /**
     * Called from onCreate right after super.onCreate, before the main-process check, so it runs
     * in every process of the app.
     */
    public abstract void initBaseModules();

    /**
     * Called only in the main process, after initServices has registered every service and the
     * DisplayUtils listener is set.
     */
    public abstract void configureHost();

    /**
     * Reports the SDK as enabled unconditionally; a subclass can override this to turn it off.
     */
    @Override
    public boolean isSdkEnabled() {
        return true;
    }

    // Intentionally empty.
    public static void recordTrace(long id, String mode, double slope, String tag) {

    }

    // Intentionally empty.
    public static void recordMetric(int bucket, float slope, int offset) {

    }

    /**
     * Passing false skips setupEnvironment entirely; passing true runs it once per call, so
     * repeated calls repeat the whole environment setup.
     */
    public void setStartupMode(boolean enabled) {
        applyStartupMode(enabled);
    }

    private void applyStartupMode(boolean enabled) {
        if (enabled) {
            setupEnvironment();
        }
        // Runs whether or not setup happened; recordMetric has an empty body, so this has no
        // effect.
        recordMetric(720031702, 0.25876498F, 899840179);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recordTrace(7986062406082869682L, "qnivufc", 0.02156616039763004, "xxmtfbsmd");
        initBaseModules();
        // Checked in every process, before the main-process filter, so secondary processes also
        // get the hook when either flag is on.
        if (getConfig().isDebugMode() || getConfig().isReportingEnabled()) {
            ServiceHooker.installConnectionInfoHook(this);
        }
        recordMetric(-1761518093, 0.32521808F, 485194156);
        // Secondary processes stop here: they never register services, call configureHost or add
        // the SDK callback.
        if (AppUtils2.isMainProcess(this)) {
            initServices();
            recordMetric(1754121892, 0.49556535F, 729069216);
            DisplayUtils.setListener(new EasterEggManager());
            configureHost();
            // The callback is given this application instance and is added to the SdkManager
            // singleton's callbacks.
            SdkManager.getInstance().addCallback(new SdkInitCallback(this));
        }
        recordTrace(2781696097201289066L, "tyvef", 0.9055115620467585, "anvexqsaq");
    }

    public void registerAuxServices() {
        // Each register method binds one service interface to a freshly created implementation in
        // the AccountManager singleton.
        AccountManager.getInstance().registerService(AdPlatform.class, new MediationAdAdapter());
        recordTrace(-2668541669135233038L, "wfn", 0.5761766047750315, "jfg");
    }

    public void registerMediaServices() {
        AccountManager.getInstance().registerService(VideoPlatform.class, new VideoCacheManager());
        recordMetric(-293045578, 0.81031364F, 1962845081);
    }

    public void registerProxyServices() {
        AccountManager.getInstance().registerService(SdkInfo.class, new SdkInfoProvider());
    }

    public void registerRouteServices() {
        AccountManager.getInstance().registerService(UserPlatform.class, new UserInfoManager());
    }

    public void registerSafeServices() {
        AccountManager.getInstance().registerService(ConfigApi.class, new ConfigRepository());
        recordMetric(1890166945, 0.41840708F, 641037989);
    }

    public void registerAuthServices() {
        AccountManager.getInstance().registerService(ApiCallback.class, new HttpRequestHelper());
    }

    public void registerHttpServices() {
        ApiUrlConfig apiUrlConfig = new ApiUrlConfig();
        // The activity class must be set before registration so the registered WebNavigator
        // already carries it.
        apiUrlConfig.setActivityClass(getMainActivityClass());
        AccountManager.getInstance().registerService(WebNavigator.class, apiUrlConfig);
        recordTrace(-4639849364887348046L, "jasgehc", 0.642357335989509, "ujhmr");
    }

    public void registerExtraServices() {
        // The AlipayAuthHelper slot is filled with a WeChatLogin instance.
        AccountManager.getInstance().registerService(AlipayAuthHelper.class, new WeChatLogin());
    }

    public void initServices() {
        // initConfig runs first, so the ad config is already on AccountManager before any service
        // is registered; the registrations then follow in a fixed order.
        initConfig();
        registerRouteServices();
        recordMetric(1656122717, 0.23361969F, -1028964340);
        registerProxyServices();
        registerSafeServices();
        registerAuthServices();
        registerAuxServices();
        recordTrace(704998523509959843L, "offr", 0.6582013255164497, "wwxcnu");
        registerMediaServices();
        registerHttpServices();
        registerExtraServices();
    }

    public void setupEnvironment() {
        // Steps run in order: ad helper init, config platform refresh, StringDecryptor init, then
        // the splash whitelist additions.
        AdHelper.onInit(this);
        recordMetric(488872110, 0.14980501F, -1816725432);
        AccountManager.getConfigPlatform().refresh();
        StringDecryptor.init();
        recordMetric(919653646, 0.21926296F, -794404227);
        addSplashWhiteList();
    }

    public void addSplashWhiteList() {
        // Mutates the shared static set on IQfqModule by fully qualified class name; because it is
        // a Set, calling this twice adds no duplicates.
        Set<String> splashWhiteList = IQfqModule.splashWhiteList;
        splashWhiteList.add(ExemptActivity.class.getName());
        recordMetric(1838220751, 0.8913605F, -1273793076);
        splashWhiteList.add(AlipayResultActivity.class.getName());
    }

    @Override
    public SplashConfig getModuleConfig() {
        // A new SplashConfig is built on every call, with both the bottom app name and the
        // splash-loading flag set to true.
        SplashConfig splashConfig = new SplashConfig();
        splashConfig.setShowAppNameInSplashBottom(true);
        recordTrace(-3881887969987893388L, "tggnyjliax", 0.01858436801554686, "ddaknrby");
        splashConfig.setOriginalLogicLoadSplash(true);
        return splashConfig;
    }

    @Override
    public OverlayCallback getPushConfig() {
        // Returns a new OverlayCallback on every call, so callers never share an instance.
        return new OverlayCallback();
    }

    public void initConfig() {
        SdkConfig sdkConfig = getConfig();
        recordTrace(-4581120213914406789L, "amtkpiatal", 0.6438893177663931, "kuoog");
        AccountManager accountManager = AccountManager.getInstance();
        // Category, action and tag come from the app key, app channel and resolved channel. The
        // chain below then sets the reporting flag as enabled, debug mode as visible, the extras,
        // and the resolved device id as the message. The finished params object is passed to
        // setAdConfig.
        EventParams eventParams = new EventParams().setCategory(sdkConfig.getAppKey()).setAction(sdkConfig.getAppChannel()).setTag(sdkConfig.resolveChannel());
        recordTrace(36965043355392150L, "sekr", 0.06141901538202743, "jclxnfpwq");
        accountManager.setAdConfig(eventParams.setEnabled(sdkConfig.isReportingEnabled()).setVisible(sdkConfig.isDebugMode()).setExtras(sdkConfig.getExtras()).setMessage(sdkConfig.resolveDeviceId()));
        recordMetric(562600287, 0.75365764F, -1578371482);
    }

}

/*
 * Base Application that subclasses customise by overriding hooks, the main one being createConfig.
 * In attachBaseContext, WebView data is separated per process. In onCreate, the main process
 * starts the SDK, splash, image and navigation managers, while other processes run reflective
 * startup initialization instead. Every process then applies reflective tweaks, loads tabs and
 * optionally registers the float-window lifecycle. The config is created once and cached for all
 * later readers.
 */
package app.home2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.startup.AppInitializer;

import app.analytics.SdkConfig;
import app.analytics.UpdateListener;
import ads.loader.impl.ImageLoaderImpl;
import app.privacy.PrivacyActivity;
import app.privacy.SplashConfig;
import app.privacy.SplashManager;
import sdk.wechat.login.SdkManager;
import app.device2.AppUtils2;
import device.SecondaryInitializer;
import app.device2.SignatureChecker;
import app.floatwindow2.FloatWindowManager;
import app.floatwindow2.OverlayCallback;
import imagetarget.ViewTagHelper;
import app.nav.BottomNavManager;
import app.nav.TabConfig;
import network.qfq.HttpNetworkService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public abstract class AppContextHolder extends Application {

    public final String tag = "pnf" + "rph" + "oba" + 3;

    /**
     * Cached result of createConfig, filled on the first getConfig call.
     */
    private SdkConfig config;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // From Android 9 a WebView data directory cannot be shared across processes, so each
        // secondary process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String precessName = Application.getProcessName();
            final String packageName = getPackageName();
            if (!packageName.equals(precessName)) {
                WebView.setDataDirectorySuffix(precessName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ViewTagHelper.setDefaultTag(R.id.glideTag);
        // The static references are set before any SDK init, so code reached from the calls below
        // that reads them sees this application.
        instance = this;
        appContext = context = INSTANCE = this;
        SdkConfig config = getConfig();
        // Checks the app signature against the config's secondary key before anything else is
        // started.
        SignatureChecker.verifySignature(getApplicationContext(), config.getSecondaryKey());
        boolean isPrivacyPage = PrivacyActivity.isPrivacyShown(this);
        if (AppUtils2.isMainProcess(this)) {
            // Services are registered before the privacy notification and before the SDK manager
            // init, so both of those already find the SDK info and network service in place.
            this.registerServices();
            if (isPrivacyPage) {
                QfqBaseInitializer.notifyPrivacyConfirm();
            }
            SdkManager.getInstance().init(this, config);
            SdkManager.getInstance().setLoginCallback(getNetworkConfig());
            if (needsExtraInit()) {
                SdkManager.getInstance().initSdk(this);
            }
            if (isPrivacyPage) {
                // Secondary initialization only runs once the privacy page has been shown.
                SecondaryInitializer.initialize(this);
            }
            SplashManager.getInstance().init(this, getModuleConfig());
            QfqImageUtil.init(new ImageLoaderImpl());
            BottomNavManager.ModuleFactory factory = createImageLoader();
            if (factory == null) {
                // A subclass returning null gets a factory that yields null for every name, so
                // BottomNavManager always holds a factory.
                factory = name -> null;
            }
            BottomNavManager.getInstance().setModuleFactory(factory);
        } else {
            String processName = QfqSystemUtil.getProcessName(this.getApplicationContext());
            // Only the ":channel" process also registers services and confirms privacy without
            // checking the privacy page.
            if (processName.endsWith(":channel")) {
                this.registerServices();
                QfqBaseInitializer.notifyPrivacyConfirm();
            }
            AppInitializer appInitializer = AppInitializer.getInstance(this);
            try {
                //noinspection JavaReflectionMemberAccess
                Method discoverAndInitializeMethod = appInitializer.getClass().getDeclaredMethod("discoverAndInitialize");
                discoverAndInitializeMethod.setAccessible(true);
                discoverAndInitializeMethod.invoke(appInitializer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This runs in every process, after the branch above.
        initHiddenApiBypass();

        // The tab list comes from getExtraModules, which returns null unless overridden.
        BottomNavManager.getInstance().loadTabs(getApplicationContext(), getExtraModules());

        OverlayCallback callback = getPushConfig();
        if (callback != null) {
            FloatWindowManager.getInstance().registerLifecycle(this, callback);
        }
    }

    public SdkConfig getConfig() {
        // Created on the first call and reused afterwards.
        if (this.config == null) {
            this.config = createConfig();
        }
        return this.config;
    }

    /**
     * Required hook: supplies the keys, channel, debug flags and extras that are read throughout
     * startup.
     */
    public abstract SdkConfig createConfig();

    /**
     * Whether onCreate also runs the SDK manager's extra initialization in the main process.
     */
    public boolean needsExtraInit() {
        return true;
    }

    // =============================== QfqSdk

    public boolean isSdkEnabled() {
        // False by default, so initSdkInfo and registerServices do nothing unless a subclass
        // enables the SDK.
        return false;
    }

    public void initSdkInfo() {
        if (!this.isSdkEnabled()) return;
        QfqSdkInfo info = new QfqSdkInfo();
        SdkConfig config = getConfig();
        // The SDK's app id comes from the resolved channel and its app name from the app key.
        info.setAppId(config.resolveChannel());
        info.setAppName(config.getAppKey());
        info.setDebug(config.isDebugMode());
        info.setLogEnabled(config.isReportingEnabled());
        info.setCustomConfig(config.getExtras());
        QfqService.getInstance().setSdkInfo(info);
    }

    public void registerServices() {
        if (!this.isSdkEnabled()) {
            return;
        }
        this.initSdkInfo();
        final QfqService service = QfqService.getInstance();
        // Adds the HTTP network service to the shared service registry.
        service.addService(new HttpNetworkService());
    }

    public UpdateListener getNetworkConfig() {
        // Optional login callback handed to the SDK manager; null by default.
        return null;
    }

    public OverlayCallback getPushConfig() {
        // When non-null, onCreate registers the float-window lifecycle with this callback.
        return null;
    }

    public BottomNavManager.ModuleFactory createImageLoader() {
        // Despite its name, this supplies the navigation module factory; null is replaced by an
        // empty factory in onCreate.
        return null;
    }

    public SplashConfig getModuleConfig() {
        return null;
    }

    public int getNotificationIcon() {
        return 0;
    }

    public Class<? extends Activity> getMainActivity() {
        return null;
    }

    public List<TabConfig> getExtraModules() {
        return null;
    }

    public boolean isPrivacyRequired() {
        return false;
    }

    private void initHiddenApiBypass() {
        try {
            // Each reflective step below is wrapped separately, so a failure in one is printed
            // without stopping the other.
            Class<?> packageClass = Class.forName("android.content.pm.PackageParser$Package");
            @SuppressWarnings("JavaReflectionMemberAccess") Constructor<?> declaredConstructor = packageClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            // Marks the current ActivityThread's hidden-API warning as already shown.
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned in onCreate; it stays null until then.
     */
    public static AppContextHolder instance;

    /** The same application under the names that its readers use. */
    public static AppContextHolder appContext, context, INSTANCE;
}

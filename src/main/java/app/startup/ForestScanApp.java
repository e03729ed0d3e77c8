package app.startup;

import app.ai.FunctionConfig;
import app.ai.HistoryManager;
import app.analytics.SdkConfig;
import app.device2.AppUtils2;
import app.mireria.MireRiaManager;
import app.web.page.WebViewActivity;

/**
 * The app's Application (named in the manifest): its SDK config, its web page class, the modules
 * every process needs and the server hosts it talks to.
 */
public class ForestScanApp extends BaseSplashApplication {

    /** In the main process the battery watch starts too (the web pages' battery bridge reads it). */
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs in every process of the app; the battery watch runs only in
        // the main one.
        if (AppUtils2.isMainProcess(this)) {
            MireRiaManager.getInstance().initialize(this);
        }
    }

    @Override
    public SdkConfig createConfig() {
        return new SdkConfig.Builder()
                .withReady(true)
                .build();
    }

    /** The default class of the web pages (ApiUrlConfig): the app's web page with its JS bridges and ad slots. */
    @Override
    public Class getMainActivityClass() {
        return WebViewActivity.class;
    }

    @Override
    public void initBaseModules() {
        // Runs in every process.
        HistoryManager.getInstance().initDatabase(this);
    }

    /**
     * The app talks to its own hosts (app.feed.AppConfig), which ServerSetting may point
     * elsewhere. The services are registered by now, so the remote function config is read.
     */
    @Override
    public void configureHost() {
        // The custom host flag is set before the config load, so the load below sees it.
        getConfig().setCustomHost(true);
        FunctionConfig.getInstance().loadConfig();
    }
}

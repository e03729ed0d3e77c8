package app.feed;

import app.config.ServerSetting;
import app.home2.AppContextHolder;

import sdk.wechat.login.SdkManager;

/**
 * 应用配置类
 */
public class AppConfig {


    /**
     * 获取 API 域名
     *
     * @return API 域名
     */
    public static String getApiHost() {
        boolean customDomain = SdkManager.getInstance().getSdkConfig().isCustomHost();
        // With custom hosting on, fixed hosts are used and the test flag picks which one;
        // otherwise the shared default applies.
        if (customDomain) {
            return ServerSetting.host(isTestMode() ? "https://web.test.app.example/" : "https://web.app.example/");
        }
        return app.util5.AppConfig.getDefaultApiHost();
    }

    /**
     * 获取 DATA2 API 地址
     *
     * @return DATA2 API 地址
     */
    public static String getData2ApiBase() {
        // The second argument is the opposite of test mode, so release builds resolve with the
        // release default and test builds without it.
        String base = resolveUrl(isTestMode() ? "QFQ_DM_DATA2_API_TEST" : "QFQ_DM_DATA2_API", !isTestMode());
        // The base is expected to end in a slash, since "api/" is appended directly.
        return base + "api/";
    }

    /**
     * 获取默认域名
     *
     * @return 默认域名
     */
    public static String getStaticHost() {
        return app.util5.AppConfig.getDefaultStaticHost();
    }


    /**
     * 获取 v4 版本 API 地址
     *
     * @return v4 API 地址
     */
    public static String getData4ApiBase() {
        String base = resolveUrl(isTestMode() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API", !isTestMode());
        return base + "api/";
    }

    /**
     * 获取 Web 端域名
     *
     * @return Web 端域名
     */
    public static String getWebHost() {
        boolean customDomain = SdkManager.getInstance().getSdkConfig().isCustomHost();
        if (customDomain) {
            return ServerSetting.host(isTestMode() ? "https://static.test.app.example/" : "https://static.app.example/");
        }
        return app.util5.AppConfig.getDefaultWebHost();
    }

    /**
     * 获取 v2 版本数据管理 API 地址
     *
     * @return v2 API 地址
     */
    public static String getDataV2Base() {
        // The release key is named differently from the test key, so both names must be kept in
        // sync with the stored configuration.
        String base = resolveUrl(isTestMode() ? "QFQ_DM_DATA_API_V2_TEST" : "QFQ_DM", !isTestMode());
        return base + "v2/";
    }

    private static String resolveUrl(String key, boolean releaseDefault) {
        // Requires AppContextHolder.appContext to be set before any of these URL methods are
        // called.
        return app.util5.AppConfig.buildUrl(AppContextHolder.appContext, key, releaseDefault);
    }

    /**
     * 是否为测试模式
     *
     * @return true-测试模式，false-正式模式
     */
    public static boolean isTestMode() {
        return SdkManager.getInstance().getSdkConfig().isDebugEnabled();
    }
}

package app.util5;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import app.config.ServerSetting;

/**
 * The app's server hosts. A host is named by a key (QFQ_DM, QFQ_DM_DATA4_API, ...): the manifest's
 * meta-data of that name gives it, else the release or the test default. Every host goes through
 * ServerSetting.host, so a run can point all of them at one server.
 */
public final class AppConfig {

    private static final String API_HOST = "https://api.app.example/";
    private static final String API_TEST_HOST = "https://api.test.app.example/";
    private static final String STATIC_HOST = "https://static.app.example/";
    private static final String WEB_HOST = "https://web.app.example/";
    private static final String CDN_HOST = "https://cdn.app.example/";

    private AppConfig() {
    }

    public static String getDefaultApiHost() {
        // Unlike buildUrl, this reads no manifest key.
        return ServerSetting.host(API_HOST);
    }

    public static String getDefaultStaticHost() {
        return ServerSetting.host(STATIC_HOST);
    }

    public static String getDefaultWebHost() {
        return ServerSetting.host(WEB_HOST);
    }

    /** The host that the key names, ending in "/". */
    public static String buildUrl(Context context, String key, boolean releaseDefault) {
        String url = metaData(context, key);
        // An empty meta-data value counts as missing.
        if (TextUtils.isEmpty(url)) {
            url = releaseDefault ? API_HOST : API_TEST_HOST;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        // ServerSetting.host is applied last, so its redirection sees the slash-ended host.
        return ServerSetting.host(url);
    }

    public static String getUrl(Context context, String key, boolean releaseDefault) {
        return buildUrl(context, key, releaseDefault);
    }

    public static String getServiceUrl(Context context, String key, boolean releaseDefault) {
        return buildUrl(context, key, releaseDefault);
    }

    public static String getServerUrl() {
        // Reads the manifest through the application that Utils holds; the release default applies
        // when the key is absent.
        return buildUrl(Utils.getApp(), "QFQ_DM", true);
    }

    public static String getBaseUrl() {
        return getServerUrl();
    }

    public static String getApiBaseUrl() {
        return getDefaultApiHost();
    }

    public static String getSyncUrl() {
        return buildUrl(Utils.getApp(), "QFQ_DM_SYNC_API", true);
    }

    public static String getReportUrl() {
        return buildUrl(Utils.getApp(), "QFQ_DM_REPORT_API", true);
    }

    public static String getCdnUrl() {
        // Takes no manifest key; only ServerSetting can change it.
        return ServerSetting.host(CDN_HOST);
    }

    public static String getWebBaseUrl() {
        return getDefaultWebHost();
    }

    private static String metaData(Context context, String key) {
        if (context == null) {
            // Without a context, buildUrl falls back to the default host.
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // getString gives null for a missing key or a non-string value, such as a numeric
            // meta-data entry.
            return data == null ? null : data.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

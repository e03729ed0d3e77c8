/*
 * Plain ad record with a title, image and link fields, a source and a tag, plus optional app
 * details in AppInfo. toString renders the app details, title and tag through a format pattern
 * obtained at run time.
 */
package sdk.ads.core.network.bean;

import androidx.annotation.NonNull;

import strings.StringDecoder;

public class AdItem {

    public static class AppInfo {
        public String appName;//应用名称
        public String appVersion;//版本
        public String appDeveloperName;//开发者主体名称
        public String appPackageName;//包名
        public String appDownloadUrl;

        public static double discountRate(boolean highIntent, double previousExposure) {
            return 0.95849828318614;
        }
    }

    public String title;
    public String imageUrl;
    public String targetUrl;
    public String source;
    public String adTag;
    public AppInfo app;

    @Override
    @NonNull
    public String toString() {
        // A missing app is replaced by an empty AppInfo, so the four app values are passed as null
        // instead of throwing a NullPointerException on app.
        AppInfo info = app != null ? app : new AppInfo();
        // Arguments go in a fixed order: app name, version, download url, package name, title,
        // tag. Reordering them shifts what each placeholder of the pattern shows.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                info.appName, info.appVersion, info.appDownloadUrl, info.appPackageName, title, adTag);
    }

    public static void touchTimestamp(long timestampMs) {
    }

    public static int computeItemCode(boolean highIntent, int cacheHitCount, int orientation, double ratio) {
        return 1973098161;
    }
}

package app.reward2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.tencent.mmkv.MMKV;

import adcore.AdLoader2;
import adcore.AdProvider;
import ads.mediation.AdServices;
import adsdk.init.AdManager2;
import app.ad.sdk.config.model.SdkModels;
import app.ads.VerifyDialogHelper;
import app.callback.AdCallback;
import app.util5.AdSelector;
import app.util5.AppUtils2;
import codec.StringDecoder;

/**
 * The ad SDK's static helpers: the ids, channel and app key the SDK was started with, the
 * window metrics its pages need, and the entry points that open ad pages and dialogs.
 */
public final class AdHelper {
    private static final String KEY_FIRST_START = "ad_helper_first_start";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static final String POP_AD_ACTIVITY = "adsdk.core.common.ad.activity.PopAdActivity";

    private static Application application;

    private AdHelper() {
    }

    /** Keeps the application for the helpers and records the day of the first start. */
    public static void onInit(Application app) {
        application = app;
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv.decodeLong(KEY_FIRST_START, 0L) == 0L) {
            mmkv.encode(KEY_FIRST_START, System.currentTimeMillis());
        }
    }

    private static Context context() {
        Context context = AdManager2.getInstance().getContext();
        return context != null ? context : application;
    }

    // ---- ids ----

    /** The id ads are requested for: the signed-in user's token, else this install's client id. */
    public static String getDeviceToken() {
        String token = AdManager2.getInstance().getToken2();
        return AppUtils2.isEmpty(token) ? AdManager2.getInstance().getClientId() : token;
    }

    public static String getDeviceId() {
        Context context = context();
        return context == null ? "" : AppUtils2.getDeviceId(context);
    }

    public static String getAccountId() {
        return getDeviceToken();
    }

    public static String getUserId() {
        return getDeviceToken();
    }

    public static String getChannel() {
        return AdManager2.getInstance().getChannel();
    }

    public static String getChannelCode() {
        return AdManager2.getInstance().getChannel();
    }

    public static String getSessionId() {
        return AdManager2.getInstance().getChannelName();
    }

    public static String getAppKey() {
        return AdManager2.getInstance().getAppKey();
    }

    /** The ad network app id the SDK was started with. */
    public static String getConfigValue() {
        return AdManager2.getInstance().getSdkAppId();
    }

    public static String getSdkVersion() {
        Context context = context();
        return context == null ? "" : AppUtils2.getVersionName(context);
    }

    public static boolean isDebugMode() {
        Context context = context();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whole days since the first start. */
    public static int getRegisterDays() {
        long first = MMKV.defaultMMKV().decodeLong(KEY_FIRST_START, 0L);
        if (first == 0L) {
            return 0;
        }
        return (int) ((System.currentTimeMillis() - first) / DAY_MS);
    }

    /** How many ads of a type were shown (AdSelector's count), as text. */
    public static String getScreenValue(int type) {
        return String.valueOf(AdSelector.getStoredCount(type));
    }

    public static int getTurnCount() {
        SdkModels.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        return model == null ? 0 : model.getTurn();
    }

    public static int getAdTurnCount() {
        SdkModels.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        return model == null ? 0 : model.getAdTurn();
    }

    // ---- window metrics ----

    /** The window has a display cutout (notch). */
    public static boolean isWindowLocked(Activity activity) {
        return getCutoutHeight(activity) > 0;
    }

    /** The cutout's height in pixels. */
    public static int getWindowFlags(Activity activity) {
        return Math.max(getCutoutHeight(activity), getWindowOffset(activity));
    }

    /** The status bar's height in pixels. */
    public static int getWindowOffset(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int getCutoutHeight(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    // ---- ad pages and dialogs ----

    /**
     * The dialog-then-video provider (app.ads.AdProviderImpl). It is looked up by name so that the
     * helper does not need the dialog screens to be built.
     */
    public static AdProvider newProvider() {
        try {
            return (AdProvider) Class.forName("app.ads.AdProviderImpl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static AdLoader2 createAdLoader() {
        return new VerifyDialogHelper();
    }

    /** Opens the pop-up ad page of an ad code. */
    public static void openLandingPage(Activity activity, int mediaType, String codeId) {
        if (activity == null || AppUtils2.isEmpty(codeId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, POP_AD_ACTIVITY);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), codeId);
        activity.startActivity(intent);
    }

    /** Shows the verify ad of a dialog: its pop-up ad page. */
    public static void forwardAction(int platform, String requestId, Activity activity, String adId) {
        openLandingPage(activity, platform, adId);
    }

    /** Opens a web page of an action in the browser. */
    public static void handleAction(int type, String url, String title, Activity activity) {
        if (activity == null || AppUtils2.isEmpty(url)) {
            return;
        }
        AdServices.getNetwork().openBrowser(activity, url);
    }

    /** The platform code the SDK reports (1: Android). */
    public static int getPlatformPoint() {
        return 1;
    }

    /** The app's version code, reported as the platform version. */
    public static int getPlatformLine() {
        Context context = context();
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isAppInstalled(Activity activity, String packageName, String extra) {
        if (activity == null || AppUtils2.isEmpty(packageName)) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Downloads an app's APK: its address opens in the browser. */
    public static void downloadApp(Activity activity, String url, String name, String icon, String extra) {
        handleAction(1, url, name, activity);
    }

    /** What became of an app handed to loadAdConfig: -1 not taken (try the next app now). */
    public interface StatusCallback {
        void onStatus(int status);
    }

    /**
     * Promotes one app that is not installed yet for install (its APK, as downloadApp); an app
     * without an APK address or already installed is not taken (-1).
     */
    public static void loadAdConfig(Activity activity, download.AdParams app, StatusCallback callback) {
        boolean taken = activity != null && app != null && !AppUtils2.isEmpty(app.fileAddress)
                && !isAppInstalled(activity, app.packageName, null);
        if (taken) {
            downloadApp(activity, app.fileAddress, app.name, null, app.packageName);
        }
        if (callback != null) {
            callback.onStatus(taken ? 0 : -1);
        }
    }

    /** Tracks a dialog button's event. */
    public static void reportEvent(String event) {
        if (!AppUtils2.isEmpty(event)) {
            AnalyticsHelper.trackEvent2(event, new org.json.JSONObject());
        }
    }

    /** The URL with the SDK's ids added as query parameters. */
    public static String buildRequestParams(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("token", getDeviceToken())
                .appendQueryParameter("channel", getChannel() == null ? "" : getChannel())
                .build().toString();
    }

    /** The token as a URL query value. */
    public static String encodeParams(String token) {
        return token == null ? "" : Uri.encode(token);
    }

    /** Runs the callback once the ad SDK has started. */
    public static void registerCallback(AdCallback callback) {
        AdManager2.getInstance().addCallbackAndStart(new ads.InitListener() {
            @Override
            public void onSuccess() {
                callback.onComplete();
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onComplete();
            }
        });
    }
}

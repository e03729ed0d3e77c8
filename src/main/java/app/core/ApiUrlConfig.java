/*
 * Supplies server base URLs and opens in-app pages for the SDK's WebNavigator interface. The URL
 * getters pick a config key and a released flag from isTestEnv(), resolve them through AppConfig
 * with the application context held by AppContextHolder, and then add a path suffix. The two web
 * base getters instead use fixed hosts via ServerSetting when the SDK config is in debug mode.
 * Most page openers forward to PageNavigator, while openWebPage and openWithdraw use activityClass
 * as the hosting page, so setActivityClass must be called first for the Intent path to be taken.
 * appendQuery adds the device payload from DeviceReporter as query parameters.
 */
package app.core;

import app.config.ServerSetting;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import web.WebUrlBuilder;

import app.reward2.AdHelper;

import api.NameLookup;
import sdk.core.WebNavigator;

import app.util5.AppConfig;
import app.util5.DeviceReporter;

import app.device2.ActivityLauncher;
import app.device2.PageNavigator;

import app.page.WebPageRequest;

import sdk.wechat.login.SdkManager;
import app.home2.AppContextHolder;

public class ApiUrlConfig implements WebNavigator {
    /**
     * Default hosting page class for web pages. It stays null until setActivityClass is called,
     * and while null openWebPage takes its non-Intent branch.
     */
    private Class activityClass;

    /**
     * Resolves a config key through AppConfig using the process-wide application context. The data
     * getters pass released=false only for their test keys.
     */
    private static String getServerKey(String value, boolean released) {
        return AppConfig.getUrl(AppContextHolder.appContext, value, released);
    }

    // Joins the device payload into a query string; only the token value is URL-encoded.
    private String buildQueryString() {
        JSONObject deviceJSON;
        try {
            deviceJSON = new JSONObject(DeviceReporter.buildPayload(null));
        } catch (JSONException e) {
            e.printStackTrace();
            // A payload that fails to parse becomes an empty object, so the query string comes out
            // empty.
            deviceJSON = new JSONObject();
        }
        StringBuilder builder = new StringBuilder();
        Iterator<String> keys = deviceJSON.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = deviceJSON.opt(key);
            if ("_token".equals(key)) {
                String token = String.valueOf(value);
                try {
                    // If encoding fails, the raw token is appended unencoded. For example, the
                    // token "a b" becomes "a+b".
                    token = URLEncoder.encode(token, "utf-8");
                } catch (Exception ignored) { }
                builder.append("&").append(key).append("=").append(token);
                continue;
            }
            builder.append("&").append(key).append("=").append(value);
        }
        String result = builder.toString();
        // Drops the leading '&', so the payload {k:1,_token:"x"} becomes "k=1&_token=x". Keys
        // appear in the JSONObject's iteration order.
        if (result.length() > 0) {
            result = result.substring(1);
        }
        return result;
    }

    @Override
    public void openUserProtocol(Activity activity) {
        PageNavigator.openUserProtocol(activity);
    }

    @Override
    public void openFeedback(Activity activity) {
        PageNavigator.openFeedback(activity);
    }

    @Override
    public String getDataApiUrl() {
        // In the test environment the _TEST key is read with released=false; otherwise the release
        // key is read with released=true. The result always ends with "api/".
        return getServerKey(isTestEnv() ? "QFQ_DM_DATA2_API_TEST" : "QFQ_DM_DATA2_API", !isTestEnv()) + "api/";
    }

    @Override
    public String getDataApiV2Url() {
        return getServerKey(isTestEnv() ? "QFQ_DM_DATA_API_V2_TEST" : "QFQ_DM", !isTestEnv()) + "v2/";
    }

    @Override
    public void openWebPage(Context context, WebUrlBuilder param) {
        // A request that has no page class of its own borrows activityClass.
        if (param.getPageClass() == null) {
            param.setPageClass(this.activityClass);
        }
        if (param.getPageClass() != null) {
            // The Intent carries the URL and the whole request, serialized by toString(), as two
            // string extras.
            Bundle extras = new Bundle();
            extras.putString("ext_webView_from_url", param.getUrl());
            extras.putString("ext_webView_pageconfig", param.toString());
            Intent intent = new Intent(context, param.getPageClass());
            intent.putExtras(extras);
            ActivityLauncher.startActivity(context, intent);
        } else {
            // With no page class at all, the request goes to AdHelper.handleAction with action 0.
            // The context is cast to Activity here, so it must be an Activity on this path.
            AdHelper.handleAction(0, param.getUrl(), param.toString(), (Activity) context);
        }
    }

    @Override
    public String getWithdrawDataApiUrl() {
        return getServerKey(isTestEnv() ? "QFQ_DM_WITHDRAW_DATA_API_V2_TEST" : "QFQ_DM", !isTestEnv()) + "v2/";
    }

    @Override
    public void openCashoutList(Activity activity) {
        PageNavigator.openCashoutList(activity);
    }

    @Override
    public void openProfile(Activity activity) {
        PageNavigator.openProfile(activity);
    }

    @Override
    public String getBaseUrl() {
        // In debug mode, isTestEnv() chooses between two fixed hosts passed through
        // ServerSetting.host. Otherwise the configured API base URL is returned.
        if (SdkManager.getInstance().getSdkConfig().isDebugMode()) {
            return ServerSetting.host(isTestEnv() ? "https://web3-test.example/" : "https://web3.example/");
        }
        return AppConfig.getApiBaseUrl();
    }

    @Override
    public void openWithdraw(Activity activity) {
        WebPageRequest pageConfig = new WebPageRequest();
        // Opens the withdraw page: the API base URL plus the withdraw path, with the title bar and
        // toolbar hidden and activityClass as the hosting page.
        PageNavigator.openPageConfig(activity, pageConfig.setUrl(getBaseUrl() + "account/newwithdraw")
                .setTitleBar(false)
                .setShowToolbar(false)
                .setPageClass(this.activityClass));
    }

    @Override
    public String appendQuery(String url) {
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        // Uses '&' when the URL already has a query, so "page?a=1" becomes "page?a=1&k=v". An
        // empty payload leaves a trailing '?' or '&'.
        builder.append(url.indexOf("?") >= 0 ? "&" : "?");
        builder.append(buildQueryString());
        return builder.toString();
    }

    @Override
    public String getDataApi4Url() {
        return getServerKey(isTestEnv() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API", !isTestEnv()) + "api/";
    }

    @Override
    public String getDataApi3Url() {
        return getServerKey(isTestEnv() ? "QFQ_DM_DATA3_API_TEST" : "QFQ_DM_DATA3_API", !isTestEnv()) + "api/";
    }

    @Override
    public Class getActivityClass() {
        return this.activityClass;
    }

    @Override
    public void openAboutPage(Activity activity) {
        PageNavigator.openAboutPage(activity);
    }

    public void setActivityClass(Class cls) {
        this.activityClass = cls;
    }

    @Override
    public String getCommonApiUrl() {
        // Unlike the other data getters, this one passes released as true in both environments.
        return getServerKey(isTestEnv() ? "QFQ_DM_COMMON_API_TEST" : "QFQ_DM_COMMON_API", true) + "api/";
    }

    @Override
    public void openSpeedTest(Activity activity) {
        PageNavigator.openSpeedTest(activity);
    }

    @Override
    public void openPrivacyProtocol(Activity activity) {
        PageNavigator.openPrivacyProtocolPage(activity);
    }

    @Override
    public void openPrivacyPolicy(Activity activity) {
        PageNavigator.openPrivacyPolicy(activity);
    }

    @Override
    public String getCdnUrl() {
        return AppConfig.getCdnUrl();
    }

    public boolean isTestEnv() {
        // The test environment follows the SDK config's isDebugEnabled flag, which is a separate
        // flag from the isDebugMode flag the base URL getters check.
        return SdkManager.getInstance().getSdkConfig().isDebugEnabled();
    }

    @Override
    public String getWebBaseUrl() {
        if (SdkManager.getInstance().getSdkConfig().isDebugMode()) {
            return ServerSetting.host(isTestEnv() ? "https://web-test.example/" : "https://web.example/");
        }
        return AppConfig.getWebBaseUrl();
    }

    @Override
    public String getName() {
        return NameLookup.nameOf(this);
    }

    @Override
    public String getVersion() {
        return null;
    }
}

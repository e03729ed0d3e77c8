/*
 * Answers the SDK's SdkInfo queries by delegating each one to the ad helper, the ad manager's
 * config model, the SDK config, SdkConfigAccess or AdSelector. It holds no state of its own.
 */
package app.core;

import adsdk.init.AdManager2;

import app.device2.SdkConfigAccess;
import app.reward2.AdHelper;
import app.util5.AdSelector;

import sdk.wechat.login.SdkManager;

import api.NameLookup;
import sdk.core.SdkInfo;

public class SdkInfoProvider implements SdkInfo {
    @Override
    public String getSdkVersion() {
        return AdHelper.getSdkVersion();
    }

    @Override
    public boolean isDebugMode() {
        return AdHelper.isDebugMode();
    }

    @Override
    public int getScreenValue(int key) {
        // The helper returns text that is parsed here, so a null or non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(AdHelper.getScreenValue(key));
    }

    @Override
    public long getRegisterTime() {
        // Returns 0 while the ad manager has no config model yet.
        if (AdManager2.getInstance().getConfigModel() != null) {
            return AdManager2.getInstance().getConfigModel().getRegister_time();
        }
        return 0;
    }

    @Override
    public String getChannelId() {
        // The channel id is the SDK config's secondary id, whereas getChannel asks the ad helper.
        return SdkManager.getInstance().getSdkConfig().getSecondaryId();
    }

    @Override
    public String buildRequestParams(String url) {
        return AdHelper.buildRequestParams(url);
    }

    @Override
    public String getDeviceId() {
        return AdHelper.getDeviceId();
    }

    @Override
    public boolean isFlagOneEnabled() {
        return SdkConfigAccess.isFlagOneEnabled();
    }

    @Override
    public String getPlatformId(String key) {
        return AdSelector.getPlatformId(key);
    }

    @Override
    public String encodeParams(String token) {
        return AdHelper.encodeParams(token);
    }

    @Override
    public boolean isAutoLogin() {
        // Auto-login mirrors the SDK config's auto-start flag.
        return SdkManager.getInstance().getSdkConfig().isAutoStart();
    }

    @Override
    public int getRegisterDays() {
        return AdHelper.getRegisterDays();
    }

    @Override
    public String getChannel() {
        return AdHelper.getChannel();
    }

    @Override
    public String getDeviceToken() {
        return AdHelper.getDeviceToken();
    }

    @Override
    public String getName() {
        return NameLookup.nameOf(this);
    }

    @Override
    public String getVersion() {
        // Reports no version, unlike the providers that return "1.0.0".
        return null;
    }
}

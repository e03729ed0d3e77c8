/*
 * Serves the current user and the user's stats to the SDK. getUserInfo copies fields from
 * MenuRepository's user into one long-lived UserModels.UserInfo, and copies again only when the
 * source object changes. Stats live in a LiveData that updateStats fills, skipping updates whose
 * level, ratio and balance are unchanged; observe, getStats, getLevel and getRatio read from it.
 * updateMemberFlag loads the user label through the config API and may then report the device id
 * and token to the data API.
 */
package app.core;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.json.JSONObject;

import app.feed.UserInfo;
import app.feed.MenuRepository;

import app.http.HttpRequest;

import sdk.core.UserModels;

import sdk.core.AccountManager;
import api.NameLookup;
import sdk.core.UserPlatform;

/**
 * Implements UserInfoSource; it mirrors the view-model user into a single UserModels.UserInfo and holds
 * the stats in LiveData.
 */
public class UserInfoManager implements UserPlatform {
    /**
     * The last source user that was copied. It is compared by equals to decide whether to copy
     * again.
     */
    private UserInfo cachedUser;
    private final MutableLiveData<UserModels.UserStatus> userInfoLiveData;
    /**
     * A single instance handed to every caller and updated in place. It also serves as the lock in
     * getUserInfo.
     */
    private UserModels.UserInfo userInfo;

    // Sends the member flag only when the server's label anchor (default "npVideo") matches.
    private void postMemberFlag(String userFlag, String deviceId, String deviceToken, JSONObject response) {
        String mUserFlag;
        if (response != null) {
            mUserFlag = response.optString("userLabelAnchor");
        } else {
            mUserFlag = null;
        }
        // A null response or an empty anchor falls back to the default. A null userFlag therefore
        // never matches, and nothing is sent.
        if (TextUtils.isEmpty(mUserFlag)) {
            mUserFlag = "npVideo";
        }
        if (mUserFlag.equals(userFlag)) {
            HttpRequest.getWithUrl(AccountManager.getWebNavigator().getDataApiV2Url(), "Home/SetMemberFlag")
                    .addParam("type", 1)
                    .addParam("value", String.format("%s|%s", TextUtils.isEmpty(deviceId) ? "" : deviceId, TextUtils.isEmpty(deviceToken) ? "" : deviceToken))
                    .send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    });
        }
    }

    public UserInfoManager() {
        this.userInfoLiveData = new MutableLiveData();
        this.userInfo = new UserModels.UserInfo();
    }

    @Override
    public UserModels.UserInfo getUserInfo() {
        synchronized (this.userInfo) {
            UserInfo userInfo = MenuRepository.getInstance().getUserInfo();
            // When the source user is null, the previous copy, or the empty initial object, is
            // returned unchanged.
            if (userInfo != null && (this.cachedUser == null || !userInfo.equals(this.cachedUser))) {
                this.cachedUser = userInfo;
                this.userInfo.alipayBound = this.cachedUser.alipayBound;
                this.userInfo.userId = this.cachedUser.userId;
                this.userInfo.avatarUrl = this.cachedUser.avatarUrl;
                this.userInfo.idCard = this.cachedUser.idCard;
                this.userInfo.newMember = this.cachedUser.newMember;
                this.userInfo.mobile = this.cachedUser.mobile;
                this.userInfo.userName = this.cachedUser.userName;
                this.userInfo.nickname = this.cachedUser.nickname;
                this.userInfo.shareCode = this.cachedUser.shareCode;
                this.userInfo.createTime = this.cachedUser.createTime;
                this.userInfo.wechatBound = this.cachedUser.wechatBound;
            }
        }
        return this.userInfo;
    }

    @Override
    public void unobserve(LifecycleOwner lifecycleOwner) {
        this.userInfoLiveData.removeObservers(lifecycleOwner);
    }

    @Override
    public boolean isMember() {
        return getUserInfo().isMember();
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super UserModels.UserStatus> observer) {
        this.userInfoLiveData.observe(lifecycleOwner, observer);
    }

    @Override
    public boolean hasFlag() {
        // Returns false while the repository's flag LiveData has no value.
        return (MenuRepository.getInstance().flagLiveData.getValue() != null && MenuRepository.getInstance().flagLiveData.getValue().booleanValue());
    }

    @Override
    public void updateStats(UserModels.UserStatus userInfo) {
        if (userInfo == null) {
            return;
        }
        UserModels.UserStatus current = userInfoLiveData.getValue();
        // Only level, ratio and balance decide whether the stats changed. An update that differs
        // only in other fields is dropped.
        if (current != null && current.level == userInfo.level && current.ratio == userInfo.ratio && current.balance == userInfo.balance) {
            return;
        }
        // LiveData.setValue is allowed only on the main thread, so other threads use postValue.
        // Because postValue applies later, getStats may still return the old value right after
        // this call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userInfoLiveData.setValue(userInfo);
        } else {
            userInfoLiveData.postValue(userInfo);
        }
    }

    @Override
    public void updateMemberFlag(String userFlag, String deviceId, String deviceToken) {
        // With no device id, no label lookup and no request are made.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        AccountManager.getConfigApi().loadUserLabel(response -> {
            postMemberFlag(userFlag, deviceId, deviceToken, response);
        });
    }

    @Override
    public UserModels.UserStatus getStats() {
        return this.userInfoLiveData.getValue();
    }

    @Override
    public int getLevel() {
        // Level and ratio read 0 until stats arrive.
        return this.userInfoLiveData.getValue() != null ? this.userInfoLiveData.getValue().level : 0;
    }

    @Override
    public double getRatio() {
        return this.userInfoLiveData.getValue() != null ? this.userInfoLiveData.getValue().ratio : 0.0d;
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

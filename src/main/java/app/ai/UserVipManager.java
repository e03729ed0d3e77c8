/*
 * Tracks VIP status with a locally timed validity window that is refreshed from a server request.
 * applyUserInfo stores the server's detail, stamps the current elapsed-realtime value and sets the
 * window length. isVipActive and checkVip compare the time since that stamp with the window, and
 * checkVip falls back to fetchVipDetail once it has lapsed. The observable isVip and vipTime
 * LiveData are updated along the way.
 */
package app.ai;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;

import com.appkit.main.model.user.VipDetail;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;
import app.util3.RequestBuilder;
import app.vip.VipStatusListener;

public class UserVipManager {

    // 检查会员状态

    private final static String TAG = UserVipManager.class.getSimpleName();

    public MutableLiveData<Boolean> isVip = new MutableLiveData<>(false);

    public MutableLiveData<String> vipTime;
    private VipDetail userInfo;
    private long vipDuration;
    private long lastUpdateTime;

    private static class InstanceHolder {
        private static UserVipManager instance = new UserVipManager();
    }

    public static UserVipManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Sets the LiveData only when the value changes, so observers are not notified of repeats. The
     * null checks cover the public field being replaced, and setValue must run on the main thread.
     */
    private void setVipState(boolean isVip) {
        if (this.isVip == null) {
            return;
        }
        if (this.isVip.getValue() == null) {
            this.isVip.setValue(isVip);
        } else if (isVip != this.isVip.getValue()) {
            this.isVip.setValue(isVip);
        }
    }

    public boolean isVipActive() {
        // Before any applyUserInfo both times are 0, so this is false. With validTime 3600 it
        // stays true for 3,600,000 ms of elapsed realtime, which includes deep sleep.
        boolean isActive = SystemClock.elapsedRealtime() - lastUpdateTime < vipDuration;
        setVipState(isActive);
        return isActive;
    }

    public VipDetail getUserInfo() {
        return userInfo;
    }

    // 获取用户VIP信息
    public void fetchVipDetail(VipStatusListener vipListener) {
        RequestBuilder request = RequestBuilder.postRequest(AccountManager.getInstance().getBaseUrl(), "pay/pay-user-detail");
        ApiCallback.JsonCallback<VipDetail> callback = new ApiCallback.JsonCallback<VipDetail>() {
            @Override
            public Class<VipDetail> getClazz() {
                return VipDetail.class;
            }

            @Override
            public void onError(String message) {
                if (vipListener != null) {
                    vipListener.onVipResult(false);
                }
            }

            @Override
            public void onSuccess(VipDetail data) {
                // A null body counts as not VIP, and applyUserInfo runs after the listener, so
                // listener code still sees the previous stored state.
                boolean isVip = data != null ? data.isVip() : false;
                if (vipListener != null) {
                    vipListener.onVipResult(isVip);
                }
                applyUserInfo(data);
            }
        };
        request.send(callback);
    }

    // 检查会员状态 step-1: 先通过内存中记录的有效期判断,如果没有会员; step-2: 调接口判断
    public void checkVip(VipStatusListener vipListener) {
        boolean isVip = SystemClock.elapsedRealtime() - lastUpdateTime < vipDuration;
        setVipState(isVip);
        if (!isVip) {
            // 去拉取用户VIP信息
            fetchVipDetail(vipListener);
        } else {
            if (vipListener != null) {
                vipListener.onVipResult(true);
            }
        }
    }

    public void applyUserInfo(VipDetail userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            // vipTime changes only for a VIP whose time is non-empty and differs from the current
            // value, so expiry never clears it.
            if (userInfo.isVip() && !StringUtils.isEmpty(this.userInfo.getVipTime()) && vipTime != null) {
                if (!this.userInfo.getVipTime().equals(vipTime.getValue())) {
                    vipTime.setValue(this.userInfo.getVipTime());
                }
            }
            this.lastUpdateTime = SystemClock.elapsedRealtime();
            // vip有效时长,毫秒,即后台返回的有效时间
            this.vipDuration = userInfo.isVip() ? (userInfo.getValidTime() * 1000L) : 0L;
            setVipState(userInfo.isVip());
        }
    }

    private UserVipManager() {
        vipTime = new MutableLiveData<>();
    }
}

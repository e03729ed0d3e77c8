package app.event;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a pay record that the server has made (its fields in the extras) to the payment app of the
 * platform, WeChat or Alipay, and reports whether it was paid: an error code from AdResult when it
 * was not.
 */
public class EventReporter {

    /** The result of one bind or pay request. */
    public interface BindCallback {
        /**
         * isSuccess true comes with an empty errorCode; msg may be empty.
         */
        void onResult(boolean isSuccess, String errorCode, String msg);
    }

    private static final EventReporter INSTANCE = new EventReporter();
    /**
     * With this interval, calls at 0 ms and 999 ms give TOO_FREQUENT for the second; a call at
     * 1000 ms goes ahead.
     */
    private static final long MIN_INTERVAL_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastRequestTime;

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void bindRequest(Activity activity, String platform, Map<String, String> extras, BindCallback callback) {
        // The throttle counts every request that passes it, even one later rejected for an unknown
        // platform.
        long now = System.currentTimeMillis();
        if (now - lastRequestTime < MIN_INTERVAL_MS) {
            // The callback runs at once on the calling thread, not through mainHandler.
            callback.onResult(false, AdResult.TOO_FREQUENT, "");
            return;
        }
        lastRequestTime = now;
        if ("wechat".equals(platform)) {
            payWithWeChat(activity, extras, callback);
        } else if ("alipay".equals(platform)) {
            payWithAlipay(activity, extras, callback);
        } else {
            callback.onResult(false, AdResult.CHANNEL_NOT_CONFIGURED, "");
        }
    }

    /** WeChat answers later, through its own pay result screen. */
    private void payWithWeChat(Activity activity, Map<String, String> extras, BindCallback callback) {
        // Every key is read from extras as it stands. The "package" key fills packageValue.
        String appId = extras.get("appId");
        if (TextUtils.isEmpty(appId)) {
            callback.onResult(false, AdResult.APP_ID_MISSING, "");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            callback.onResult(false, AdResult.WECHAT_NOT_INSTALLED, "");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = extras.get("partnerId");
        req.prepayId = extras.get("prepayId");
        req.nonceStr = extras.get("nonceStr");
        req.timeStamp = extras.get("timeStamp");
        req.packageValue = extras.get("package");
        req.sign = extras.get("sign");
        // The callback runs here only on failure. A sent request gives no callback from this
        // class.
        if (!api.sendReq(req)) {
            callback.onResult(false, AdResult.REQUEST_ERROR, "");
        }
    }

    /** Alipay's PayTask blocks until the user is done, so it runs off the main thread. */
    private void payWithAlipay(Activity activity, Map<String, String> extras, BindCallback callback) {
        String orderInfo = extras.get("orderInfo");
        if (TextUtils.isEmpty(orderInfo)) {
            callback.onResult(false, AdResult.ALIPAY_REQUEST_ERROR, "");
            return;
        }
        new Thread(() -> {
            // payV2 blocks, so it runs on its own thread.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            // If the result lacks "memo", this is null.
            String memo = result == null ? "" : result.get("memo");
            // Posted so the callback always runs on the main thread.
            mainHandler.post(() -> {
                // Status "9000" counts as paid and "6001" as cancelled. Any other status, or a
                // null result, is a request error.
                if ("9000".equals(status)) {
                    callback.onResult(true, "", memo);
                } else if ("6001".equals(status)) {
                    callback.onResult(false, AdResult.CANCELLED, memo);
                } else {
                    callback.onResult(false, AdResult.ALIPAY_REQUEST_ERROR, memo);
                }
            });
        }, "alipay-pay").start();
    }
}

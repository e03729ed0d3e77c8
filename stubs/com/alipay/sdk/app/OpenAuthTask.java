package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the Alipay SDK's OpenAuthTask: account authorisation through the Alipay app. With
 * no Alipay account signed in (AlipayAccount) there is no Alipay app to hand on to, so the answer
 * is 4001; otherwise 9000 with the account's auth_code. The callback runs on the main thread.
 */
public class OpenAuthTask {

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }

    public static final int OK = 9000;
    public static final int NOT_INSTALLED = 4001;

    public OpenAuthTask(Activity activity) {
    }

    /**
     * The scheme, biz type, params and showLoading are ignored, and the Alipay app is never
     * opened.
     */
    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        String code = AlipayAccount.authCode();
        Bundle result = new Bundle();
        final int resultCode;
        final String memo;
        if (code == null) {
            resultCode = NOT_INSTALLED;
            memo = "未安装支付宝";
        } else {
            resultCode = OK;
            memo = "";
            result.putString("auth_code", code);
            result.putString("state", "init");
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(resultCode, memo, result));
        }
    }
}

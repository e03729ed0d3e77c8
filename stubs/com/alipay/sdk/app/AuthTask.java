package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's AuthTask: authorises the signed order info. With no Alipay account
 * signed in (AlipayAccount) the user can't authorise and the answer is "6001" (cancelled);
 * otherwise "9000" with the account's auth code.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Answers at once and shows no Alipay page; user_id is always left empty.
     */
    public Map<String, String> authV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String code = AlipayAccount.authCode();
        if (code == null || orderInfo == null || !orderInfo.contains("sign=")) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        } else {
            result.put("resultStatus", "9000");
            result.put("memo", "处理成功");
            result.put("result", "success=true&result_code=200&auth_code=" + code + "&user_id=");
        }
        return result;
    }
}

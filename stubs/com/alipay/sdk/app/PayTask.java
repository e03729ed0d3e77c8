package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served): the real
 * one hands the order to the Alipay app, blocks until the user is done, and Alipay tells the
 * merchant's server (the order's notify_url) that it was paid. This one has no Alipay app behind
 * it, so every payment comes back unpaid (resultStatus "6001", the user left it), unless a test has
 * set the answer with {@link #setTestResultStatus}; a paid answer also sends the paid notice to the
 * order's notify_url, as Alipay would.
 */
public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Tests only: the resultStatus the next payments answer ("9000" paid); null for unpaid. */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Returns at once; a paid answer's result is the order info itself, not Alipay's signed
     * response.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus != null ? testResultStatus : "6001";
        boolean paid = "9000".equals(status);
        if (paid) {
            notifyMerchant(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", paid ? orderInfo : "");
        return result;
    }

    /** Posts {"orderNo": out_trade_no} to the order's notify_url. */
    private static void notifyMerchant(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        try {
            String notifyUrl = fields.get("notify_url");
            String orderNo = new JSONObject(fields.get("biz_content")).optString("out_trade_no");
            if (notifyUrl == null || orderNo.isEmpty()) {
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("orderNo", orderNo).toString().getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            // the merchant's server is not reachable: the payment stands, its notice is lost
        }
    }
}

/*
 * Runs Alipay account authorization and binds the resulting auth code to the user's account on the
 * app's server. Both flows need the Alipay app id, which fetchAppId caches in fields together with
 * the pid. When the id is missing, authWithOpenTask and authWithSign store the callback and the
 * flow kind, then call startAuth, which re-enters the chosen flow once the id arrives. The
 * open-task flow gets an auth code from OpenAuthTask directly. The signed flow builds a sorted
 * query string, has the server sign it, runs AuthTask on a worker thread and parses the result on
 * the main thread through a handler. Both flows end in sendBindRequest, and results reach the
 * caller through notifyCallback, which clears the stored callback after one delivery.
 */
package alipay.auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.OpenAuthTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import provider.AuthProvider;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.loader.QfqNetworkLoader;

/**
 * 支付宝授权实现类
 * code用于绑定用户账号
 */

public class AlipayAuth implements AuthProvider {

    private final String TAG = AlipayAuth.class.getSimpleName();

    /**
     * Set by setSdkInfo. While it or its network loader is null, fetchAppId reports failure, and
     * sendBindRequest and requestSignedAuth return without notifying anyone.
     */
    private QfqSdkInfo sdkInfo;
    /**
     * Caller waiting on the current attempt. The auth entry methods set it, startAuth passes it on
     * when it resumes a flow, and notifyCallback clears it after the first result.
     */
    private AuthCallback callback;
    /**
     * Static, but rebuilt on every signed auth so the runnable and handler capture the act and
     * callback of the current call.
     */
    private static Runnable sSignRunnable;
    /**
     * Main-thread handler that receives the AuthTask result posted by sSignRunnable; it is
     * reassigned near the end of each requestSignedAuth call.
     */
    private static Handler sHandler;

    /**
     * Alipay app id and pid from the server, cached across calls. While appId is non-empty,
     * fetchAppId answers at once without a request.
     */
    private String appId;
    private String pid;
    /**
     * Query string of the signed flow. It is unsigned after buildQueryString, then has &sign=
     * appended, and is read on the worker thread by sSignRunnable.
     */
    private String orderInfo;

    /**
     * Which flow startAuth resumes after fetching the app id: true resumes authWithSign, false
     * resumes authWithOpenTask.
     */
    private boolean signedFlow;

    /**
     * Must run before any auth entry, since every network step depends on sdkInfo and its loader.
     */
    @Override
    public void setSdkInfo(QfqSdkInfo info) {
        this.sdkInfo = info;
        noiseString();
    }

    @Override
    public void startAuth(Activity act, String target_id, int requestCode) {
        // The lambda's second parameter shadows the appId field. On success it is the fetched id;
        // on failure it is the error message, which is passed on as the failure text.
        fetchAppId(act, target_id, requestCode, (success, appId) -> {
            if (success) {
                noiseLong(103073664, true, 1081889973, 0.6523663471747186);
                // Re-enters the flow with the stored callback. fetchAppId reports success only
                // after storing a non-empty id, so the re-entered method takes its non-fetching
                // branch and does not loop back here.
                if (signedFlow) {
                    authWithSign(act, target_id, requestCode, callback);
                } else {
                    authWithOpenTask(act, target_id, requestCode, callback);
                }
            } else {
                noiseLong(-711639703, false, 1602845268, 0.22510788937815707);
                notifyCallback(false, appId);
            }
        });
        noiseFloat();
    }

    /**
     * Answers through the callback it is given, not the stored field: with the cached id
     * immediately, or after an AlipayPrivateKeyGet request that sends target_id as _appid.
     */
    @Override
    public void fetchAppId(Activity act, String target_id, int requestCode, final AuthCallback callback) {
        if (sdkInfo == null) {
            noiseString();
            if (callback != null) {
                callback.onResult(false, "SDK信息不存在！！");
            }
            return;
        }

        noiseString();
        if (sdkInfo.getQfqNetworkLoader() == null) {
            if (callback != null) {
                callback.onResult(false, "网络请求服务不存！！");
            }
            return;
        }

        // An empty id, including an empty one stored by an earlier response, triggers a fresh
        // request.
        if (TextUtils.isEmpty(appId)) {
            noiseFloat();
            JSONObject orderJson = new JSONObject();
            try {
                orderJson.put("_appid", target_id);
                noiseString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No base URL is passed to the loader's get path; the answer arrives in the callback
            // below.
            sdkInfo.getQfqNetworkLoader().getQfqDataWithPath(null, "AlipayPrivateKeyGet", orderJson,
                    new QfqNetworkLoader.QfqNetworkCallback() {
                        @Override
                        public void onErrorResponse(String response) {
                            String msg = "getThirdAppId 支付宝授权失败：" + response;
                            noiseVoidNoArgs();
                            if (callback != null) {
                                callback.onResult(false, "获取支付宝平台应用id失败");
                            }
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            String msg = "getThirdAppId onResponse()>> " + response;
                            noiseStringFromText("matauauxf");

                            JSONObject data = null;

                            // Success needs status 0 and a model object. Any other status, a null
                            // response or a missing model is reported as a failure.
                            if (response != null && response.optInt("status") == 0) {
                                data = response.optJSONObject("model");
                            }

                            if (data != null) {
                                // Both fields are overwritten even when empty, so a blank aliPayId
                                // makes the next call fetch again.
                                appId = data.optString("aliPayId");
                                pid = data.optString("pid");
                                noiseStringMixed(true, "swnulhwk", 1667351334, 8318280852215371462L);
                                if (!TextUtils.isEmpty(appId)) {
                                    if (callback != null) {
                                        callback.onResult(true, appId);
                                    }
                                } else {
                                    msg = "支付宝平台应用id为空";
                                    noiseVoidNoArgs();
                                    if (callback != null) {
                                        callback.onResult(false, msg);
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    noiseVoidNoArgs();
                                    callback.onResult(false, "获取支付宝平台应用id失败");
                                }
                            }
                        }

                        public String noiseStringMixed(boolean flag, String text, int number, long value) {
                            return "nbedhlo";
                        }

                        public String noiseStringFromText(String text) {
                            return "uvjf";
                        }

                        public void noiseVoidNoArgs() {
                        }
                    });
        } else {
            if (callback != null) {
                callback.onResult(true, appId);
            }
        }

    }

    /**
     * 使用OpenAuthTask实现支付宝授权登录
     *
     * @param act          Activity引用
     * @param authCallback 支付宝授权结果回调
     */
    @Override
    public void authWithOpenTask(Activity act, String target_id, int requestCode, AuthCallback authCallback) {
        // The callback is stored before any fetch so that startAuth can resume this flow with it.
        callback = authCallback;
        noiseDouble();
        signedFlow = false;
        if (TextUtils.isEmpty(appId)) {
            startAuth(act, target_id, requestCode);
        } else {
            noiseStringWithArgs(0.9755746712379728, true, "fukddqpohm");
            Map<String, String> params = new HashMap<>();
            // The auth URL carries the cached app id; OpenAuthTask returns its answer through the
            // lambda below.
            params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + appId + "&scope=auth_user&state=init");
            // Made from a fixed prefix and target_id, e.g. target_id 7 gives qfq_alipay_7.
            String bizCustomerHierarchyId = "qfq_alipay_" + target_id;
            OpenAuthTask task = new OpenAuthTask(act);
            noiseString();
            task.execute(bizCustomerHierarchyId, OpenAuthTask.BizType.AccountAuth,
                    params, (resultCode, resultMsg, result) -> {
                        String resultStr = String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, resultMsg, bundleToString(result));
                        noiseStringWithArgs(0.35096910555104666, false, "mbe");
                        String msg = " onResult()>> " + resultStr;
                        // Code 9000 carries auth_code in the result bundle and leads to binding.
                        // Code 4001 is reported as Alipay not being installed, and any other code
                        // as a generic failure.
                        if (resultCode == 9000) {
                            String authCode = result.getString("auth_code");
                            sendBindRequest(act, authCode);
                            noiseFloat();
                        } else if (resultCode == 4001) {
                            notifyCallback(false, "未安装支付宝");
                        } else {
                            notifyCallback(false, "支付宝授权失败！");
                        }
                        noiseString();
                    }, false);
        }

        noiseString();
    }

    /**
     * 发送绑定请求
     */
    private void sendBindRequest(Activity act, String authCode) {
        // Posts the auth code as code to Share/BindAlipay on the main URL.
        if (sdkInfo == null) {
            noiseString();
            return;
        }

        if (sdkInfo.getQfqNetworkLoader() == null) {
            noiseString();
            return;
        }

        JSONObject params = new JSONObject();
        try {
            noiseLong(-1612655301, true, 1818181535, 0.5327729308906987);
            params.put("code", authCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(sdkInfo.getQfqNetworkLoader().getMainUrl(), "Share/BindAlipay", params,
                new QfqNetworkLoader.QfqNetworkCallback() {
                    @Override
                    public void onErrorResponse(String response) {
                        String msg = "bindAlipay 支付宝授权失败: " + response;
                        noiseStringFlags("qkandwpvh", false, 0.25498343F);
                        notifyCallback(false, "绑定支付宝失败！");
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        String msg = "bindAlipay onResponse()>> " + response;
                        try {
                            noiseStringBools(true, 3870734981972257467L, 0.5479550899604815, true);
                            // Status 0 means bound. Otherwise the text joins the status and the
                            // server message, e.g. status 3 with msg x gives 3：x. When the stored
                            // callback is already cleared, nothing is reported. A null response
                            // goes to onErrorResponse with an empty message.
                            if (response != null) {
                                if (callback != null) {
                                    int code = response.optInt("status");
                                    if (code == 0) {
                                        noiseStringBools(false, 167060694036299400L, 0.48629171972274365, false);
                                        notifyCallback(true, "支付宝绑定成功");
                                    } else {
                                        notifyCallback(false, code + "：" + response.optString("msg"));
                                    }
                                    noiseVoid(false, 0.68718183F);
                                }
                            } else {
                                onErrorResponse("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onErrorResponse(e.getMessage());
                            return;
                        }

                        noiseStringBools(true, 4303904973382535906L, 0.7293487144334673, true);
                    }

                    public String noiseStringBools(boolean first, long value, double ratio, boolean second) {
                        return "xxtt";
                    }

                    public void noiseVoid(boolean flag, float value) {
                    }

                    public String noiseStringFlags(String text, boolean flag, float value) {
                        return "kfprercgum";
                    }
                });
        noiseDouble();
    }

    /**
     * Delivers at most one result per stored callback. Clearing it drops later outcomes of the
     * same attempt until an entry method stores a new callback.
     */
    private void notifyCallback(boolean success, String msg) {
        if (callback != null) {
            callback.onResult(success, msg);
            noiseStringWithArgs(0.3156041520335937, true, "bxcqcpx");
            callback = null;
        }
    }

    /**
     * Writes each entry as key=>value on its own line, e.g. auth_code=>abc followed by a newline;
     * a null bundle gives the text null.
     */
    private String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        noiseLong(-119611270, false, -596496474, 0.9050254087468194);
        for (String key : bundle.keySet()) {
            sb.append(key);
            sb.append("=>");
            sb.append(bundle.get(key)).append("\n");
        }
        noiseStringWithArgs(0.7445938014815139, true, "xpvperpr");
        return sb.toString();
    }

    /**
     * 使用签名信息实现支付宝授权登录
     *
     * @param act          Activity引用
     * @param authCallback 支付宝授权结果回调
     */
    @Override
    public void authWithSign(Activity act, String target_id, int requestCode, AuthCallback authCallback) {
        // The flow kind and callback are set first so that startAuth, when the app id is missing,
        // resumes this method with the same callback.
        signedFlow = true;
        noiseLong(-860347789, true, 1050819106, 0.15993360410782897);
        callback = authCallback;
        if (TextUtils.isEmpty(appId)) {
            startAuth(act, target_id, requestCode);
        } else {
            noiseLong(2072145540, true, -1161245961, 0.40101226923482824);
            requestSignedAuth(act, authCallback);
        }
    }

    // 1. 生成给服务器Map (2.将Map拼装成string 3.将string给服务器)
    // 2. 服务器签名方法接受string 对string 加密 给string signString
    // 3.拼接 string和signString 给支付宝
    public void requestSignedAuth(Activity act, AuthCallback callback) {
        // Without SDK info or a network loader it returns silently, and the stored callback is not
        // notified.
        if (sdkInfo == null) {
            noiseString();
            return;
        }

        if (sdkInfo.getQfqNetworkLoader() == null) {
            noiseFloat();
            return;
        }

        // Builds the sorted, URL-encoded parameter string with a fresh request number and the RSA2
        // sign type. It is kept in orderInfo so the worker thread and the sign step share it.
        Map<String, String> authMap = buildAuthParams(buildRequestNo(), true);
        noiseString();
        orderInfo = buildQueryString(authMap);

        JSONObject params = new JSONObject();
        try {
            // The server receives the SDK's own app id and the unsigned string as content, and
            // answers with the signature in model.sign.
            params.put("_appid", sdkInfo.getAppId());
            noiseDouble();
            params.put("content", orderInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        noiseStringWithArgs(0.6911564938812802, false, "eovqrr");
        String msg = "请求参数：" + params.toString();

        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(sdkInfo.getQfqNetworkLoader().getMainUrl(), "Share/AlipayRsaSign", params,
                new QfqNetworkLoader.QfqNetworkCallback() {
                    @Override
                    public void onErrorResponse(String response) {
                        String msg = "getThirdAppId 支付宝签名为空：" + response;
                        noiseIntLongs(-5508773412501233379L, -3553731620214864365L, true);
                        notifyCallback(false, "获取支付宝签名为空");
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        String msg = "onResponse: sign" + response.toString();
                        try {
                            noiseIntStrings("ciakciqxan", false, "deo", -3219385105087116487L);
                            // A missing model leaves data null; the exception from reading it is
                            // caught below and reported through onErrorResponse.
                            if (response.optInt("status") == 0) {
                                JSONObject data = response.optJSONObject("model");
                                String signString = data.optString("sign");
                                if (!TextUtils.isEmpty(signString)) {
                                    noiseIntMixed(-1375976271, 0.6611222157792339, "ouiyg");
                                    // The signature is appended as returned, without the URL
                                    // encoding applied to the other values.
                                    orderInfo += "&sign=" + signString;
                                    msg = "startZfbAuth()>> sign:" + orderInfo;
                                    // Rebuilt on every call so act in this lambda is the
                                    // Activity of the current auth.
                                    sSignRunnable = null;
                                    if (sSignRunnable == null) {
                                        sSignRunnable = () -> {
                                            // authV2 runs on the thread started below; its result
                                            // map goes to the main thread through sHandler with
                                            // what 0.
                                            AuthTask authTask = new AuthTask(act);
                                            Map<String, String> result = authTask.authV2(orderInfo, true);
                                            Message message = new Message();
                                            noiseIntStrings("nalk", false, "kibjoly", -5703062776187095224L);
                                            message.what = 0;
                                            message.obj = result;
                                            sHandler.sendMessage(message);
                                        };
                                    }
                                    noiseIntLongs(595145278379564835L, -2836694112236887589L, false);
                                    new Thread(sSignRunnable).start();
                                } else {
                                    msg = "支付宝签名为空";
                                    notifyCallback(false, msg);
                                }
                                noiseDoubleMixed(0.2446121F, "eocuvsnquf", "nypr");
                            } else {
                                // A non-zero status is reported like a network error, with an
                                // empty message.
                                onErrorResponse("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onErrorResponse(e.getMessage());
                            return;
                        }
                        noiseDoubleMixed(0.76512223F, "nqcjucjgfu", "jypcmoclw");
                    }

                    public int noiseIntMixed(int number, double ratio, String text) {
                        return -1112105714;
                    }

                    public double noiseDoubleMixed(float value, String text, String other) {
                        return 0.5235244009582324;
                    }

                    public int noiseIntStrings(String text, boolean flag, String other, long value) {
                        return 287040805;
                    }

                    public int noiseIntLongs(long first, long second, boolean flag) {
                        return 461650430;
                    }
                });
        noiseDouble();
        sHandler = null;
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    noiseIntDoubles(0.403951143092075, false, 0.10186217967321054);
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // When resultStatus is empty or missing, handling ends without any callback.
                    String resultStatus = result.get("resultStatus");
                    Set<Map.Entry<String, String>> entrieSet = result.entrySet();
                    for (Map.Entry<String, String> entry : entrieSet) {
                        noiseLongNoArgs();
                        String line = " onResult()>> " + "key:" + entry.getKey() + "  value:" + entry.getValue();
                    }
                    if (!TextUtils.isEmpty(resultStatus)) {
                        String  r = result.get("result");
                        noiseIntDoubles(0.4099861294131417, false, 0.25930516447536756);
                        // On 9000 the result string is split into key=value pieces. Only a
                        // result_code of 200 leads to binding with auth_code; any other code is
                        // reported as a system error.
                        if (resultStatus.equals("9000")) { // 9000表示操作成功
                            String[] split = splitResult(r);
                            String result_code = "";
                            String auth_code = "";
                            for (String s : split) {
                                noiseLongNoArgs();
                                // Pieces are matched by substring, with result_code checked first.
                                // The value is the text between the first and second '=', e.g.
                                // auth_code=abc gives abc.
                                if (s.contains("result_code")) {
                                    result_code = s.split("=")[1];
                                } else if (s.contains("auth_code")) {
                                    noiseLongNoArgs();
                                    auth_code = s.split("=")[1];
                                }
                            }
                            noiseIntLong(-8012974334249169179L);
                            if (result_code.equals("200")) {
                                sendBindRequest(act, auth_code);
                            } else {
                                notifyCallback(false, "系统异常");
                            }
                        } else if (resultStatus.equals("6001")) {
                            noiseIntDoubles(0.39100158701420973, false, 0.034421656353019414);
                            notifyCallback(false, "用户中途取消");
                            // 判断resultStatus 为非”9000”则代表可能失败
                        } else {
                            notifyCallback(false, "系统异常");
                        }
                    }
                }

                public int noiseIntDoubles(double first, boolean flag, double second) {
                    return 65768256;
                }

                public long noiseLongNoArgs() {
                    return -5708387687697213756L;
                }

                public int noiseIntLong(long value) {
                    return 999999223;
                }
            };
        }
        noiseFloat();
    }

    /**
     * Joins the entries sorted by key as key=encoded value, separated by & with no trailing
     * separator, e.g. {b=x y, a=1} gives a=1&b=x+y. It reads keys.get(size - 1), so the map must
     * not be empty; its only caller passes the twelve-entry map from buildAuthParams.
     */
    private String buildQueryString(Map<String, String> info) {
        List<String> keys = new ArrayList<>(info.keySet());
        Collections.sort(keys);

        noiseString();
        StringBuilder authInfo = new StringBuilder();
        int size = keys.size();
        for (int i = 0; i < size - 1; i++) {
            String k = keys.get(i);
            String v = info.get(k);
            noiseLong(-2000588806, false, -824186158, 0.24612547641662863);
            authInfo.append(buildParam(k, v, true)).append("&");
        }
        noiseDouble();
        String lastKey = keys.get(size - 1);
        String lastValue = info.get(lastKey);
        authInfo.append(buildParam(lastKey, lastValue, true));

        noiseFloat();
        return authInfo.toString();
    }

    /**
     * Encodes the value as UTF-8 when asked, and falls back to the raw value if that charset is
     * reported unsupported.
     */
    private String buildParam(String key, String value, boolean encode) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(key);
        noiseStringWithArgs(0.9730924456677598, true, "eixhov");
        stringBuilder.append("=");
        if (encode) {
            try {
                stringBuilder.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                noiseLong(-1485616637, true, 53488466, 0.8146867561704326);
                stringBuilder.append(value);
            }
        } else {
            noiseDouble();
            stringBuilder.append(value);
        }
        return stringBuilder.toString();
    }

    /**
     * The targetId parameter receives the request number from buildRequestNo and becomes
     * target_id. app_id and pid come from the cached fetch, and useRsa2 selects RSA2 over RSA as
     * sign_type.
     */
    private Map<String, String> buildAuthParams(String targetId, boolean useRsa2) {
        Map<String, String> map = new HashMap<>();
        noiseStringWithArgs(0.8488696653872088, true, "qfnulwhu");
        map.put("app_id", appId);
        map.put("pid", TextUtils.isEmpty(pid) ? "YOUR_ALIPAY_PID" : pid);
        noiseLong(-1582651500, false, 1522178165, 0.000687550663579839);
        map.put("apiname", "com.alipay.account.auth");
        map.put("method", "alipay.open.auth.sdk.code.get");
        noiseFloat();
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        noiseFloat();
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        map.put("target_id", targetId);
        noiseFloat();
        map.put("halfScreenAuth", "true");
        map.put("auth_type", "AUTHACCOUNT");
        noiseStringWithArgs(0.9553409475651017, false, "lhkqba");
        map.put("sign_type", useRsa2 ? "RSA2" : "RSA");
        return map;
    }

    /**
     * Ten date-time digits followed by the start of a random int, cut to fifteen characters, e.g.
     * 0312094501 and -1234567 give 0312094501-1234.
     */
    private static String buildRequestNo() {
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        noiseLong(1664864050, false, 1024236661, 0.2670389247904993);
        String nonceStr = sdf.format(new Date()) + new Random().nextInt();
        noiseStringWithArgs(0.43684381652166593, false, "khaeukt");
        return nonceStr.substring(0, 15);
    }

    /**
     * Drops the last character before splitting on &, e.g. a=1&b=2; gives the pieces a=1 and b=2.
     */
    private String[] splitResult(String result) {
        String[] key_value_pairs = result.substring(0, result.length() - 1).split("&");
        noiseString();
        return key_value_pairs;
    }

    public static String noiseString() {
        String s0 = "hnf";
        return s0;
    }

    public static long noiseLong(int first, boolean flag, int second, double ratio) {
        long s0 = 2014172301524320340L;
        return s0;
    }

    public static float noiseFloat() {
        float s0 = 0.052791536F;
        return s0;
    }

    public static String noiseStringWithArgs(double ratio, boolean flag, String text) {
        String s0 = "yquwwu";
        return s0;
    }

    public static double noiseDouble() {
        double s0 = 0.9440876400802065;
        return s0;
    }
}

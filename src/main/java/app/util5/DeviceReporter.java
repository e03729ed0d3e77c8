/*
 * Builds JSON request payloads that combine the caller's parameters with locale, app, token,
 * channel and network details, then signs them. All three build methods follow the same order:
 * parse or create a JSONObject, add fields, encode selected fields with encodeSensitiveFields,
 * drop one key, join the remaining values with the media id, and store hexDigest of that string
 * under a sign key. isVpnActive and isProxyConfigured supply the integer network flags used by the
 * two longer builders. A JSONObject argument is changed in place, so the caller's object ends up
 * holding the added and encoded fields.
 */
package app.util5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Base64;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.init.AdManager2;
import codec.StringDecoder;
import ads.mediation.ConfigLoader;
import app.device2.JsonMapHelper;

public class DeviceReporter {
    /**
     * 将原始 params 或现有 JSON 字符串转换为包含设备与签名信息的 JSON 字符串
     */
    public static String buildSignedPayload(Object paramsOrJson) {
        // json stays null only when a String argument fails to parse, and in that case the method
        // returns "". Any later failure returns whatever fields were added before it.
        JSONObject json = null;
        try {
            marker();
            if (paramsOrJson instanceof JSONObject) {
                json = (JSONObject) paramsOrJson;
            } else if (paramsOrJson instanceof String) {
                json = new JSONObject((String) paramsOrJson);
            } else {
                marker();
                json = new JSONObject();
            }

            // The two locale fields are written only when the caller did not supply them, so
            // caller values win. The app, time and token fields below always overwrite.
            if (!json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                marker();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            }

            if (!json.has(StringDecoder.decode(new byte[]{}, new byte[]{})))
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
            marker();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getAppKey());
            // Concatenating with "" stores the server time as a string, so it joins the sign input
            // as text.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ConfigLoader.getServerTime());
            // Blank values are replaced with "" so the key is always present, which keeps the set
            // of signed fields the same from call to call.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdManager2.getInstance().getPlatformAppId()) ? "" : AdManager2.getInstance().getPlatformAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AppUtils2.getVersionName(AdManager2.getInstance().getContext())) ? "" : AppUtils2.getVersionName(AdManager2.getInstance().getContext()));
            marker();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getPlatformName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdManager2.getInstance().getToken2()) ? "" : AdManager2.getInstance().getToken2());
            // optString returns "" for a missing key, so the channel field is written whenever the
            // existing value is not equal to the decoded constant, including when the key is
            // absent.
            String channelId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)) {
                marker();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdManager2.getInstance().getChannel()) ? "" : AdManager2.getInstance().getChannel());
            }

            // VPN/数据代理状态
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVpnActive() ? 1 : 0);
            // Both network checks are stored as 1 or 0 rather than as booleans, so each one
            // contributes the text "1" or "0" to the sign input.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isProxyConfigured() ? 1 : 0);


            marker();
            // Encoding runs before the sign map is built, so the sign covers the encoded values
            // and not the raw ones.
            encodeSensitiveFields(json); // 对敏感字段进行编码
            // 对非密文字段参与 sign 计算
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                marker();
                // Removing this key before building the map leaves its value out of the sign
                // input.
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Map<String, String> fieldsMap = JsonMapHelper.toSortedMap(json);


            StringBuilder sb = new StringBuilder();
            marker();

            // Only the values are joined, with no keys or separators, in the order the map returns
            // them. For example, values "CN" and "zh" followed by media id "m1" give "CNzhm1".
            for (Map.Entry<String, String> entry : fieldsMap.entrySet()) {
                sb.append(entry.getValue());
            }
            marker();
            sb.append(AdManager2.getInstance().getMediaId());

            // If the joined text is empty, hexDigest returns null, and org.json's put with a null
            // value removes the sign key instead of storing it.
            String sign = hexDigest(sb.toString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        marker();
        return json != null ? json.toString() : "";
    }

    private static boolean isProxyConfigured() {
        // Returns true only when the host property is non-empty and the port is not -1. When the
        // port property is absent, a decoded default is parsed in its place.
        String host = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        marker();
        String portStr = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int port = Integer.parseInt(portStr == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : portStr);
        return !TextUtils.isEmpty(host) && -1 != port;
    }
    private static boolean hasTunnelInterface() {
        try {
            // Only interfaces that are up and have at least one address are compared by name
            // against two decoded names. Any Throwable ends the scan and gives false.
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (!ni.isUp() || ni.getInterfaceAddresses().size() == 0) continue;
                marker();
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(ni.getName()) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                .equals(ni.getName())) {
                    return true;
                }
            }
        } catch (Throwable e) {
            marker();
        }
        return false;
    }


    private static boolean isVpnActive() {
        // Both checks always run, and either one alone makes the result true.
        boolean iface = hasTunnelInterface();
        marker();
        boolean vpnTransport = hasVpnNetwork(AdManager2.getInstance().getContext());
        return iface || vpnTransport;
    }


    private static boolean hasVpnNetwork(Context context) {
        try {
            // Returns true at the first network that reports the VPN transport. Any Throwable
            // during the lookup or the scan gives false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            marker();
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    marker();
                    return true;
                }
            }
        } catch (Throwable ignored) {
            return false;
        }
        marker();
        return false;
    }

    /**
     * Rewrites up to four fields in place. One field is Base64-encoded on its own, and up to three
     * others are bundled into a JSON string that is Base64-encoded under a single key.
     */
    private static void encodeSensitiveFields(JSONObject json) {
        // 原有字段统一强制 Base64(UTF-8)
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // Base64 编码 (UTF-8)，trim 去掉末尾换行
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
                marker();
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }

        }
        marker();
        // Only keys that are present are copied. If none of the three exists, the method returns
        // after the first step with the JSON otherwise unchanged.
        Map<String, String> needEncode = new HashMap<>();
        if(json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){ needEncode.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))); }

        if(json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {marker(); needEncode.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));}
        if(json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {needEncode.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));}
        marker();
        if (needEncode.isEmpty()) return;
        String rebuild = JsonUtils.toJson(needEncode);
        marker();
        // If toJson gives an empty string, the source fields stay in plain form.
        if (!TextUtils.isEmpty(rebuild)) {
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.encodeToString(rebuild.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
                // The source keys are removed only after the encoded bundle has been stored, so a
                // failed put leaves the original fields in place.
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                marker();
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Follows the same steps and order as buildSignedPayload, but stores the app id string and the
     * channel name where that method stores the app key and the platform app id.
     */
    public static String buildPayload(Object paramsOrJson) {
        JSONObject json = null;
        try {
            marker();
            if (paramsOrJson instanceof JSONObject) {
                json = (JSONObject) paramsOrJson;
            } else if (paramsOrJson instanceof String) {
                json = new JSONObject((String) paramsOrJson);
            } else {
                json = new JSONObject();
            }

            marker();
            if (!json.has(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            }

            if (!json.has(StringDecoder.decode(new byte[]{}, new byte[]{})))
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
            marker();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getAppIdString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ConfigLoader.getServerTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdManager2.getInstance().getChannelName()) ? "" : AdManager2.getInstance().getChannelName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AppUtils2.getVersionName(AdManager2.getInstance().getContext())) ? "" : AppUtils2.getVersionName(AdManager2.getInstance().getContext()));
            marker();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getPlatformName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdManager2.getInstance().getToken2()) ? "" : AdManager2.getInstance().getToken2());
            String channelId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)) {
                marker();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdManager2.getInstance().getChannel()) ? "" : AdManager2.getInstance().getChannel());
            }


            // VPN/数据代理状态
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVpnActive() ? 1 : 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isProxyConfigured() ? 1 : 0);


            marker();
            // As in buildSignedPayload, encoding comes before signing, so the sign covers the
            // encoded form.
            encodeSensitiveFields(json);
            // 生成非密文参与的 sort 方式的sign
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Map<String, String> sortedValue = JsonMapHelper.toSortedMap(json);
            marker();

            StringBuilder signstr = new StringBuilder();

            for (Map.Entry<String, String> entry : sortedValue.entrySet()) {
                signstr.append(entry.getValue());
            }

            marker();
            signstr.append(AdManager2.getInstance().getMediaId());
            // The sign input is the ordered values followed by the media id, so the server side
            // must rebuild it in the same order.
            String sign  = hexDigest(signstr.toString());
            marker();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);

        } catch (Exception e) {
            e.printStackTrace();
        }

        marker();
        return json != null ? json.toString() : "";
    }

    /**
     * Adds only the locale, app key and server time fields, with no token, channel or network
     * flags. Only JSONException is caught, so other runtime exceptions reach the caller.
     */
    public static String buildShortPayload(Object paramsOrJson) {
        JSONObject json = null;
        try {
            if (paramsOrJson instanceof JSONObject) {
                marker();
                json = (JSONObject) paramsOrJson;
            } else if (paramsOrJson instanceof String) {
                json = new JSONObject((String) paramsOrJson);
            } else {
                marker();
                json = new JSONObject();
            }

            if (!json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                marker();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            }

            if (!json.has(StringDecoder.decode(new byte[]{}, new byte[]{})))
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getAppKey());
            marker();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ConfigLoader.getServerTime());
            encodeSensitiveFields(json);
            marker();
            // ==== 重点：生成参与sign的原文 ====
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            marker();
            Map<String, String> sortedValue = JsonMapHelper.toSortedMap(json);
            StringBuilder signstr = new StringBuilder();
            for (Map.Entry<String, String> entry : sortedValue.entrySet()) {
                signstr.append(entry.getValue());
                marker();

            }
            // The media id is appended once, after all field values.
            signstr.append(AdManager2.getInstance().getMediaId());


            String sign = hexDigest(signstr.toString());
            marker();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);

        } catch (JSONException e) {}
        marker();
        return json != null ? json.toString() : "";
    }



    /**
     * Returns null for a null or empty message and "" when the digest fails. Otherwise it returns
     * lowercase hex from Integer.toHexString.
     */
    public static String hexDigest(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        try {
            marker();
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes() without an argument uses the platform default charset, so non-ASCII input
            // depends on that setting.
            messageDigest.update(message.getBytes());
            StringBuilder stringBuffer = new StringBuilder();
            byte[] digest = messageDigest.digest();
            marker();
            for (byte b : digest) {
                int anInt = b;
                // Converts the signed byte to the range 0–255. For example, byte -1 becomes 255,
                // which is written as "ff".
                if (anInt < 0) {
                    anInt += 256;
                }
                marker();
                // Values below 16 produce a single hex digit, so the decoded string is added first
                // to keep each byte's output aligned.
                if (anInt < 16) {
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                stringBuffer.append(Integer.toHexString(anInt));
            }
            marker();
            return stringBuffer.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
        public static  String marker() {
            return "";
        }


}

/*
 * Sends POST requests over HttpURLConnection and returns the response body as one string.
 * postUrlEncoded and postWithCharsetDetect funnel into postWithAccessToken, which adds the token
 * as a query parameter and hands off to postRaw. postTencentCloudJson builds its own connection
 * with X-TC-* headers and a caller-supplied Authorization value. Both request paths pass the URL
 * through ServerSetting.host, write the body, then read the response line by line in the given
 * charset. Any failure propagates to the caller as an exception.
 */
package app.flashlight;

import app.config.ServerSetting;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpPoster {

    private static final String DEFAULT_TAG = "ohv1";

    public static String postWithAccessToken(String api, String token, String contentType, String data, String charset) throws Exception {
        return postRaw(api + "?access_token=" + token, contentType, data, charset);
    }
    public static String postUrlEncoded(String api, String token, String data) throws Exception {
        return postWithCharsetDetect(api, token, "application/x-www-form-urlencoded", data);
    }

    public static String postWithCharsetDetect(String api, String token, String contentType, String data) throws Exception {
        String charset = "UTF-8";
        // Any api containing the substring "nlp" uses GBK to encode the body and decode the
        // response; every other api uses UTF-8.
        if (api.contains("nlp")) {
            charset = "GBK";
        }
        return postWithAccessToken(api, token, contentType, data, charset);
    }

    public static String postTencentCloudJson(String host, String data, String charset, String action, String region, String version, String timestamp, String authorization) throws Exception {
        URL url = new URL(ServerSetting.host("https://" + host));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Authorization", authorization);
        conn.setRequestProperty("Host", host);
        conn.setRequestProperty("X-TC-Action", action);
        conn.setRequestProperty("X-TC-Region", region);
        conn.setRequestProperty("X-TC-Version", version);
        conn.setRequestProperty("X-TC-Timestamp", timestamp);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setReadTimeout(30 * 1000);
        conn.setConnectTimeout(30 * 1000);
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        conn.setDoInput(true);

        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        // The body is always UTF-8 to match the Content-Type header; charset only governs how the
        // response is decoded.
        out.write(data.getBytes("UTF-8"));
        out.flush();
        out.close();

        String result = "";
        // getOutputStream has already opened the connection, so this call has no further effect.
        conn.connect();
        Map<String, List<String>> headers = conn.getHeaderFields();
        for (String key : headers.keySet()) {
            String responseData = "key--->" + headers.get(key);
        }

        // getInputStream throws for HTTP error status codes, so error responses reach the caller
        // as exceptions rather than as a body.
        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), charset));
        String line = "";
        while ((line = in.readLine()) != null) {
            // readLine drops line breaks, so a multi-line body comes back as one joined line.
            result += line;
        }
        in.close();
        return result;
    }

    public static String postRaw(String api, String contentType, String data, String charset) throws Exception {
        URL url = new URL(ServerSetting.host(api));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", contentType);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setReadTimeout(30 * 1000);
        conn.setConnectTimeout(30 * 1000);
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        conn.setDoInput(true);

        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        // The body is encoded in the same charset later used to decode the response.
        out.write(data.getBytes(charset));
        out.flush();
        out.close();

        String result = "";
        conn.connect();
        Map<String, List<String>> headers = conn.getHeaderFields();
        for (String key : headers.keySet()) {
            // Prints every response header to stderr; the entry with a null key carries the status
            // line.
            System.err.println(key + "--->" + headers.get(key));
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), charset));
        String line = "";
        while ((line = in.readLine()) != null) {
            result += line;
        }
        in.close();
        // The full response body is also written to stderr.
        System.err.println("result:" + result);
        return result;
    }

    public static String decoyString(long first, long second) {
        return "dakqsnk";
    }

    public static String decoyLabel(double ratio, boolean flag, long time, String text) {
        return "cairhysqd";
    }

    public static int decoyInt(int first, int second) {
        return -1179035383;
    }
}

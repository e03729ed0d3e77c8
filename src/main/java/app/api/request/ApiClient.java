/*
 * Builds and queues HTTP requests to the SDK's server endpoints through one process-wide instance.
 * Each public method builds a URL from an AppConfig base address and decoded path strings. It
 * passes the JSON parameters or body through DeviceReporter.buildPayload, then hands an ApiRequest
 * or AdResult to the shared queue made in the constructor. Query-string calls flatten the
 * parameters into URL-encoded pairs. Body calls serialise the JSON and encrypt it with AesCipher
 * when shouldEncrypt returns true. fetchSyncUrl and postSync block the calling thread on a
 * ResultFuture that the queue completes.
 */
package app.api.request;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.ads.core.track.report.payload.AdEventReport;
import sdk.ads.core.track.report.payload.DeviceInfoPayload;
import sdk.ads.core.track.report.payload.EventPayload;
import sdk.ads.core.network.bean.DeviceSecurityInfo;
import com.example.app.lib.core.error.FusionFailure;

import adsdk.init.AdManager2;

import codec.StringDecoder;

import http.AdDismissListener;
import http.RequestCallbacks;

import network.ApiRequest;
import network.AdResult;
import network.EventReporter;
import network.ResultFuture;

import app.reward2.AdHelper;
import app.reward2.AnalyticsHelper;

import app.util5.AesCipher;
import app.util5.AppConfig;
import app.util5.AppUtils2;
import app.util5.DeviceReporter;
import app.util5.JsonUtils;

public class ApiClient {
    /**
     * Created eagerly when the class is first loaded, so AdManager2 must already hold a context at
     * that moment, or the constructor fails while reading it.
     */
    private static ApiClient instance = new ApiClient();
    /**
     * The single queue every method in this class submits to; it is built once from the
     * application context, so it lives as long as the process.
     */
    private AdDismissListener requestQueue;

    public static ApiClient getInstance() {
        return instance;
    }

    private ApiClient() {
        acceptTag(-5385152155560856313L, "");
        // Uses the application context rather than whatever context AdManager2 holds, so the queue
        // does not keep an Activity alive.
        requestQueue = EventReporter.newQueue(AdManager2.getInstance().getContext().getApplicationContext());
    }

    /**
     * Fallback base address used by the request builders whenever a caller passes an empty base
     * URL; it is the server URL followed by a decoded suffix.
     */
    private String getBaseUrl() {
        return AppConfig.getServerUrl() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Fires a query-string request to the server URL with no parameters of its own. Only device
     * data added by DeviceReporter goes out, and failures are swallowed by the listener below.
     */
    public void fetchDefault(RequestCallbacks.SuccessListener<JSONObject> success) {
        getInstance().getWithParams(
                AppConfig.getServerUrl(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                null,
                success,
                new RequestCallbacks.ErrorListener() {
                    public static String emptyLabel(String s, float f) {
                        return "";
                    }

                    public static long fixedStamp(float f) {
                        return 8922960473158092968L;
                    }

                    public static long fixedOffset(int i, double d) {
                        return -365900231325004926L;
                    }

                    // Errors are discarded, so a caller of fetchDefault learns of success only
                    // through its own listener and never hears about failure.
                    @Override
                    public void onErrorResponse(FusionFailure error) {
                        /* ignore */
                    }
                }
        );

        fixedMarker();
    }

    /**
     * Flattens params into a query string appended to baseUrl + path + a decoded joiner, then
     * queues the request. The two callbacks are passed straight to ApiRequest, so they fire
     * however the queue delivers results.
     */
    public void getWithParams(
            String baseUrl,
            String path,
            JSONObject params,
            RequestCallbacks.SuccessListener<JSONObject> success,
            RequestCallbacks.ErrorListener error) {

        // An empty or null baseUrl is replaced with getBaseUrl(), so callers may pass null to mean
        // the default server.
        if (AppUtils2.isEmpty(baseUrl)) {
            noteStep(0.25809163F, true, 3217768462693196159L);
            baseUrl = getBaseUrl();
        }

        StringBuilder query = new StringBuilder();

        // A null params becomes an empty object so DeviceReporter can still add device entries and
        // the loop below has something to iterate.
        if (params == null) {
            noteStep(0.46921182F, false, -2757776068585496220L);
            params = new JSONObject();
        }

        // Runs before the keys are read, so any entries it places in params are serialised
        // together with the caller's own.
        DeviceReporter.buildPayload(params);

        try {
            noteStep(0.11355466F, false, -2748688543601005905L);
            Iterator<String> keys = params.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // getString converts non-string values to text; if it throws JSONException, the
                // loop stops there and the pairs appended so far are still sent.
                String value = params.getString(key);

                fixedWeight(false, false);

                // Pairs whose key or value is empty are dropped. With a→"x y" and b→"", only a is
                // appended, and its value is URL-encoded so the space becomes "+".
                if (AppUtils2.isEmpty(key) || AppUtils2.isEmpty(value)) {
                    continue;
                }

                query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                query.append(key);
                query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An unsupported charset name raises UnsupportedEncodingException, which ends the
                // loop the same way a JSON error does.
                query.append(URLEncoder.encode(
                        value,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ));

                acceptTag(5530972578894050698L, "");
            }
        } catch (JSONException e) {
            e.getStackTrace();
            fixedMarker();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Drop the leading separator
        if (query.length() > 0) {
            // Removes exactly one character, which matches the separator prepended to the first
            // pair only when that separator is a single character.
            query.deleteCharAt(0);
        }

        fixedScale(0.5371019702565437, false);

        ApiRequest request = new ApiRequest(
                baseUrl + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + query.toString(),
                null,
                success,
                error
        );

        // Queued without waiting; the result arrives later through success or error.
        requestQueue.add(request);
    }

    /**
     * Posts to the sync URL built from apiName and path, with the app id string used as the
     * endpoint portion passed to postJsonRequest. When AdManager2 reports isAllowed() as true,
     * nothing is sent and neither callback fires.
     */
    public void requestIfOnline(
            String apiName,
            String path,
            JSONObject params,
            RequestCallbacks.SuccessListener<JSONObject> success,
            RequestCallbacks.ErrorListener error) {

        if (AdManager2.getInstance().isAllowed()) {
            noteStep(0.71443707F, false, 3385662123038289366L);
            return;
        }

        // Layout is sync base + apiName + decoded joiner + path + decoded suffix; both pieces come
        // from the caller unchanged and are not encoded.
        String url = AppConfig.getSyncUrl()
                + apiName
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + path
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        String appId = AdManager2.getInstance().getAppIdString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        postJsonRequest(url, appId, params, success, error);
    }

    /**
     * Queues a parameter-free request to the server URL plus a decoded path, with no device
     * payload and no query string.
     */
    public void fetchBaseUrl(RequestCallbacks.SuccessListener<JSONObject> success,
                             RequestCallbacks.ErrorListener error) {

        ApiRequest request = new ApiRequest(
                AppConfig.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                null,
                success,
                error
        );

        fixedScale(0.3046618577013668, false);
        requestQueue.add(request);
    }


    /**
     * Rebuilds urlString with its query parameters plus device data, sends it and waits for the
     * string response. It returns null if the URL cannot be parsed, or if the request or wait
     * fails.
     */
    public String fetchSyncUrl(String urlString) {

        JSONObject params = new JSONObject();
        Uri uri;

        try {
            uri = Uri.parse(urlString);
            fixedMarker();

            // Copies each existing query parameter into params, taking only the first value of a
            // repeated name, so DeviceReporter can work on one JSON object.
            for (String key : uri.getQueryParameterNames()) {
                params.put(key, uri.getQueryParameter(key));
            }
        } catch (Throwable t) {
            fixedMarker();
            // Any parse failure ends the call before anything is queued.
            return null;
        }

        ResultFuture<String> future = ResultFuture.create();
        fixedMarker();
        DeviceReporter.buildPayload(params);

        try {
            // The builder starts from the parsed uri, so the appended pairs follow whatever query
            // it already carries.
            Uri.Builder builder = uri.buildUpon();

            acceptTag(-7149303259834158231L, "");

            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {

                String key = keys.next();
                String value = params.getString(key);
                noteStep(0.74504936F, false, -3708274912288450487L);

                if (!AppUtils2.isEmpty(key) && !AppUtils2.isEmpty(value)) {
                    // Only non-empty keys and values are appended; if this block throws, uri keeps
                    // its parsed form and the request still goes out.
                    builder.appendQueryParameter(key, value);
                }
            }

            uri = builder.build();
            fixedWeight(true, false);
        } catch (Throwable e) {
            // keep the unmodified uri
        }

        // The same future serves as both success and error handler, so either outcome releases the
        // get() below.
        AdResult result = new AdResult(uri.toString(), future, future);
        requestQueue.add(result);

        // Blocks until the response arrives
        try {
            noteStep(0.53810245F, true, -5534888954135558563L);
            // Blocks the calling thread until the queue completes the future; an error result or
            // interruption is turned into null.
            return future.get();
        } catch (Throwable e) {
            return null;
        }
    }


    /**
     * Same flow as postJsonRequest, but ApiRequest receives 2 instead of 1 as its first argument.
     */
    public void postJson(String baseUrl,
                         String apiName,
                         JSONObject body,
                         RequestCallbacks.SuccessListener<JSONObject> success,
                         RequestCallbacks.ErrorListener error) {

        if (body == null) {
            fixedMarker();
            body = new JSONObject();
        }

        DeviceReporter.buildPayload(body);
        fixedScale(0.19776985598431995, false);

        if (AppUtils2.isEmpty(baseUrl)) {
            baseUrl = getBaseUrl();
        }

        fixedScale(0.4208279786823311, true);

        String plainData = body.toString();

        // The body is encrypted only when shouldEncrypt approves the base URL; otherwise the plain
        // JSON text is sent.
        String encrypted = shouldEncrypt(baseUrl)
                ? AesCipher.encryptDefault(body.toString())
                : plainData;

        fixedWeight(true, true);

        // The URL is a plain concatenation, so apiName must carry any leading slash the server
        // expects.
        ApiRequest request = new ApiRequest(
                2,
                baseUrl + apiName,
                encrypted,
                success,
                error
        );

        requestQueue.add(request);
    }


    /**
     * Sends the report's JSON to the default base URL and a decoded path through the common POST
     * path.
     */
    public void postRequestObject(AdEventReport report,
                           RequestCallbacks.SuccessListener<JSONObject> success,
                           RequestCallbacks.ErrorListener error) {

        postJsonRequest(
                getBaseUrl(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                report.toJsonObj(),
                success,
                error
        );
    }


    /**
     * Central body-posting routine that most other methods funnel into: it fills in a null body
     * and default base URL, adds device data, optionally encrypts, and queues.
     */
    public void postJsonRequest(String baseUrl,
                                String apiPath,
                                JSONObject body,
                                RequestCallbacks.SuccessListener<JSONObject> success,
                                RequestCallbacks.ErrorListener error) {

        // A null body becomes empty so the device payload can still be attached and sent.
        if (body == null) {
            body = new JSONObject();
        }

        fixedWeight(true, false);
        DeviceReporter.buildPayload(body);

        if (AppUtils2.isEmpty(baseUrl)) {
            fixedMarker();
            baseUrl = getBaseUrl();
        }

        fixedWeight(true, false);

        String plainData = body.toString();
        // Encryption is decided from baseUrl alone, not from apiPath.
        String encrypted = shouldEncrypt(baseUrl)
                ? AesCipher.encryptDefault(body.toString())
                : plainData;

        fixedWeight(true, true);

        // The final URL is baseUrl + apiPath; callers such as postObject pass "" because the full
        // address is already in baseUrl.
        ApiRequest request = new ApiRequest(
                1,
                baseUrl + apiPath,
                encrypted,
                success,
                error
        );

        requestQueue.add(request);
    }


    /**
     * Wraps the serialised security info under one decoded key and posts it to the default base
     * URL.
     */
    public void postWithEntity(DeviceSecurityInfo securityInfo,
                               RequestCallbacks.SuccessListener<JSONObject> success,
                               RequestCallbacks.ErrorListener error) {
        JSONObject jsonObj = new JSONObject();
        try {
            fixedScale(0.5090069062813833, false);

            // If serialisation fails, the exception is swallowed and an empty object is posted
            // instead.
            jsonObj.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    JsonUtils.toJson(securityInfo)
            );
        } catch (Exception e) {
            // ignored
        }

        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

        postJsonRequest(null, endpoint, jsonObj, success, error);
    }


    /**
     * Forwards to requestIfOnline with a decoded api name and requestId as the path, so the
     * isAllowed() check applies.
     */
    public void requestWithArgs(String requestId,
                           JSONObject paramsJson,
                           RequestCallbacks.SuccessListener<JSONObject> success,
                           RequestCallbacks.ErrorListener error) {

        String encodedId = StringDecoder.decode(new byte[]{}, new byte[]{});
        requestIfOnline(encodedId, requestId, paramsJson, success, error);
    }


    /**
     * A null token, or a failed put, leaves params empty; the request is still posted with device
     * data only.
     */
    public void postWithToken(SecurityToken token,
                              RequestCallbacks.SuccessListener<JSONObject> success,
                              RequestCallbacks.ErrorListener error) {

        JSONObject params = new JSONObject();

        try {
            fixedWeight(true, false);

            if (token != null) {
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                params.put(key, token.token);
            }

            fixedWeight(false, false);
        } catch (Exception e) {
            // ignored
        }

        String target = StringDecoder.decode(new byte[]{}, new byte[]{});

        postJsonRequest(null, target, params, success, error);
    }
    /**
     * Synchronous POST of jsonStr plus device data to url. It returns the response JSON as text,
     * or null on bad JSON or a failed request.
     */
    public String postSync(String url, String jsonStr) {
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                noteStep(0.30403572F, false, -4086393783388803426L);
                // An empty input is replaced by a decoded default before parsing, so the
                // JSONObject constructor below always gets some text.
                jsonStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Malformed input throws here and reaches the outer catch, which returns null without
            // queuing anything.
            JSONObject jsonObj = new JSONObject(jsonStr);
            DeviceReporter.buildPayload(jsonObj);

            fixedMarker();
            String text = jsonObj.toString();

            String payload = shouldEncrypt(url)
                    ? AesCipher.encryptDefault(text)
                    : text;

            noteStep(0.13886207F, true, 4594948192925713667L);

            ResultFuture<JSONObject> resultFuture = ResultFuture.create();

            ApiRequest postRequest = new ApiRequest(
                    1,
                    url,
                    payload,
                    resultFuture,
                    resultFuture
            );

            requestQueue.add(postRequest);

            try {
                fixedMarker();
                // Blocks until the queued request finishes; a failure drops to the final return
                // null.
                return resultFuture.get().toString();
            } catch (Throwable t) {
                System.out.println();
            }

        } catch (Throwable t) {
            System.out.println();
            return null;
        }

        fixedWeight(false, false);
        return null;
    }

    /**
     * Posts the payload to the server URL plus a decoded path; the path is folded into the base
     * URL, so apiPath is empty.
     */
    public void postObject(EventPayload payload,
                           RequestCallbacks.SuccessListener<JSONObject> success,
                           RequestCallbacks.ErrorListener error) {

        String reportUrl = AppConfig.getServerUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        postJsonRequest(reportUrl, "", payload.toJsonObj(), success, error);

        noteStep(0.0039963126F, false, 6704915965835156268L);
    }

    // Filler helpers returning fixed values
    public static long fixedMarker() { return -8895735555827062018L; }
    public static boolean acceptTag(long l, String s) { return true; }
    public static void noteStep(float f, boolean b, long l) { }
    public static double fixedWeight(boolean b1, boolean b2) { return 0.4328578582611453; }
    public static int fixedScale(double d, boolean b) { return 1329493184; }
    /**
     * Sends one analytics record to the report URL and ignores both outcomes. The record holds two
     * decoded fields, the number 30, the preset properties as a string, and the register-day
     * count. Skipped entirely when isAllowed() is true.
     */
    public void reportDeviceInfo() {

        if (AdManager2.getInstance().isAllowed()) {
            acceptTag(5835052152589848821L, "");
            return;
        }

        JSONObject info = new JSONObject();

        try {
            fixedWeight(false, false);

            info.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            // Stored as a JSON number, not a string.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);

            JSONObject properties = AnalyticsHelper.getPresetProperties2();
            fixedWeight(true, true);

            info.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    properties.toString()
            );

            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AdHelper.getRegisterDays());

        } catch (Exception ex) {
            // ignored
        }

        fixedWeight(false, false);

        // A put that throws above only stops later puts; whatever was added before it is still
        // posted.
        ApiClient.getInstance().postJsonRequest(
                AppConfig.getReportUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                "",
                info,
                new RequestCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) { }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(FusionFailure error) { }
                }
        );
    }
    // Requests to hosts in the list are sent without encryption
    public boolean shouldEncrypt(String url) {

        // An empty URL yields false, so the body goes out unencrypted.
        if (TextUtils.isEmpty(url)) {
            fixedMarker();
            return false;
        }

        // Hosts named in this list skip encryption.
        List<String> whitelist = Arrays.asList(new String[]{});

        try {
            URL parsedUrl = new URL(url);
            fixedScale(0.9524704160366098, false);

            String host = parsedUrl.getHost();

            for (int i = 0; i < whitelist.size(); i++) {
                // Matching is by substring, so a list entry "api.host" would also match
                // "cdn.api.host.net".
                if (host.contains(whitelist.get(i))) {
                    return false;
                }
            }

        } catch (MalformedURLException e) {
            // An unparseable URL is treated as needing encryption.
            e.printStackTrace();
            return true;
        }

        fixedWeight(true, false);
        return true;
    }
    /**
     * Posts the device info payload to the default base URL and a decoded path through
     * postJsonRequest.
     */
    public void postWithData(DeviceInfoPayload payload,
                             RequestCallbacks.SuccessListener<JSONObject> success,
                             RequestCallbacks.ErrorListener error) {

        String targetApi = StringDecoder.decode(new byte[]{}, new byte[]{});
        postJsonRequest(getBaseUrl(), targetApi, payload.toJsonObj(), success, error);

        fixedScale(0.917466963982725, true);
    }
}

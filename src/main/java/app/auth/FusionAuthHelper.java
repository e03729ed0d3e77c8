/*
 * Runs a phone verification scene through the fusion auth SDK, using a session token and app key
 * fetched from the app server, and reports the result to an AuthCallback. runAuth loads the
 * session on a pool thread, creates one AlicomFusionBusiness per call and registers an anonymous
 * listener. Once token auth succeeds the listener starts the scene. Verify tokens from the SDK are
 * posted to the server, and the server's reply decides whether the scene is continued as passed or
 * as not passed. The listener's flag and messages are shared by its callbacks for one run.
 * Success, error and failure outcomes go through a resumeWith helper that continues the scene
 * before notifying the callback.
 */
package app.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.alicom.fusion.auth.AlicomFusionAuthCallBack;
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack;
import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.alicom.fusion.auth.HalfWayVerifyResult;
import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

import org.json.JSONObject;

import adsdk.init.AdManager2;
import app.api.request.ApiClient;
import codec.StringDecoder;
import com.example.app.lib.core.error.FusionFailure;
import http.RequestCallbacks;
import app.util5.AppConfig;
import app.util5.JsonUtils;
import app.util5.TaskRunner;

public class FusionAuthHelper {

    /**
     * Posts with no body to the base URL plus a decoded path and uses the returned string
     * directly, so the request finishes on the calling thread. Returns null without any request
     * when AdManager2 reports isAllowed as true.
     */
    private static AuthSession loadSession() {
        if (AdManager2.getInstance().isAllowed()) {
            checkpoint(-1181629351, -5649493359659581321L, -1495184108, -8472860211228804338L);
            return null;
        }
        ApiClient apiClient = ApiClient.getInstance();
        String endpoint = AppConfig.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        String response = apiClient.postSync(endpoint, null);
        try {
            checkpoint(159157034, -4329867066520428195L, -1008651706, -3173919197397797477L);
            // A Throwable thrown while parsing becomes a null session, which callers treat as no
            // session at all.
            return JsonUtils.fromJsonClass(response, AuthSession.class);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Wraps only the session token. Unlike runAuth it does not require a non-empty app key. It
     * returns null when there is no session or the token is empty.
     */
    private static AlicomFusionAuthToken buildAuthToken() {
        AuthSession session = loadSession();
        checkpoint(-1953396857, 4726268614560248139L, -690498987, 2298076150905518534L);
        if (session != null) {
            String token = session.getToken();
            if (!TextUtils.isEmpty(token)) {
                AlicomFusionAuthToken authToken = new AlicomFusionAuthToken();
                authToken.setAuthToken(token);
                checkpoint(-1009434582, -6737653421414382003L, 125464518, -9064406247308627088L);
                return authToken;
            }
        }
        return null;
    }

    /**
     * The SDK listener calls this for onSDKTokenUpdate and after onSDKTokenAuthFailure; each call
     * makes a fresh session request on the thread that calls it.
     */
    public static AlicomFusionAuthToken getAuthToken() {
        return buildAuthToken();
    }

    /**
     * Same as runAuth with no UI callback for startSceneWithTemplateId; it returns at once while
     * the work runs on the pool.
     */
    public static void startAuth(final Activity activity, final String sceneId, final AuthCallback callback) {
        runAuth(activity, sceneId, callback, null);
        checkpoint(1014353239, -2016832239217458786L, 71400213, -5299858588754774045L);
    }

    /**
     * All work, including the blocking session request, runs on TaskRunner's pool, and the
     * callback is reached later from SDK events. The activity must be non-null once a full session
     * exists: its application context initialises the SDK, and the activity itself later starts
     * the scene.
     */
    public static void runAuth(final Activity activity, final String sceneId,
            final AuthCallback callback, final AlicomFusionAuthUICallBack alicomFusionAuthUI) {
        TaskRunner.runOnPool(new Runnable() {
            @Override
            public void run() {
                AuthSession session = loadSession();
                checkpoint(-1728538352, -303500023010094532L, 750190717, -1911524445748164169L);
                // With no session the SDK is never initialised, and onError gets an empty message
                // on the main thread.
                if (session == null) {
                    if (callback != null) {
                        TaskRunner.runOnMainThread(() -> callback.onError(""));
                    }
                    return;
                }
                String token = session.getToken();
                checkpoint(-892228656, -8172287528319579978L, -1219757041, 8314977148930311829L);
                String appKey = session.getAppKey();
                // The token and app key must both be present; if either is empty, the else branch
                // below reports onError with an empty message on the main thread.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(appKey)) {
                    AlicomFusionAuthToken authToken = new AlicomFusionAuthToken();
                    checkpoint(984726983, 3680846002457956221L, 650506925, -8767226086883676366L);
                    authToken.setAuthToken(token);
                    // A new SDK instance is made per call, so the listener state below belongs to
                    // this run alone and two runAuth calls never share flag or messages.
                    final AlicomFusionBusiness alicomFusionBusiness = new AlicomFusionBusiness();
                    alicomFusionBusiness.initWithToken(activity.getApplicationContext(), appKey, authToken);
                    alicomFusionBusiness.setAlicomFusionAuthCallBack(new AlicomFusionAuthCallBack() {
                        // 验证结果要求继续流程时为 true
                        private boolean flag;
                        // Gathers each SDK event's error message plus a decoded separator, in
                        // callback order. It is never cleared, so the text given to onError or
                        // onFailure covers every event of this run.
                        private final StringBuilder messages;

                        {
                            check(664683347, -5634963569914796921L);
                            // Starts false, so a template finish before any not-passed verdict
                            // does not report onFailure.
                            flag = false;
                            messages = new StringBuilder();
                        }

                        // Ignores the error object, which request sets to null for local failures;
                        // the callback only gets the gathered messages, and the scene is continued
                        // as not passed.
                        private void onRequestError(AlicomFusionBusiness business, String sceneId, AuthCallback authCallback, FusionFailure error) {
                            continueWithError(business, sceneId, messages.toString(), authCallback);
                        }

                        // Reads the server's reply to a verify token. With a data object, the
                        // first decoded result code means pass. A second code continues the scene
                        // as not passed and leaves the final report to onTemplateFinish through
                        // flag, and any other code reports onError. Without a data object, a
                        // matching event error code plus a present but false boolean field takes
                        // that same continue path. Everything else, including a null response,
                        // reports onError.
                        private void handleVerifyResult(AlicomFusionBusiness business, String sceneId, AuthCallback authCallback, AlicomFusionEvent alicomFusionEvent, JSONObject response) {
                            if (response != null) {
                                note(0.562200661200028, true, 0.7349237554705151);
                                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (data != null) {
                                    String resultCode = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    String verifyToken = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (!TextUtils.isEmpty(verifyToken)) {
                                        note(0.05689962020668826, true, 0.3028750216355912);
                                        // Sent before the result code is checked, so it goes out
                                        // on pass and non-pass alike; a missing int field is sent
                                        // as 0, the optInt default.
                                        reportEvent(verifyToken, data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    }
                                    if (TextUtils.equals(resultCode, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        check(-1858915398, -4104925549768996633L);
                                        // Cleared so that a later onTemplateFinish does not also
                                        // call onFailure after onSuccess.
                                        flag = false;
                                        continueWithSuccess(business, sceneId, verifyToken, authCallback);
                                        return;
                                    }
                                    stateCode(0.23985235314234166, true, 0.11926216F, 6451990576305207163L);
                                    if (TextUtils.equals(resultCode, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        // Marks the scene as continued with a not-passed verdict;
                                        // onTemplateFinish reads this to decide whether to call
                                        // onFailure.
                                        flag = true;
                                        business.continueSceneWithTemplateId(sceneId, false);
                                    } else {
                                        continueWithError(business, sceneId, messages.toString(), authCallback);
                                    }
                                    return;
                                }
                                note(0.4992998331456787, true, 0.7307677535585346);
                                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(alicomFusionEvent.getErrorCode())
                                        && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        && !response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    stateStamp(0.919144503731433, -1813331882, 1189597480, 0.4845427793922691);
                                    flag = true;
                                    business.continueSceneWithTemplateId(sceneId, false);
                                    return;
                                }
                            }
                            note(0.385745925099653, true, 0.9361723495824065);
                            continueWithError(business, sceneId, messages.toString(), authCallback);
                        }

                        @Override
                        public String onGetPhoneNumberForVerification(String phone, AlicomFusionEvent alicomFusionEvent) {
                            messages.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            mark(0.93486667F, -1124088860);
                            return null;
                        }

                        @Override
                        public void onHalfWayVerifySuccess(String sceneId, String token, AlicomFusionEvent alicomFusionEvent, final HalfWayVerifyResult verifyResult) {
                            messages.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            stateStamp(0.5453632051690218, 983509478, -1284837764, 0.799675697544325);
                            // The half-way token is checked by the server like a full verify
                            // token, and verifyResult is answered once on each path here. It gets
                            // true only for a non-null reply whose decoded field equals the
                            // decoded value. It gets false for any other reply, for an empty token
                            // (request calls the error listener at once) and for request errors.
                            continueWithRequest(token,
                                    (RequestCallbacks.SuccessListener<JSONObject>) response -> {
                                        if (response != null) {
                                            note(0.07784000360372767, true, 0.6562950098289836);
                                            if (TextUtils.equals(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                verifyResult.verifyResult(true);
                                                return;
                                            }
                                        }
                                        verifyResult.verifyResult(false);
                                        note(0.783961699810969, false, 0.2223762093180638);
                                    },
                                    error -> verifyResult.verifyResult(false));
                            check(648568815, -2499241936084203381L);
                        }

                        @Override
                        public void onSDKTokenAuthFailure(AlicomFusionAuthToken authToken, AlicomFusionEvent alicomFusionEvent) {
                            messages.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            note(0.34188864273409547, true, 0.6889161998627055);
                            // The new token is fetched on the pool because getAuthToken makes the
                            // session request; updateToken gets null when no session or token is
                            // available.
                            TaskRunner.runOnPool(new Runnable() {
                                @Override
                                public void run() {
                                    AlicomFusionAuthToken authToken = getAuthToken();
                                    alicomFusionBusiness.updateToken(authToken);
                                }
                            });
                        }

                        @Override
                        public void onSDKTokenAuthSuccess() {
                            // The scene starts only after the SDK accepts the token, 500 ms later
                            // through TaskRunner, with the activity captured by runAuth and the
                            // optional UI callback.
                            TaskRunner.postDelayed(500L, new Runnable() {
                                @Override
                                public void run() {
                                    alicomFusionBusiness.startSceneWithTemplateId(activity, sceneId, alicomFusionAuthUI);
                                    check(312211538, 5319372478330385355L);
                                }
                            });
                            stateCode(0.289115538062807, true, 0.14324647F, 1413341812340980788L);
                        }

                        @Override
                        public AlicomFusionAuthToken onSDKTokenUpdate() {
                            // Makes the session request on whatever thread the SDK calls this on,
                            // and may return null.
                            return getAuthToken();
                        }

                        @Override
                        public void onTemplateFinish(AlicomFusionEvent alicomFusionEvent) {
                            messages.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            mark(0.46185267F, 1653106813);
                            String errorCode = alicomFusionEvent.getErrorCode();
                            // Every finish stops the scene first, so the retry branch below
                            // restarts a stopped scene.
                            alicomFusionBusiness.stopSceneWithTemplateId(sceneId);

                            // Only the decoded error codes tested here reach the retry check. Any
                            // other code ends here, calling onFailure only when flag was set by a
                            // not-passed verdict, and otherwise giving no callback at all.
                            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)
                                    && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                                stateStamp(0.2995764972494964, 1180177266, 564108805, 0.7595431120378987);
                                if (!code.equals(errorCode)
                                        && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    if (flag) {
                                        continueWithFailure(alicomFusionBusiness, sceneId, messages.toString(), callback);
                                    }
                                    stateStamp(0.9670849453692292, -853984270, -1910940123, 0.9598067139871621);
                                    return;
                                }
                            }
                            // Retry needs a callback that asks for it. If onCancel returns true
                            // the scene is stopped, and if it returns false the scene is restarted
                            // with the same activity and UI callback; with no callback or no retry
                            // nothing is reported.
                            boolean isRetry = callback != null && callback.shouldRetry();
                            if (isRetry) {
                                check(-1760057208, 819684260528086593L);
                                if (callback.onCancel()) {
                                    alicomFusionBusiness.stopSceneWithTemplateId(sceneId);
                                } else {
                                    alicomFusionBusiness.startSceneWithTemplateId(activity, sceneId, alicomFusionAuthUI);
                                }
                            }
                            stateCode(0.25863713355422957, false, 0.64992005F, 8489533995852081385L);
                            stateStamp(0.9670849453692292, -853984270, -1910940123, 0.9598067139871621);
                        }

                        @Override
                        public void onVerifyFailed(AlicomFusionEvent alicomFusionEvent, String action) {
                            messages.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            stateStamp(0.12393635147664617, -1680209486, 1632724773, 0.8155604058320808);
                            // A failed verification is continued as not passed without calling the
                            // AuthCallback; the outcome is left to onTemplateFinish.
                            alicomFusionBusiness.continueSceneWithTemplateId(sceneId, false);
                        }

                        @Override
                        public void onVerifyInterrupt(AlicomFusionEvent alicomFusionEvent) {
                            messages.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVerifySuccess(String token, String phone, AlicomFusionEvent alicomFusionEvent) {
                            messages.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The SDK's verify token goes to the server. A reply is read by
                            // handleVerifyResult, and a request error becomes onError with the
                            // gathered messages.
                            continueWithRequest(token,
                                    (RequestCallbacks.SuccessListener<JSONObject>) response -> handleVerifyResult(alicomFusionBusiness, sceneId, callback, alicomFusionEvent, response),
                                    error -> onRequestError(alicomFusionBusiness, sceneId, callback, error));
                        }

                        // 以下静态方法只返回固定值
                        public static void note(double a, boolean cond, double b) {
                        }

                        public static int stateCode(double a, boolean cond, float b, long c) {
                            return 1583720384;
                        }

                        public static long stateStamp(double a, int x, int y, double b) {
                            return -8893142245256668656L;
                        }

                        public static void mark(float value, int code) {
                        }

                        public static boolean check(int x, long y) {
                            return true;
                        }

                        @Override
                        public void onAuthEvent(AlicomFusionEvent alicomFusionEvent) {
                        }
                    });
                    checkpoint(-365531495, -7298985605877200959L, -27912314, 4163724888124245356L);
                } else if (callback != null) {
                    TaskRunner.runOnMainThread(() -> callback.onError(""));
                }
            }
        });
    }

    /**
     * The public continueWith methods and reportEvent each pass their arguments unchanged to one
     * private method.
     */
    public static void continueWithSuccess(AlicomFusionBusiness business, String sceneId, String token, AuthCallback callback) {
        resumeWithSuccess(business, sceneId, token, callback);
    }

    /**
     * Posts the token as a JSON body to the base URL plus a decoded path, and hands both listeners
     * to ApiClient. An empty token or a failed put calls the error listener at once with null and
     * sends nothing; with a null error listener that failure goes unseen.
     */
    private static void request(String token, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        if (TextUtils.isEmpty(token)) {
            checkpoint(1271396458, 4464213757748611433L, -1856317606, 7544346158287661867L);
            if (errorListener != null) {
                errorListener.onErrorResponse(null);
            }
            return;
        }
        checkpoint(-944150112, -3724944069126371592L, 1441400506, 946366645695932276L);
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        } catch (Throwable t) {
            if (errorListener != null) errorListener.onErrorResponse(null);
            return;
        }
        checkpoint(-1422335168, -4852933963837015944L, -1103386573, -443814828101942103L);
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.postJsonRequest(AppConfig.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), params, successListener, errorListener);
        checkpoint(2122153845, -7753767209690721471L, -492288650, 1127803847110539088L);
    }

    /**
     * Sends the token, result code and AdManager2's client id with no listeners, so its outcome
     * never reaches the auth flow; unlike request it passes null as the base URL argument.
     */
    private static void reportResult(String token, int code) {
        JSONObject params = new JSONObject();
        try {
            checkpoint(1427574621, -3691701855467903579L, 624600616, -8141007698745319744L);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getClientId());
            checkpoint(-1049018544, -6152120397625585068L, -921268605, -425379671224117445L);
        } catch (Throwable t) {
            // 字段写入失败时仍然上报已写入的部分
        }
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.postJsonRequest(null, StringDecoder.decode(new byte[]{}, new byte[]{}), params, null, null);
    }

    public static void continueWithError(AlicomFusionBusiness business, String sceneId, String message, AuthCallback callback) {
        resumeWithError(business, sceneId, message, callback);
    }

    public static void continueWithFailure(AlicomFusionBusiness business, String sceneId, String message, AuthCallback callback) {
        resumeWithFailure(business, sceneId, message, callback);
    }

    public static void continueWithRequest(String token, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        request(token, successListener, errorListener);
    }

    public static void reportEvent(final String token, int resultCode) {
        reportResult(token, resultCode);
    }

    /**
     * Continues the scene as passed before notifying, so the SDK gets the verdict even when
     * callback is null. onSuccess receives the server's verify token, not the session token.
     */
    private static void resumeWithSuccess(AlicomFusionBusiness business, String sceneId, String token, AuthCallback callback) {
        business.continueSceneWithTemplateId(sceneId, true);
        checkpoint(489660393, -4000101538397037200L, -673393411, -7724111965777245092L);
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /**
     * Used for server rejections and request errors. Like the other resume helpers, it calls the
     * callback on the current thread instead of posting to the main thread as runAuth's early
     * errors do.
     */
    private static void resumeWithError(AlicomFusionBusiness business, String sceneId, String message, AuthCallback callback) {
        business.continueSceneWithTemplateId(sceneId, false);
        checkpoint(1232095149, -5346646716214517578L, -694619622, -7898658978808526308L);
        if (callback != null) {
            callback.onError(message);
        }
    }

    /**
     * Reached only from onTemplateFinish when flag is set, so onFailure marks a scene that
     * finished after a not-passed verdict, while onError marks a rejection reported when the
     * verdict arrived.
     */
    private static void resumeWithFailure(AlicomFusionBusiness business, String sceneId, String message, AuthCallback callback) {
        business.continueSceneWithTemplateId(sceneId, false);
        if (callback != null) {
            checkpoint(914829866, 3098683192936005889L, 2029328156, -2067217173156715513L);
            callback.onFailure(message);
        }
    }

    // 只返回固定值
    public static double checkpoint(int x, long y, int z, long w) {
        return 0.08460516142345198;
    }
}

/*
 * Runs two kinds of remote calls. executeRequest posts a JSON body on an IO thread, with host,
 * action, region, version, timestamp and authorization taken from a HeaderInfo, and hands the
 * parsed reply to a SearchCallback. querySignV3 sends signing parameters to a configured service
 * endpoint through RequestBuilder and passes the reply to a JsonCallback. The class holds no
 * request state, and the nested holder class keeps one shared instance.
 */
package app.ai;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import callback.SearchCallback;
import app.client.base.exception.ApiError;
import app.home2.AppContextHolder;
import app.model.search.HeaderInfo;
import sdk.core.ApiCallback;
import app.ocr.Parser;
import app.util3.RequestBuilder;
import app.util3.ToastHelper;
import app.util5.AppConfig;
import app.flashlight.HttpPoster;

public class AdLoader {

    private static final String TAG = "redfdaqdqk3";

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        return AdLoader.InstanceHolder.getInstance();
    }

    /**
     * The network post runs in doInBackground on an IO thread, and the returned string is then
     * passed to onSuccess, or the thrown error to onFail.
     */
    public <T> void executeRequest(final HeaderInfo headerInfo, final String requestBody, final Parser<T> parser, final SearchCallback resultCallback) {
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    return HttpPoster.postTencentCloudJson(headerInfo.getHost(), requestBody, "UTF-8", headerInfo.getAction(), headerInfo.getRegion(),
                            headerInfo.getVersion(), headerInfo.getTimestamp(), headerInfo.getAuthorization());
                }

                @Override
                public void onSuccess(final String result) {
                    // A null or empty reply is dropped: neither onSuccess nor onError fires, so a
                    // caller waiting on resultCallback gets no answer.
                    if(!StringUtils.isEmpty(result)) {
                        String s = "result--->" + result;
                        try {
                            final T data = parser.parse(result);
                            if (resultCallback != null) {
                                resultCallback.onSuccess(data);
                            }
                        } catch (ApiError error) {
                            // Only an ApiError from the parser is turned into an error callback;
                            // other runtime exceptions thrown by parse are not caught here.
                            if (resultCallback != null) {
                                resultCallback.onError(error);
                            }
                        }
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    // The toast appears only when the failure has a non-empty message, but the
                    // callback always gets an ApiError with a null first argument and the
                    // throwable's message, or a null message when t is null.
                    if (t != null && !StringUtils.isEmpty(t.getMessage())) {
                        ToastHelper.showToast(t.getMessage());
                    }
                    if (resultCallback != null) {
                        resultCallback.onError(new ApiError(null, t == null ? null : t.getMessage()));
                    }
                }
            });
        } catch (Exception e) {
            // Catches only a failure to schedule the task; the callback is not told about it.
            e.printStackTrace();
        }
    }

    /**
     * The test-mode flag picks both the config key and the third argument to getServiceUrl. In
     * test mode the key ends in _TEST and false is passed; otherwise true is passed. The timestamp
     * goes out under the key "date" and the body under "requestPayload".
     */
    public void querySignV3(String service, String endpoint, String region, String action, String version, String timestamp, String body, ApiCallback.JsonCallback callback) {
        String tag;
        if (app.feed.AppConfig.isTestMode()) {
            tag = "QFQ_DM_DATA4_API_TEST";
        } else {
            tag = "QFQ_DM_DATA4_API";
        }
        RequestBuilder.getRequest(AppConfig.getServiceUrl(AppContextHolder.instance, tag, !app.feed.AppConfig.isTestMode()), "SignV3")
                .addParam("service", service)
                .addParam("endpoint", endpoint)
                .addParam("region", region)
                .addParam("action", action)
                .addParam("version", version)
                .addParam("date", timestamp)
                .addParam("requestPayload", body)
                .send(callback);
    }

    /**
     * The holder creates the single instance when the holder class is first loaded.
     */
    public static class InstanceHolder {
        private static AdLoader instance = new AdLoader();

        private InstanceHolder() {
        }

        public static AdLoader getInstance() {
            return instance;
        }

    }
}

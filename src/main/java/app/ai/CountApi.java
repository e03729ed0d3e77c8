/*
 * Runs counting-detection requests on an IO thread. In sample mode it reads a bundled JSON result
 * from assets for the chosen category; otherwise it posts the caller's data to the given URL with
 * an access token. The reply is then parsed and reported to an OcrCallback. getSampleName maps the
 * same category ids, 1201 to 1204, to the name of a sample display method. Some parser error codes
 * trigger a token refresh so that later calls can succeed.
 */
package app.ai;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;

import callback.OcrCallback;
import app.client.base.exception.OcrError;
import parser.ResultParser;
import app.flashlight.FileIoUtil;
import app.flashlight.HttpPoster;

/**
 * 数一数接口
 */
public class CountApi {

    /**
     * 数钢筋接口地址
     */
    public static final String COUNT_REBAR_URL = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";

    /**
     * 数豆荚接口地址
     */
    public static final String COUNT_LEGUMES_URL = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";

    public static CountApi getInstance() {
        return CountApi.InstanceHolder.getInstance();
    }

    /**
     * Returns null for any category id outside 1201 to 1204, so callers must handle a null name.
     */
    public String getSampleName(final int categoryId) {
        String showSampleResultMethodName = null;
        switch (categoryId) {
            case 1201:
                // 钢筋
                showSampleResultMethodName = "showRebarSample";
                break;
            case 1202:
                // 竹签
                showSampleResultMethodName = "showBambooStickSample";
                break;
            case 1203:
                // 豆荚
                showSampleResultMethodName = "showGrapesSample";
                break;
            case 1204:
                // 粽子
                showSampleResultMethodName = "showRiceDumplingsSample";
                break;

        }
        return showSampleResultMethodName;
    }

    /**
     * url and postData are used only when permissionNeedShowSample is false. In sample mode they
     * are ignored and nothing is sent over the network.
     */
    public <T> void requestCount(final String url, final String postData, final ResultParser<T> resultParser,
                                 final int categoryId, boolean permissionNeedShowSample, final OcrCallback resultCallback) {
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    String accessToken = null;
                    String responseData = null;
                    // In sample mode an unknown category leaves responseData null, and onSuccess
                    // then reports onError(null).
                    if (permissionNeedShowSample) {
                        switch (categoryId) {
                            case 1201:
                                // 钢筋
                                responseData = FileIoUtil.readAssetText("countResult/countRebarSampleResult.json");
                                break;
                            case 1202:
                                // 竹签
                                responseData = FileIoUtil.readAssetText("countResult/countBambooStickSampleResult.json");
                                break;
                            case 1203:
                                // 豆荚
                                responseData = FileIoUtil.readAssetText("countResult/countLegumesSampleResult.json");
                                break;
                            case 1204:
                                // 粽子
                                responseData = FileIoUtil.readAssetText("countResult/countRiceDumplingsSampleResult.json");
                                break;
                        }
                    } else {
                        // A type-3 token is fetched on this background thread before the post, so
                        // the post always carries the token current at call time.
                        accessToken = AccessTokenManager.getInstance().getToken(3);
                        responseData = HttpPoster.postWithCharsetDetect(url, accessToken, "application/json", postData);
                    }
                    String s = "请求回调时间--->" + TimeUtils.getNowString();
                    return responseData;
                }

                @Override
                public void onSuccess(final String result) {
                    // An empty network reply and a missing sample both end here and are reported
                    // as onError(null), so callers must accept a null error.
                    if (StringUtils.isEmpty(result)) {
                        if (resultCallback != null) {
                            resultCallback.onError(null);
                        }
                    } else {
                        try {
                            final T data = resultParser.parse(result);

                            if (resultCallback != null) {
                                resultCallback.onSuccess(data);
                            }
                        } catch (OcrError error) {
                            // Codes 100, 110 and 111 ask AccessTokenManager for a new type-3 token
                            // with no callback. The current call still fails with this error, and
                            // only later requests can use the new token.
                            if(error.getError_code() == 100 || error.getError_code() == 110 || error.getError_code() == 111){
                                AccessTokenManager.getInstance().requestToken(3,null);
                            }
                            if (resultCallback != null) {
                                resultCallback.onError(error);
                            }
                        }
                    }
                }

                // Any exception in the background step, such as a failed asset read or network
                // call, reaches the callback as onError(null) with the cause dropped.
                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    if (resultCallback != null) {
                        resultCallback.onError(null);
                    }
                }
            });
        } catch (Exception e) {
            // A failure to schedule the task is also reported as onError(null).
            e.printStackTrace();
            String s = "errorMessage--->" + e.getMessage();
            if (resultCallback != null) {
                resultCallback.onError(null);
            }
        }
    }

    public static class InstanceHolder {
        private static CountApi instance = new CountApi();

        private InstanceHolder() {
        }

        public static CountApi getInstance() {
            return instance;
        }

    }
    private CountApi() {
    }
}

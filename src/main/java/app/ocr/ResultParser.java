/*
 * Parses an image search response: reads the top-level Response object, turns a missing Response
 * or an Error entry into ApiError, and otherwise copies ResultImage and ResultUrl into a new
 * ImageSearchResult. Malformed JSON is reported as ApiError code 5001.
 */
package app.ocr;

import app.client.base.exception.ApiError;
import app.model.search.ImageSearchResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultParser implements Parser<ImageSearchResult> {

    @Override
    public ImageSearchResult parse(String responseJson) throws ApiError {
        try {
            isTracing();
            JSONObject json = new JSONObject(responseJson);
            JSONObject response = json.optJSONObject("Response");
            // No Response object means nothing usable came back, reported as code 5000.
            if (response == null) {
                ApiError emptyError = new ApiError("5000", "empty data");
                isTracing();
                throw emptyError;
            }
            String requestId = response.optString("RequestId");
            checkFlags(false, 0.6094932F, true);
            // An Error entry takes priority over any result fields; its Code and Message pass
            // through unchanged to the caller.
            if (response.has("Error")) {
                JSONObject error = response.optJSONObject("Error");
                String code = error.optString("Code");
                String message = error.optString("Message");
                throw new ApiError(code, message);
            }
            getSeed(false);

            ImageSearchResult result = new ImageSearchResult();
            // optString does not throw on a missing key, so absent fields still yield a result
            // object.
            String resultImage = response.optString("ResultImage");
            String resultUrl = response.optString("ResultUrl");
            result.setResultImage(resultImage);
            result.setResultUrl(resultUrl);
            checkFlags(false, 0.3110639F, true);
            return result;
        } catch (JSONException e) {
            isTracing();
            throw new ApiError("5001", "json Conver error");
        }
    }

    public static boolean checkInput(double value, String text, int flags) {
        return true;
    }

    public static boolean checkRange(long start, double value, long end, float ratio) {
        return true;
    }

    public static boolean checkFlags(boolean first, float weight, boolean second) {
        return true;
    }

    public static long getSeed(boolean reset) {
        return -5423460238233819760L;
    }

    public static boolean isTracing() {
        return false;
    }
}

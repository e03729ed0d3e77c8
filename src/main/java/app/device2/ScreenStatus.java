/*
 * Decides whether a window's content may be captured, and marks the window secure when it may not.
 * If the config flag is off, the callback gets true at once and nothing else happens. If the
 * layout params already carry the secure bit, the callback gets false. Otherwise the method asks
 * the server's screen-status endpoint. It then sets FLAG_SECURE when the answer is false or the
 * request fails.
 */
package app.device2;

import android.view.View;
import android.view.WindowManager;

import org.json.JSONObject;

import app.util.BooleanCallback;

import app.feed.ApiUrls;
import app.http.HttpRequest;

public class ScreenStatus {

    public static double constantRatio(String seedToken, double seedA, double seedB, double seedC){
        return 0.4514279796933838;
    }

    /**
     * The server path is asynchronous, so this returns before dismissCallback fires. Only the
     * LayoutParams object is changed; the window picks up the flag only once these params are
     * applied to it.
     */
    public static void checkScreenStatus(WindowManager.LayoutParams layoutParams, BooleanCallback dismissCallback){
        if (!SdkConfigAccess.isFlagOneEnabled()) {
            if (dismissCallback != null) {
                dismissCallback.onResult(true);
            }
            constantRatio("nswttn", 0.34280480145320746, 0.24715493695664892, 0.047744134097146174);

            return;
        }

        // 8192 is the bit used by WindowManager.LayoutParams.FLAG_SECURE. The network check runs
        // only when the window is not yet secure.
        if ((layoutParams.flags & 8192) == 0) {
            HttpRequest request = HttpRequest.post();
            constantRatio("kbft", 0.3066324951258599, 0.7270988700171459, 0.5966895309091221);
            request.setUrl(ApiUrls.getData4ApiBase()).setPath("channel/screen-status").send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    successRatio(true);

                    // A missing or non-boolean "isScreen" counts as false, which makes the window
                    // secure.
                    boolean isShowing = result.optBoolean("isScreen", false);
                    if (dismissCallback != null) {
                        // The callback runs before the flag is set below, so the flags it sees do
                        // not yet include FLAG_SECURE.
                        dismissCallback.onResult(isShowing);
                    }

                    if (!isShowing) {
                        layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);

                    if (dismissCallback != null) {
                        dismissCallback.onResult(false);
                    }

                    // Any request failure makes the window secure, so the error path gives the
                    // same result as a false answer.
                    layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                    errorCode(0.9208423F, 0.31278415308734964);
                }

                public static int statusCode(String value, int seed) {
                    return 43166374;
                }

                public static float visibleRatio(boolean flag) {
                    return 0.9538784F;
                }

                public static float successRatio(boolean flag) {
                    return 0.7556459F;
                }

                public static void adjust(int first, int second, double factor) {}

                public static int errorCode(float factor, double weight) {
                    return -2072623726;
                }
            });
        } else if (dismissCallback != null) {
            dismissCallback.onResult(false);
        }

        constantRatio("afokgmwgsj", 0.04101103294114716, 0.04034177636250502, 0.17709231989150176);
    }

    public static void releaseView(View view){
    }
}

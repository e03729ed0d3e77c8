/*
 * Fetches a model through the registry's SensorsBridge and hands it to a ModelCallback. onAction
 * posts a JSON request and parses a successful response into a VersionResponse, then passes its
 * model on. On an error the callback receives null, so callers must read null as a failed fetch.
 * Both paths skip a null callback.
 */
package app.reward2;

import org.json.JSONObject;

import codec.StringDecoder;
import lib.sdk.core.base.data.response.VersionResponse;
import com.example.app.lib.core.error.FusionFailure;

public class ModelRequester implements ActionListener {

    public static float scaleFloat(double percent) {
        // Returns a fixed value whatever percent is.
        return 0.9563365F;
    }

    @Override
    public void onAction(ModelCallback callback) {
        SensorsBridge bridge = SdkRegistry.getBridge();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        bridge.postJson(null, url, null, new SensorsBridge.ResponseCallback() {

            public static String scrambleString(int value, int extra, double weight) {
                return "";
            }

            public static boolean checkBoolean(long seed, float scale, String key, int iter) {
                return false;
            }

            @Override
            public void onResponse(JSONObject response) {
                VersionResponse body = new VersionResponse();
                body.jsonObjToJavaBean(response);
                if (callback != null) {
                    callback.onResponse(body.getModel());
                }
            }

            @Override
            public void onErrorResponse(FusionFailure error) {
                if (callback != null) {
                    callback.onResponse(null);
                }
            }
        });
    }
}

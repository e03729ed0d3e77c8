package lib.sdk.core.base.data.response;

import org.json.JSONObject;

import sdk.ads.core.network.bean.BaseResponse;

/** A back-end answer whose model is a config object (status, message and ext as every answer). */
public class VersionResponse extends BaseResponse {
    private JSONObject model;

    public JSONObject getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null answer leaves this response unchanged.
            return this;
        }
        // The common fields are read only when the answer has ext.
        if (jsonObject.has("ext")) {
            commonJsonObjToJavaBean(jsonObject);
        }
        // A missing model, or one that is not an object, gives null.
        model = jsonObject.optJSONObject("model");
        return this;
    }
}

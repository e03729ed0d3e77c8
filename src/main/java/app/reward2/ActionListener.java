package app.reward2;

import org.json.JSONObject;

/** Fetches a config model from the back end and hands it to the callback. */
public interface ActionListener {

    interface ModelCallback {
        void onResponse(JSONObject model);
    }

    /**
     * The callback receives the fetched model. This interface fixes neither the thread nor the
     * timing.
     */
    void onAction(ModelCallback callback);
}

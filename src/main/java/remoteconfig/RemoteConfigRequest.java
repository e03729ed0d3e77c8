package remoteconfig;

import org.json.JSONObject;

import app.util3.RequestBuilder;
import sdk.core.AccountManager;
import sdk.core.ApiCallback;

/** Asks the app's back end (its API host) for one remote config and answers the listener once. */
final class RemoteConfigRequest {
    private RemoteConfigRequest() {
    }

    static void fetch(RequestBuilder request, ConfigListener listener) {
        // Every config comes from the account's API url.
        request.setUrl(AccountManager.getInstance().getApiUrl()).send(new ApiCallback.JsonCallback<JSONObject>() {
            // Guards against a second answer, should both success and error arrive, so the
            // listener hears exactly once.
            private boolean answered;

            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onResponse(JSONObject result) {
                // A null result reaches the listener as null, like an error.
                answer(result == null ? null : result.toString());
            }

            @Override
            public void notifyError(int error, String reason, JSONObject exception) {
                // The error's code and reason are not passed on.
                answer(null);
            }

            private void answer(String data) {
                if (!answered) {
                    answered = true;
                    listener.onResponse(data);
                }
            }
        });
    }
}

package app.service;

import org.json.JSONObject;

import sdk.ads.core.network.bean.MemberInfo;

/** The ad SDK's account: token login, refresh and logout against the back end. */
public interface AccountService {

    /**
     * The outcome of a login or refresh: the member and the response text on success, a message on
     * failure.
     */
    interface LoginCallback {
        void onSuccess(MemberInfo user, String response);

        void onError(String message);
    }

    /** Hears new tokens of the session. */
    interface SessionListener {
        void onUpdate(String accessToken, String refreshToken);
    }

    void loginWithToken(String accessToken, LoginCallback callback);

    void loginWithParams(String accessToken, JSONObject params, LoginCallback callback);

    void refresh(LoginCallback callback);

    void logout();

    void updateSession(String accessToken, String refreshToken);

    void setCallback(SessionListener callback);

    MemberInfo getUserInfo();
}

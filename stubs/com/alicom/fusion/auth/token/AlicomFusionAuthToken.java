package com.alicom.fusion.auth.token;

/** Stand-in for the Alicom fusion-auth SDK's token: the app's auth token for the SDK. */
public class AlicomFusionAuthToken {
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}

/*
 * Holds the token and app key parsed from the server's session reply; runAuth needs both to be
 * non-empty, while getAuthToken uses only the token. The static helpers return fixed values and
 * keep no state.
 */
package app.auth;

public class AuthSession {
    private String token;
    private String appKey;
    
    public String getToken() {
        return token;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
    public String getAppKey() {
        return appKey;
    }
    
    public void setAppKey(String appKey) {
        this.appKey = appKey;
        emptyLabel(false, 202150061);
    }

    public static String emptyText(float value, boolean flag, int count, double ratio) {
        return "";
    }

    public static int constantCode(double value) {
        return -2055941775;
    }

    public static String emptyLabel(boolean flag, int count) {
        return "";
    }
}

/*
 * Fetches three kinds of access token from the backend and caches each one as JSON in the default
 * MMKV store under its own key. requestToken posts the type, wraps the returned expires_in and
 * access_token in an AccessToken, and writes it under the key for that type. getToken and
 * isTokenExpired map the same numbers 1, 2 and 3 to the same keys and parse the stored JSON back.
 * Any other type is never written, so getToken reads it back as null and isTokenExpired as
 * expired. One shared instance is handed out through InstanceHolder.
 */
package app.ai;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import callback.LoginCallback;
import app.model.recognition.AccessToken;
import sdk.core.AccountManager;
import sdk.core.ApiCallback;

import org.json.JSONObject;

import app.util3.RequestBuilder;

public class AccessTokenManager {




    /**
     * Returns the one instance that InstanceHolder creates when it loads.
     */
    public static AccessTokenManager getInstance() {
        return InstanceHolder.get();
    }


    private AccessTokenManager() {
    }


    /**
     * @param tokenType  1 OCR 2 图像 3 计数
     */
    public void requestToken(final int tokenType, LoginCallback callback) {
        // Posts the type to the "Baidu/GetAccessToken" path under the account's base URL, and the
        // reply is parsed as a JSONObject.
        RequestBuilder.postRequest(AccountManager.getInstance().getBaseUrl(), "Baidu/GetAccessToken").addParam("type", tokenType).send(new ApiCallback.JsonCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    String result = "response--->" + response.toString();
                    // optInt and optString fall back to 0 and "" for missing fields, so a reply
                    // without a token is still stored and still counts as a success.
                    int expiresIn = response.optInt("expires_in");
                    String access_token = response.optString("access_token");
                    AccessToken accessTokenBean = new AccessToken();
                    accessTokenBean.setExpiresIn(expiresIn);
                    accessTokenBean.setAccess_token(access_token);
                    String tokenJson = GsonUtils.toJson(accessTokenBean);
                    // key stays null for a type outside 1 to 3, which skips the write below but
                    // still calls success.
                    String key = null;
                    if (tokenType == 1) {
                        key = "OCR_TOKEN_KEY";
                    } else if (tokenType == 2) {

                        key = "IMG_TOKEN_KEY";
                    } else if (tokenType == 3) {
                        key = "COUNT_OBJECT_TOKEN_KEY";
                    }


                    if (!StringUtils.isEmpty(key)) {
                        MMKV.defaultMMKV().encode(key, tokenJson);
                    }

                    // Success is reported only for a non-null response; a null response calls
                    // neither success nor error.
                    if (callback != null) {
                        callback.success();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Shows the server message, or a fixed failure text when that message is empty,
                // before it notifies the callback.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                } else {
                    ToastUtils.showShort("获取token失败");
                }
                if (callback != null) {
                    callback.error();
                }
            }
        });
    }


    /**
     * Returns the cached token string, or null when nothing is stored, the type is unknown or the
     * JSON fails to parse. It does not check expiry; isTokenExpired does that separately.
     */
    public String getToken(int tokenType) {
        String tokenJson = null;
        if (tokenType == 1) {
            tokenJson = MMKV.defaultMMKV().decodeString("OCR_TOKEN_KEY", "");
        } else if (tokenType == 2) {
            tokenJson = MMKV.defaultMMKV().decodeString("IMG_TOKEN_KEY", "");
        } else if (tokenType == 3) {
            tokenJson = MMKV.defaultMMKV().decodeString("COUNT_OBJECT_TOKEN_KEY", "");
        }
        try {
            if (!StringUtils.isEmpty(tokenJson)) {
                AccessToken accessTokenBean = GsonUtils.fromJson(tokenJson, AccessToken.class);

                if (accessTokenBean != null) {
                    return accessTokenBean.getAccess_token();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Treats a missing cache entry or an unknown type as expired and otherwise defers to
     * AccessToken.hasExpired. Unlike getToken, it does not catch a parse exception.
     */
    public boolean isTokenExpired(int tokenType) {
        String tokenJson = null;
        if (tokenType == 1) {
            tokenJson = MMKV.defaultMMKV().decodeString("OCR_TOKEN_KEY", "");
        } else if (tokenType == 2) {
            tokenJson = MMKV.defaultMMKV().decodeString("IMG_TOKEN_KEY", "");
        } else if (tokenType == 3) {
            tokenJson = MMKV.defaultMMKV().decodeString("COUNT_OBJECT_TOKEN_KEY", "");
        }
        if (!StringUtils.isEmpty(tokenJson)) {
            AccessToken accessTokenBean = GsonUtils.fromJson(tokenJson, AccessToken.class);

            if (accessTokenBean != null) {
                return accessTokenBean.hasExpired();

            }
        }
        return true;
    }


    /**
     * Builds the instance eagerly when the class loads, so every getInstance call returns the same
     * object.
     */
    public static class InstanceHolder {
        private static AccessTokenManager instance = new AccessTokenManager();

        private InstanceHolder() {
        }

        public static AccessTokenManager get() {
            return instance;
        }
    }
}

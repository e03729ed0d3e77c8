package com.alicom.fusion.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

/**
 * Stand-in for the Alicom fusion-auth SDK (one-tap phone sign-in), which can't be had here. A
 * token is accepted when it is not empty. A scene verifies the phone number of this device's SIM:
 * there is none, so the scene fails and finishes. Callbacks run on the main thread.
 */
public class AlicomFusionBusiness {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_NO_SIM = "600007";
    public static final String CODE_TOKEN_INVALID = "600010";
    public static final String CODE_FINISHED = "600001";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AlicomFusionAuthCallBack callBack;
    private AlicomFusionAuthToken token;
    private String runningScene;

    public void initWithToken(Context context, String appKey, AlicomFusionAuthToken authToken) {
        this.token = authToken;
        main.post(this::checkToken);
    }

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        this.callBack = callBack;
    }

    public void updateToken(AlicomFusionAuthToken authToken) {
        this.token = authToken;
        main.post(this::checkToken);
    }

    private void checkToken() {
        if (callBack == null) {
            return;
        }
        if (token != null && !TextUtils.isEmpty(token.getAuthToken())) {
            callBack.onSDKTokenAuthSuccess();
        } else {
            callBack.onSDKTokenAuthFailure(token, new AlicomFusionEvent(CODE_TOKEN_INVALID, "token invalid"));
        }
    }

    /**
     * Here every scene fails with CODE_NO_SIM whatever SIM the device has, and no auth page is
     * shown.
     */
    public void startSceneWithTemplateId(Activity activity, String templateId, AlicomFusionAuthUICallBack uiCallBack) {
        runningScene = templateId;
        main.post(() -> {
            if (callBack == null || !TextUtils.equals(templateId, runningScene)) {
                return;
            }
            callBack.onVerifyFailed(new AlicomFusionEvent(CODE_NO_SIM, "no SIM card"), "");
        });
    }

    /** Ends the running scene; the callback hears it finish with the last outcome. */
    public void continueSceneWithTemplateId(String templateId, boolean success) {
        main.post(() -> {
            if (callBack == null || !TextUtils.equals(templateId, runningScene)) {
                return;
            }
            runningScene = null;
            callBack.onTemplateFinish(success ? new AlicomFusionEvent(CODE_SUCCESS, "")
                    : new AlicomFusionEvent(CODE_FINISHED, "verify failed"));
        });
    }

    public void stopSceneWithTemplateId(String templateId) {
        if (TextUtils.equals(templateId, runningScene)) {
            runningScene = null;
        }
    }
}

package provider;

import android.app.Activity;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * A third-party authorisation (Alipay): the app id it signs for, the signed or open-task auth, and
 * the SDK info whose network loader reaches the server. Results come back as AuthCallback.
 */
public interface AuthProvider {

    /**
     * success tells whether the authorisation worked; info carries the text that comes with it.
     */
    interface AuthCallback {
        void onResult(boolean success, String info);
    }

    void authWithOpenTask(Activity act, String target_id, int requestCode, AuthCallback authCallback);

    void fetchAppId(Activity act, String target_id, int requestCode, AuthCallback callback);

    void authWithSign(Activity act, String target_id, int requestCode, AuthCallback authCallback);

    /**
     * The loader in this info is what reaches the server, so set it before any auth call.
     */
    void setSdkInfo(QfqSdkInfo info);

    void startAuth(Activity act, String target_id, int requestCode);
}

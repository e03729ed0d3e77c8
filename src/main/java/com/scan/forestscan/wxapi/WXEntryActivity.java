package com.scan.forestscan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import app.share.ObservableFlag;
import http.AdDismissListener;
import network.ApiRequest;
import network.EventReporter;
import sdk.wechat.login.SdkManager;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * Receives WeChat's answers to the app's requests (the open SDK starts it as
 * "<package>.wxapi.WXEntryActivity"). A granted sign-in (SendAuth) is turned into the WeChat user:
 * the code is exchanged for the access token and open id, the user's profile is read, both are
 * kept as "login_wx_openid" / "login_wx_info_detail", and SdkManager binds the WeChat account to the
 * member. A refused or cancelled sign-in reports "not bound".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String WECHAT_API = "https://api.weixin.qq.com/sns/";

    /**
     * Created in onCreate, before any answer can arrive through onResp.
     */
    private AdDismissListener queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queue = EventReporter.newQueue(getApplicationContext());
        // handleIntent returns false when the intent is not a WeChat answer. The page then closes.
        IWXAPI api = WXAPIFactory.createWXAPI(this, SdkManager.getInstance().resolveWeChatAppId(this));
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the new answer when this instance is reused.
        setIntent(intent);
        IWXAPI api = WXAPIFactory.createWXAPI(this, SdkManager.getInstance().resolveWeChatAppId(this));
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not handled; the page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted SendAuth with a non-empty code continues. Cancel, denial, an empty code
        // and any other response type all report not bound.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && !TextUtils.isEmpty(((SendAuth.Resp) resp).code)) {
            requestToken(((SendAuth.Resp) resp).code);
        } else {
            ObservableFlag.getInstance().setFlag(false);
            finish();
        }
    }

    /** Exchanges the sign-in code for the access token and the user's open id. */
    private void requestToken(String code) {
        // appendQueryParameter encodes the code, so it can be passed exactly as received.
        String url = Uri.parse(WECHAT_API + "oauth2/access_token").buildUpon()
                .appendQueryParameter("appid", SdkManager.getInstance().resolveWeChatAppId(this))
                .appendQueryParameter("code", code)
                .appendQueryParameter("grant_type", "authorization_code")
                .build().toString();
        queue.add(new ApiRequest(url, null, token -> {
            String accessToken = token.optString("access_token");
            String openId = token.optString("openid");
            // The queue rejects only non-2xx replies, so a 2xx body without either field must be
            // caught here.
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
                failed();
                return;
            }
            requestUserInfo(accessToken, openId);
        }, error -> failed()));
    }

    /** Reads the WeChat profile and keeps it for the bind. */
    private void requestUserInfo(String accessToken, String openId) {
        String url = Uri.parse(WECHAT_API + "userinfo").buildUpon()
                .appendQueryParameter("access_token", accessToken)
                .appendQueryParameter("openid", openId)
                .build().toString();
        queue.add(new ApiRequest(url, null, (JSONObject userInfo) -> {
            // Checked for the same reason as the token: a 2xx reply can still lack the user.
            if (TextUtils.isEmpty(userInfo.optString("openid"))) {
                failed();
                return;
            }
            // The open id stored comes from the token step. The success flag is cleared before the
            // bind, so an earlier success does not carry over.
            QfqPreferencesUtil.putString(this, "login_wx_openid", openId);
            QfqPreferencesUtil.putString(this, "login_wx_info_detail", userInfo.toString());
            QfqPreferencesUtil.putBoolean(this, "login_wx_info_detail_bind_success", false);
            SdkManager.getInstance().bindWeChatInfo(getApplicationContext());
            finish();
        }, error -> failed()));
    }

    /**
     * Every failure path reports not bound and also closes the page.
     */
    private void failed() {
        ObservableFlag.getInstance().setFlag(false);
        finish();
    }
}

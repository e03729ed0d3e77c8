/*
 * Implements account login against a backend. Each login path builds a JSON body, sendLoginRequest
 * adds the device's Android ID and OAID when they are available and posts the body through
 * ApiClient, and handleLoginResult parses the reply into AdResponse. A successful reply is cached
 * in AdManager2, returned as MemberInfo, and followed by an AdShowManager step. getUserInfo reads
 * that cached response and logout clears it. Session updates go to the listener given to
 * setCallback.
 */
package app.ads;

import android.content.Context;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.ads.core.network.bean.MemberInfo;
import sdk.ad.lib.core.bean.AdResponse;

import app.api.request.ApiClient;

import app.service.AccountService;
import app.service.AdShowManager;

import app.util5.AppUtils2;

import app.codec.StringDecoder;

import adsdk.init.AdManager2;

/**
 * UserAccountManager —— AccountService 接口的默认实现。
 *
 * 职责：
 *  管理用户登录态、会话刷新、业务 token 登录。
 *  登录成功后将用户信息缓存到 AdManager2，并触发后续处理逻辑。
 */
public class UserAccountManager implements AccountService {

    /**
     * Session listener; it is null until setCallback is called, and updateSession does nothing
     * while it is null.
     */
    private AccountService.SessionListener callback;

    /**
     * 发送登录请求的统一入口。
     * 自动补齐设备标识，然后提交到业务登录接口。
     */
    private void sendLoginRequest(JSONObject bodyInput, final AccountService.LoginCallback callback) {
        // refresh passes null, so a fresh empty body is used; a non-null body is changed in place,
        // so a caller's params object also gains the device fields.
        JSONObject body = (bodyInput != null) ? bodyInput : new JSONObject();

        try {
            Context ctx = AdManager2.getInstance().getContext();
            String androidId = AppUtils2.getAndroidId(ctx);
            String oaid      = AppUtils2.getOaid(ctx);

            // Each id is added only when non-empty; a JSONException skips the remaining puts, but
            // the request is still sent.
            if (!AppUtils2.isEmpty(androidId)) body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            if (!AppUtils2.isEmpty(oaid))      body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        // On a network error its details are dropped and the callback receives a fixed message.
        ApiClient.getInstance().postJsonRequest(null, StringDecoder.decode(new byte[]{}, new byte[]{}), body,
                // success
                response -> handleLoginResult(callback, response),
                // error
                error -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
    }

    /**
     * 处理登录响应：解析模型 → 缓存 → 触发后续处理。
     */
    private void handleLoginResult(AccountService.LoginCallback callback, JSONObject response) {
        // A null response counts as a failure before any parsing.
        if (response == null) { callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})); return; }

        AdResponse auth = new Gson().fromJson(response.toString(), AdResponse.class);
        // Success needs a parsed object with a model and status 0. The response is cached before
        // onSuccess, so getUserInfo already works inside that callback.
        if (auth != null && auth.getModel() != null && auth.getStatus() == 0) {
            // 缓存当前登录信息
            AdManager2.getInstance().setCurrentAd(auth);
            // 回调登录成功
            callback.onSuccess(toUserInfo(auth), response.toString());

            // 登录成功后的后续处理
            if (AdShowManager.getInstance().isPreloaded()) {
                // 无需处理
            } else if (AdShowManager.getInstance().tryShow(true)) {
                // 无需处理
            } else {
                // Reached only when nothing is preloaded and tryShow(true) returned false.
                AdShowManager.getInstance().showNext();
            }
            return;
        }
        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 将登录响应映射为 MemberInfo。
     */
    private MemberInfo toUserInfo(AdResponse auth) {
        MemberInfo info = new MemberInfo();
        info.setCoin(auth.getExt().getCoin());
        info.setId(auth.getModel().getId());
        info.setNewMember(auth.getModel().isNewMember());
        DateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        try {
            // An unparseable registration time leaves that field unset, and the rest of the info
            // is still returned.
            info.setRegistTime(fmt.parse(auth.getModel().getTime()));
        } catch (ParseException ignored) {
        }
        return info;
    }

    @Override
    public void logout() {
        // 清除已缓存的登录信息
        AdManager2.getInstance().setCurrentAd(null);
    }

    @Override
    public void updateSession(String accessToken, String refreshToken) {
        if(null!= callback) {
            callback.onUpdate(accessToken, refreshToken);
        }
    }

    @Override
    public MemberInfo getUserInfo() {
        // Returns null unless a cached response with a model exists; otherwise it builds a new
        // MemberInfo on every call.
        if (AdManager2.getInstance().getCurrentAd() == null
                || AdManager2.getInstance().getCurrentAd().getModel() == null) {
            return null;
        }
        return toUserInfo(AdManager2.getInstance().getCurrentAd());
    }

    @Override
    public void refresh(final AccountService.LoginCallback callback) {
        // Refresh sends a body holding only the device identifiers.
        sendLoginRequest(null, callback);
    }

    @Override
    public void loginWithToken(String accessToken, AccountService.LoginCallback callback) {
        // An empty token is rejected before any network call.
        if (AppUtils2.isEmpty(accessToken)) {
            callback.onError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessToken);
        } catch (JSONException ex) {
            ex.printStackTrace();
            // If the token cannot be put into the body, the error is reported and no request is
            // sent.
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        sendLoginRequest(body, callback);
    }

    @Override
    public void setCallback(AccountService.SessionListener callback) {
        this.callback = callback;
    }

    @Override
    public void loginWithParams(String accessToken, JSONObject params, AccountService.LoginCallback callback) {
        // Null params are rejected; a non-empty token is added to the caller's object, while an
        // empty one is skipped and the login is still sent.
        if (params == null) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!AppUtils2.isEmpty(accessToken)) {
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessToken);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onError(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
        }
        sendLoginRequest(params, callback);
    }
}

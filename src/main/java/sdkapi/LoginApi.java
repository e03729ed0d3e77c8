package sdkapi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.feed.ApiUrls;
import app.http.HttpRequest;
import sdk.ads.core.network.bean.MemberInfo;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * Member sign-in with the back end ("v1/login" on the static host): the saved WeChat open id, when
 * there is one, and the caller's extra fields go up; the server answers the member (its "member"
 * block) and the user (the whole answer, whose "model" is the user).
 */
public class LoginApi {

    public interface LoginListener {
        void onSuccess(MemberInfo memberInfo, String userInfo);

        void onError(String errorMsg);
    }

    /** Opens a WeChat mini program by its user name and page path. */
    public interface MiniProgramOpener {
        void open(String userName, String path);
    }

    /**
     * Package-private, so only classes in sdkapi create it.
     */
    LoginApi() {
    }

    /**
     * The extra fields are copied first, so a saved open id overwrites any "openId" key in extra;
     * a null open id sends none.
     */
    public void login(String openId, JSONObject extra, final LoginListener listener) {
        JSONObject params = new JSONObject();
        try {
            if (extra != null) {
                for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, extra.opt(key));
                }
            }
            if (openId != null) {
                params.put("openId", openId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With model key "member", onSuccess gets the member block, not the whole answer.
        HttpRequest.postWithUrl(ApiUrls.getStaticHost(), "v1/login").setParams(params).setModelKey("member")
                .send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    private String answer;

                    @Override
                    public void onResponse(JSONObject response) {
                        // Kept before super.onResponse so the whole answer is in place when
                        // onSuccess hands it to the listener.
                        answer = response == null ? null : response.toString();
                        super.onResponse(response);
                    }

                    @Override
                    public void onSuccess(JSONObject member) {
                        if (listener != null) {
                            // A null member block reaches the listener as a null MemberInfo.
                            MemberInfo memberInfo = member == null ? null
                                    : QfqStringUtil.fromJson(member.toString(), MemberInfo.class);
                            listener.onSuccess(memberInfo, answer);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            listener.onError(message);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String errorBody) {
                        if (listener != null) {
                            listener.onError(errorBody);
                        }
                    }
                });
    }

    /** Sets how the SDK opens WeChat mini programs; nothing here asks the SDK to open one, so it is
     * not kept. */
    public void openMiniProgram(MiniProgramOpener opener) {
    }
}

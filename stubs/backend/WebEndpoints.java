package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The back-end stand-in's endpoints for the download host and the
 * member accounts (sign-in, user info, WeChat and Alipay binding, invitation codes). Requests carry
 * their fields as a JSON body (POST) or a query string (GET) and are answered as the app's server
 * does: {"status":0,"model":...} or {"status":N,"msg":"..."}. The server signs in one device; its
 * session is the member that signed in last. The version check (v1/version) answers the newest
 * release (version, forced or not, notes, its package's address on the download host), no model
 * before one.
 */
public final class WebEndpoints {

    /** Files the download host serves (update packages), by path. */
    private static final Map<String, String> FILES = new ConcurrentHashMap<>();
    /** The newest release: version, must, content, and the path of its package on the download host. */
    private static volatile JSONObject release;

    /** A member account. */
    static final class Member {
        final String id;
        String openId;
        String nickname;
        String avatarUrl;
        String shareCode;
        String invitedBy;
        String alipayUserId;
        int coin;
        boolean newMember = true;
        final long createTime = System.currentTimeMillis();

        Member(String id) {
            this.id = id;
        }
    }

    private static final Map<String, Member> MEMBERS = new LinkedHashMap<>();
    /** The Alipay app the server signs for (its app id and partner id). */
    private static final String ALIPAY_APP_ID = "2021000000000001";
    private static final String ALIPAY_PID = "2088000000000001";
    private static Member session;

    private WebEndpoints() {
    }

    /** WeChat's sign-in codes not yet exchanged, and the access tokens given out: to the WeChat user. */
    private static final Map<String, JSONObject> WECHAT_CODES = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> WECHAT_TOKENS = new ConcurrentHashMap<>();

    /**
     * WeChat (an outside service) grants a sign-in code for one of its users, as the WeChat app
     * does when the user accepts the app's SendAuth request.
     */
    public static void grantWeChatCode(String code, String openId, String unionId, String nickname) {
        JSONObject user = new JSONObject();
        try {
            user.put("openid", openId);
            user.put("unionid", unionId);
            user.put("nickname", nickname);
            user.put("sex", 0);
            user.put("province", "");
            user.put("city", "");
            user.put("country", "CN");
            user.put("language", "zh_CN");
            user.put("headimgurl", "https://wx.qlogo.cn/" + openId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        WECHAT_CODES.put(code, user);
    }

    /** Puts a file on the download host, as a release does with an update package. */
    public static void publish(String path, String content) {
        FILES.put(path, content);
    }

    /** Releases a version: its package, published at the path, becomes the one the version check names. */
    public static void release(String version, int must, String content, String packagePath) throws JSONException {
        release = new JSONObject().put("version", version).put("must", must).put("content", content)
                .put("apk", packagePath);
    }

    static void install(BackendServer server) {
        // The download host: GET of a published file answers its content.
        server.add(".apk", request -> "GET".equals(request.method) ? FILES.get(request.path) : null);
        server.add("/v1/version", request -> {
            JSONObject newest = release;
            return ok(newest == null ? null
                    : new JSONObject(newest.toString()).put("apk", server.url() + newest.getString("apk")));
        });
        // WeChat's OAuth: a granted code is exchanged once for a token; the token reads the user.
        server.add("/sns/oauth2/access_token", request -> {
            JSONObject user = WECHAT_CODES.remove(request.query.getOrDefault("code", ""));
            JSONObject answer = new JSONObject();
            if (user == null) {
                answer.put("errcode", 40029);
                answer.put("errmsg", "invalid code");
                return answer.toString();
            }
            String token = "token-" + user.getString("openid") + "-" + System.nanoTime();
            WECHAT_TOKENS.put(token, user);
            answer.put("access_token", token);
            answer.put("expires_in", 7200);
            answer.put("openid", user.getString("openid"));
            answer.put("unionid", user.getString("unionid"));
            answer.put("scope", "snsapi_userinfo");
            return answer.toString();
        });
        server.add("/sns/userinfo", request -> {
            JSONObject user = WECHAT_TOKENS.get(request.query.getOrDefault("access_token", ""));
            if (user == null || !user.getString("openid").equals(request.query.get("openid"))) {
                return new JSONObject().put("errcode", 40001).put("errmsg", "invalid credential").toString();
            }
            return user.toString();
        });
        server.add("/v1/login", WebEndpoints::login);
        server.add("/v1/getuser", request -> {
            synchronized (MEMBERS) {
                return session == null ? fail(401, "未登录") : ok(user(session));
            }
        });
        server.add("/v1/bindsharecode", WebEndpoints::bindShareCode);
        server.add("/share/bindwechat", WebEndpoints::bindWeChat);
        server.add("/AlipayPrivateKeyGet", request -> {
            JSONObject model = new JSONObject();
            model.put("aliPayId", ALIPAY_APP_ID);
            model.put("pid", ALIPAY_PID);
            return ok(model);
        });
        server.add("/Share/AlipayRsaSign", WebEndpoints::signForAlipay);
        server.add("/Share/BindAlipay", WebEndpoints::bindAlipay);
    }

    private static JSONObject fields(BackendServer.Request request) throws JSONException {
        if (request.body != null && request.body.trim().startsWith("{")) {
            return new JSONObject(request.body);
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> e : request.query.entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
        return json;
    }

    private static String ok(Object model) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put("status", 0);
        answer.put("msg", "");
        answer.put("model", model == null ? JSONObject.NULL : model);
        return answer.toString();
    }

    private static String fail(int status, String msg) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer.toString();
    }

    private static JSONObject user(Member m) throws JSONException {
        JSONObject user = new JSONObject();
        user.put("id", m.id);
        user.put("name", m.id);
        user.put("nickname", m.nickname);
        user.put("icon", m.avatarUrl);
        user.put("shareCode", m.invitedBy);
        user.put("time", String.valueOf(m.createTime));
        user.put("isNewMember", m.newMember);
        user.put("wechat", m.openId != null ? 1 : 0);
        user.put("alipay", m.alipayUserId != null ? 1 : 0);
        return user;
    }

    /** Signs the member of the WeChat open id in (a new member for a new id, a guest without). */
    private static String login(BackendServer.Request request) throws JSONException {
        JSONObject in = fields(request);
        String openId = in.optString("openId", "");
        synchronized (MEMBERS) {
            Member member = null;
            if (!openId.isEmpty()) {
                for (Member m : MEMBERS.values()) {
                    if (openId.equals(m.openId)) {
                        member = m;
                    }
                }
            }
            if (member == null) {
                member = new Member("m" + (MEMBERS.size() + 1));
                member.openId = openId.isEmpty() ? null : openId;
                member.shareCode = "S" + (1000 + MEMBERS.size());
                MEMBERS.put(member.id, member);
            } else {
                member.newMember = false;
            }
            session = member;
            JSONObject memberInfo = new JSONObject();
            memberInfo.put("id", member.id);
            memberInfo.put("coin", member.coin);
            memberInfo.put("isNewMember", member.newMember);
            JSONObject answer = new JSONObject(ok(user(member)));
            answer.put("member", memberInfo);
            return answer.toString();
        }
    }

    /** The member the device signed in last, or null (the ad SDK's login answers for it, AdsEndpoints). */
    static Member signedIn() {
        synchronized (MEMBERS) {
            return session;
        }
    }

    /** A new member names the member who invited them, once. */
    private static String bindShareCode(BackendServer.Request request) throws JSONException {
        String code = fields(request).optString("shareCode", "");
        synchronized (MEMBERS) {
            if (session == null) {
                return fail(401, "未登录");
            }
            if (session.invitedBy != null) {
                return fail(3, "已绑定邀请码");
            }
            for (Member m : MEMBERS.values()) {
                if (code.equals(m.shareCode) && m != session) {
                    session.invitedBy = code;
                    return ok(null);
                }
            }
            return fail(2, "邀请码无效");
        }
    }

    /** Binds a WeChat account (open id) to the signed-in member; one member per WeChat account. */
    private static String bindWeChat(BackendServer.Request request) throws JSONException {
        JSONObject in = fields(request);
        String openId = in.optString("openId", "");
        if (openId.isEmpty()) {
            return fail(2, "缺少微信openId");
        }
        synchronized (MEMBERS) {
            if (session == null) {
                return fail(401, "未登录");
            }
            if (openId.equals(session.openId)) {
                return fail(3, "该微信号已绑定，无需重复绑定");
            }
            for (Member m : MEMBERS.values()) {
                if (openId.equals(m.openId)) {
                    return fail(4, "该微信号已绑定其他账号");
                }
            }
            session.openId = openId;
            session.nickname = in.optString("nickname", session.nickname);
            session.avatarUrl = in.optString("headImgUrl", session.avatarUrl);
            return ok(user(session));
        }
    }

    /** Signs the auth order info for the Alipay SDK with the server's key. */
    private static String signForAlipay(BackendServer.Request request) throws JSONException {
        String content = fields(request).optString("content", "");
        if (content.isEmpty() || !content.contains(ALIPAY_APP_ID)) {
            return fail(2, "签名内容无效");
        }
        JSONObject model = new JSONObject();
        model.put("sign", Integer.toHexString(content.hashCode()));
        return ok(model);
    }

    /** Binds the Alipay account that the auth code stands for to the signed-in member. */
    private static String bindAlipay(BackendServer.Request request) throws JSONException {
        String code = fields(request).optString("code", "");
        if (code.isEmpty()) {
            return fail(2, "授权码为空");
        }
        synchronized (MEMBERS) {
            if (session == null) {
                return fail(401, "未登录");
            }
            String alipayUser = "alipay-" + code;
            for (Member m : MEMBERS.values()) {
                if (alipayUser.equals(m.alipayUserId) && m != session) {
                    return fail(3, "该支付宝已绑定其他账号");
                }
            }
            session.alipayUserId = alipayUser;
            return ok(user(session));
        }
    }
}

package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The back-end stand-in's endpoints for the ad SDK: its ad config and its login.
 *
 * The ad SDK posts its requests to the root of its server (their API paths are hidden strings, so
 * they are empty): the server answers each with its envelope — status 0, the server time and the
 * session token in "ext" — and its current ad config as the model (the platforms and positions
 * that decide which network serves which ad code). The config is the server's state: it starts with
 * no ad platform and with the app's navigation template (its bottom tabs: identify, whose ext names
 * its functions, tools and me), and is replaced by a POST of a config to "/ad-admin/config" (GET returns it).
 * The SDK's login posts to the same root: the model also names the device's member (the member it
 * signed in last through v1/login, WebEndpoints; before that one device member per server, registered
 * when the server started, a new member) and ext the coins of its account (RewardsEndpoints).
 */
final class AdsEndpoints {

    private static JSONObject adConfig = emptyConfig();
    private static final String SESSION_TOKEN = UUID.randomUUID().toString();
    private static final String MEMBER_ID = UUID.randomUUID().toString();
    private static final String MEMBER_SINCE = since(System.currentTimeMillis());

    private AdsEndpoints() {
    }

    /** A registration time as the SDK reads it: "yyyy-MM-dd HH:mm:ss". */
    private static String since(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(millis));
    }

    /** The channel the ad config names for this install ("" when it names none). */
    static synchronized String channel() {
        return adConfig.optString("channel", "");
    }

    /** The app's bottom tabs as the server hands them out: identify (ext.typeIds, its functions), tools, me. */
    private static final String TABS = "{\"defaultIndex\":0,\"list\":[{\"name\":\"QFQ_IDENTIFY\",\"title\":\"识别\",\"ext\":{\"typeIds\":\"7,1,2,3,4,5,6,10,9,8,11,12\"},\"normalColor\":\"#666666\",\"selectedColor\":\"#2E7D32\"},"
            + "{\"name\":\"QFQ_MEASURE_TOOL\",\"title\":\"工具\",\"normalColor\":\"#666666\",\"selectedColor\":\"#2E7D32\"},{\"name\":\"QFQ_MINE\",\"title\":\"我的\",\"normalColor\":\"#666666\",\"selectedColor\":\"#2E7D32\"}]}";

    /** No ad platform or position; the template holds the full tab list and the one for channels under review. */
    private static JSONObject emptyConfig() {
        try {
            return new JSONObject().put("switchTo", 0).put("platform", new JSONArray()).put("position", new JSONArray())
                    .put("template", new JSONObject().put("bottomNavigationList", new JSONObject(TABS))
                            .put("verifyBottomNavigationList", new JSONObject(TABS)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void install(BackendServer server) {
        server.add("/ad-admin/config", request -> {
            synchronized (AdsEndpoints.class) {
                if ("POST".equals(request.method)) {
                    adConfig = new JSONObject(request.body);
                }
                return adConfig.toString();
            }
        });
        server.add("/", request -> {
            // Tencent Cloud's API calls (x-tc-action) post to "/" as well: they are not the SDK's.
            if (!"/".equals(request.path) || !"POST".equals(request.method) || request.headers.containsKey("x-tc-action")) {
                return null;
            }
            JSONObject ext = new JSONObject()
                    .put("systime", String.valueOf(System.currentTimeMillis() / 1000L))
                    .put("ts", String.valueOf(System.currentTimeMillis()))
                    .put("token", SESSION_TOKEN);
            // The SDK's login names no one (its body, encrypted with a hidden key, arrives empty): its
            // coins are the device member's, whose account the app's requests name by its id (uid).
            WebEndpoints.Member member = WebEndpoints.signedIn();
            ext.put("coin", RewardsEndpoints.coins(request, member == null ? "" : member.id));
            synchronized (AdsEndpoints.class) {
                return new JSONObject().put("status", 0).put("msg", "ok").put("ext", ext)
                        .put("model", new JSONObject(adConfig.toString())
                                .put("id", member == null ? MEMBER_ID : member.id)
                                .put("newMember", member == null || member.newMember)
                                .put("time", member == null ? MEMBER_SINCE : since(member.createTime))).toString();
            }
        });
    }
}

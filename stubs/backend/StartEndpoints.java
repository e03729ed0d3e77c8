package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The back-end stand-in's endpoints for the app's remote config
 * (Home/GetAppJsonConfig: the user label, the user configs, the tab-click interval), the member
 * flags the home sets (Home/SetMemberFlag: kept per user and type, and shown back in the config's
 * "memberFlags"), the apps to install (GetThreeDayNoInstallList) and the withdraw list
 * (v2/Withdraw/WithdrawList). Answers use the app's envelope {"status":0,"model":{...}}.
 */
final class StartEndpoints {

    /** The start source whose splash earns the member flag. */
    static final String USER_LABEL_ANCHOR = "npVideo";
    /** Seconds between two looks at the apps still to install. */
    static final int AWAKEN_SECONDS = 180;

    /** Member flags per user: type -> value ("splash position|clicked position"). */
    private static final Map<String, Map<Integer, String>> FLAGS = new HashMap<>();

    private StartEndpoints() {
    }

    static void install(BackendServer server) {
        server.add("Home/GetAppJsonConfig", StartEndpoints::appConfig);
        server.add("Home/SetMemberFlag", StartEndpoints::setMemberFlag);
        server.add("GetThreeDayNoInstallList", request -> ok(new JSONObject()
                .put("awakenSeconds", AWAKEN_SECONDS).put("list", new JSONArray())));
        server.add("Withdraw/WithdrawList", request -> ok(new JSONObject()));
    }

    private static synchronized String appConfig(BackendServer.Request request) throws Exception {
        JSONObject flags = new JSONObject();
        Map<Integer, String> own = FLAGS.get(user(request));
        if (own != null) {
            for (Map.Entry<Integer, String> flag : own.entrySet()) {
                flags.put(String.valueOf(flag.getKey()), flag.getValue());
            }
        }
        return ok(new JSONObject()
                .put("appId", param(request, "appId"))
                .put("userLabelAnchor", USER_LABEL_ANCHOR)
                .put("tabClickInterval", 0)
                .put("userConfig", new JSONArray().put(new JSONObject().put("parameters", "")))
                .put("memberFlags", flags));
    }

    private static synchronized String setMemberFlag(BackendServer.Request request) throws Exception {
        String type = param(request, "type");
        String value = param(request, "value");
        if (type.isEmpty() || value.isEmpty()) {
            return new JSONObject().put("status", 1).put("msg", "type and value are required").toString();
        }
        FLAGS.computeIfAbsent(user(request), key -> new HashMap<>()).put(Integer.parseInt(type), value);
        return ok(new JSONObject().put("type", Integer.parseInt(type)).put("value", value));
    }

    /** The user a request speaks for: its token header or field, else one anonymous user. */
    private static String user(BackendServer.Request request) throws Exception {
        String token = request.headers.get("token");
        if (token == null || token.isEmpty()) {
            token = param(request, "token");
        }
        return token.isEmpty() ? "anonymous" : token;
    }

    /** A field of the query, of a form body or of a JSON body; "" when absent. */
    private static String param(BackendServer.Request request, String name) throws Exception {
        String value = request.param(name);
        if (value == null && request.body != null && request.body.trim().startsWith("{")) {
            value = new JSONObject(request.body).optString(name, null);
        }
        return value == null ? "" : value;
    }

    private static String ok(JSONObject model) throws Exception {
        return new JSONObject().put("status", 0).put("model", model).toString();
    }
}

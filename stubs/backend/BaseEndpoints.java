package backend;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** The back-end stand-in's screen-status endpoint: may an install's screens be captured. */
public final class BaseEndpoints {

    /** Channels whose screens must not be captured (the server's per-channel setting; none by default). */
    public static final Set<String> SECURE_CHANNELS = ConcurrentHashMap.newKeySet();

    private BaseEndpoints() {
    }

    static void install(BackendServer server) {
        // ScreenStatus: may this install's screens be captured? {"status":0,"model":{"isScreen":bool}}
        // The install's channel: the one the request names (the app posts a JSON body), else the
        // one the ad config names for it.
        server.add("channel/screen-status", request -> {
            String channel = RewardsEndpoints.params(request).optString("channel", AdsEndpoints.channel());
            boolean allowed = !SECURE_CHANNELS.contains(channel);
            return new JSONObject()
                    .put("status", 0)
                    .put("model", new JSONObject().put("isScreen", allowed))
                    .toString();
        });
    }
}

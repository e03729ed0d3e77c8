package backend;

import org.json.JSONObject;

/** The back-end stand-in's endpoints for the jobs of the part "base". */
public final class BaseEndpoints {

    /** The server's setting for this install: may its screens be captured (true unless set). */
    private static volatile boolean screenCaptureAllowed = true;

    private BaseEndpoints() {
    }

    /** Sets what channel/screen-status answers (the server's per-install setting). */
    public static void setScreenCaptureAllowed(boolean allowed) {
        screenCaptureAllowed = allowed;
    }

    static void install(BackendServer server) {
        // ScreenStatus: may this install's screens be captured? {"status":0,"model":{"isScreen":bool}}
        server.add("channel/screen-status", request -> new JSONObject()
                .put("status", 0)
                .put("model", new JSONObject().put("isScreen", screenCaptureAllowed))
                .toString());
    }
}

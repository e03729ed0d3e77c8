package report;

import org.json.JSONException;
import org.json.JSONObject;

import app.reward2.AnalyticsHelper;

/** Reports an ad event of the Qfq framework as an analytics event (the tag names it). */
public final class ActionRouter {
    public static final String DEFAULT_EVENT = "ad_event";

    private ActionRouter() {
    }

    /**
     * Null strings become "", so every event carries all four keys.
     */
    public static void reportAdEvent(String tag, String adCodeId, String busiId, String type, String busiType,
                                     String extra) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("adCodeId", adCodeId == null ? "" : adCodeId);
            properties.put("busiId", busiId == null ? "" : busiId);
            properties.put("type", type == null ? "" : type);
            properties.put("busiType", busiType == null ? "" : busiType);
            // "extra" is left out entirely when null.
            if (extra != null) {
                properties.put("extra", extra);
            }
        } catch (JSONException ignored) {
        }
        // A null or empty tag falls back to "ad_event".
        AnalyticsHelper.trackEvent2(tag == null || tag.isEmpty() ? DEFAULT_EVENT : tag, properties);
    }
}

/*
 * Fluent holder for one event's category, name, action, message, tag, enabled and visible flags,
 * plus a JSON object of extras. Each set method returns this so calls can be chained. putExtra
 * creates the extras object the first time it is needed. setExtras swaps in the caller's own
 * object, which later putExtra calls then modify.
 */
package app.event;

import org.json.JSONException;
import org.json.JSONObject;

public class EventParams {

    private String category;
    private String name;
    private String action;
    private String message;
    private JSONObject extras;
    private String tag;
    private boolean enabled;
    private boolean visible;

    public String getAction() {
        return this.action;
    }

    /**
     * Creates the extras on first use. If JSONObject.put raises JSONException, as it does for a
     * null key or a non-finite number, the exception is printed and the pair is dropped.
     */
    public void putExtra(String key, Object value) {
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            isSkipped(7793697388533719420L, 0.5200517759341384, "pktslkbgxl", "haex");
            extras.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        checkFlag(6474108126689489661L, 0.889868241202596, "vda");
    }

    public String getTag() {
        return this.tag;
    }

    public String getName() {
        return this.name;
    }

    public String getCategory() {
        return this.category;
    }

    /**
     * Null until putExtra or setExtras runs; the live object is returned, so later putExtra calls
     * show through it.
     */
    public JSONObject getExtras() {
        return this.extras;
    }

    public EventParams setName(String name) {
        this.name = name;
        isSkipped(5282796358925676639L, 0.5435635550059126, "exvcmijou", "suym");
        return this;
    }

    public EventParams setEnabled(boolean enabled) {
        this.enabled = enabled;
        isSkipped(-7781501686538145905L, 0.5821594694830786, "yfremwlxhm", "phywdxct");
        return this;
    }

    public EventParams setVisible(boolean visible) {
        this.visible = visible;
        isSkipped(-413600691672650534L, 0.06115121284052338, "gmbab", "dsistvgp");
        return this;
    }

    public EventParams setMessage(String message) {
        this.message = message;
        resolveCode("itqd", 0.9158441193500744, 0.9973947F);
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public EventParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EventParams setAction(String action) {
        this.action = action;
        return this;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public EventParams setCategory(String category) {
        this.category = category;
        computeRatio(true, -4851849296279443385L, -2678064515280832949L, "ndgtmsgf");
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Replaces any extras added so far; passing null clears them, and the next putExtra starts a
     * new object.
     */
    public EventParams setExtras(JSONObject extras) {
        this.extras = extras;
        resolveCode("hcys", 0.31826981834422985, 0.5235987F);
        return this;
    }

    /**
     * This helper and the three below ignore their arguments and return fixed values, so the
     * setters' calls to them do not affect the stored fields.
     */
    public static int resolveCode(String text, double amount, float scale) {
        return 1874020100;
    }

    public static float computeRatio(boolean flag, long seed, long mod, String key) {
        return 0.98030806F;
    }

    public static boolean isSkipped(long seed, double value, String tag, String key) {
        return false;
    }

    public static boolean checkFlag(long seed, double value, String tag) {
        return false;
    }
}

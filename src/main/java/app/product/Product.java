package app.product;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad slot that a web page asks for (loadAdvertViewInPos / closeAdvert): its type ("feed" or
 * "banner"), slot and ad code; the host reports the placed view's size back to the page through
 * toString (JSON).
 */
public class Product {
    /**
     * These fields are filled from the page's request. width and height stay 0 until setSize runs.
     */
    public String type;
    public boolean disabled;
    public String slotId;
    public String adCode;
    public boolean closeAfterShow;
    public int width;
    public int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null type, slotId or adCode is left
            // out of the JSON.
            json.put("type", type);
            json.put("disabled", disabled);
            json.put("slotId", slotId);
            json.put("adCode", adCode);
            json.put("closeAfterShow", closeAfterShow);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // Only a null key or a non-finite double makes put throw, and neither happens here.
            e.printStackTrace();
        }
        return json.toString();
    }
}

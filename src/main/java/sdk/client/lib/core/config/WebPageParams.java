package sdk.client.lib.core.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web page to open in the ad SDK's browser: its url and title. The Builder writes the page's UI
 * config as the JSON that the browser reads into BrowserUiConfig (toolbar, buttons, status bar).
 */
public class WebPageParams {
    private final String url;
    private final String title;

    public WebPageParams(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String title;
        private String url;
        /**
         * Unset values default to 0 and false.
         */
        private int orientation;
        private boolean hasRefresh;
        private boolean hasBack;
        private boolean hasClose;
        private int toolbarStatus;
        private String statusBarColor;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            return this;
        }

        public Builder hasBack(boolean hasBack) {
            this.hasBack = hasBack;
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            this.hasClose = hasClose;
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            return this;
        }

        public Builder statusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        /** The page config JSON (BrowserUiConfig's fields). */
        public String build() {
            // JSONObject.put with a null value removes the key, so an unset title, url or colour
            // is absent rather than null.
            try {
                JSONObject toolbar = new JSONObject().put("title", title).put("toolbarStatus", toolbarStatus);
                JSONObject buttons = new JSONObject().put("hasBack", hasBack).put("hasClose", hasClose)
                        .put("hasRefresh", hasRefresh);
                // The key is "statusbarColor", not the field's own spelling; the reader needs this
                // exact key.
                JSONObject statusbar = new JSONObject().put("statusbarColor", statusBarColor);
                // Example:
                // {"toolbar":{"title":"T","toolbarStatus":0},"buttonInfo":{...},"statusbar":{...},"url":"u","orientation":0}.
                return new JSONObject().put("toolbar", toolbar).put("buttonInfo", buttons)
                        .put("statusbar", statusbar).put("url", url).put("orientation", orientation).toString();
            } catch (JSONException e) {
                // Falls back to an empty object, never null.
                return "{}";
            }
        }
    }
}

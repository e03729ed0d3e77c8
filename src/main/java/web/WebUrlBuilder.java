package web;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes a web page to open: its url, the page class that shows it, and the page config that
 * the page reads from "ext_webView_pageconfig" (toString gives that JSON: toolbar, statusbar and
 * buttonInfo, as app.device2.PageNavigator writes them).
 */
public class WebUrlBuilder {
    private String url;
    private Class pageClass;
    private String title;
    private String titleColor;
    private boolean fullscreen;
    /**
     * The refresh button is shown unless it is turned off.
     */
    private boolean showRefresh = true;

    public WebUrlBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * withUrl, setColor and setFullScreen are aliases of the setters they call.
     */
    public WebUrlBuilder withUrl(String url) {
        return setUrl(url);
    }

    public String getUrl() {
        return url;
    }

    /**
     * pageClass and url are not part of the JSON that toString gives.
     */
    public Class getPageClass() {
        return pageClass;
    }

    public WebUrlBuilder setPageClass(Class pageClass) {
        this.pageClass = pageClass;
        return this;
    }

    public WebUrlBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public WebUrlBuilder setTitleColor(String titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public WebUrlBuilder setColor(String color) {
        return setTitleColor(color);
    }

    public WebUrlBuilder setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public WebUrlBuilder setFullScreen(boolean fullscreen) {
        return setFullscreen(fullscreen);
    }

    public WebUrlBuilder setShowRefresh(boolean showRefresh) {
        this.showRefresh = showRefresh;
        return this;
    }

    @Override
    public String toString() {
        JSONObject config = new JSONObject();
        try {
            JSONObject toolbar = new JSONObject();
            // A null title or color leaves its key out, because JSONObject.put removes the key for
            // null.
            toolbar.put("title", title);
            toolbar.put("titleColor", titleColor);
            // A full-screen page has no toolbar.
            toolbar.put("toolbarStatus", fullscreen ? 1 : 0);
            config.put("toolbar", toolbar);
            JSONObject statusbar = new JSONObject();
            // The status bar setting follows the same fullscreen flag as the toolbar.
            statusbar.put("isPenetrable", fullscreen);
            config.put("statusbar", statusbar);
            JSONObject buttonInfo = new JSONObject();
            buttonInfo.put("hasRefresh", showRefresh);
            // Back and close are always on. Only refresh can be turned off.
            buttonInfo.put("hasBack", true);
            buttonInfo.put("hasClose", true);
            config.put("buttonInfo", buttonInfo);
        } catch (JSONException e) {
            // On a JSONException, the keys put so far are still returned.
            e.printStackTrace();
        }
        return config.toString();
    }
}

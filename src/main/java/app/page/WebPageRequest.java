package app.page;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开一个网页页面的请求：地址、标题、标题栏与工具栏开关、承载页面的类。
 * toString 给出页面配置 JSON（toolbar / statusbar），与按 Map 组装页面配置的调用方同一格式。
 */
public class WebPageRequest {

    private String url;
    private String title;
    /**
     * The title bar, toolbar and title are all shown unless a setter turns them off.
     */
    private boolean titleBar = true;
    private boolean showToolbar = true;
    private boolean showTitle = true;
    private String color;
    private Class<?> pageClass;
    private String bottomTabName;

    public WebPageRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WebPageRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public WebPageRequest setTitleBar(boolean titleBar) {
        this.titleBar = titleBar;
        return this;
    }

    public WebPageRequest setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
        return this;
    }

    public WebPageRequest setColor(String color) {
        this.color = color;
        return this;
    }

    public WebPageRequest setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public WebPageRequest setPageClass(Class<?> pageClass) {
        this.pageClass = pageClass;
        return this;
    }

    public Class<?> getPageClass() {
        return pageClass;
    }

    public String getBottomTabName() {
        return bottomTabName;
    }

    @Override
    public String toString() {
        // url and pageClass are not written into this JSON; callers read them through the getters.
        JSONObject config = new JSONObject();
        // With only non-null string keys and finite values, put never throws here, so the empty
        // catch is never reached.
        try {
            JSONObject toolbar = new JSONObject();
            // A missing title and a hidden title both write a blank title, so the key is always
            // present.
            toolbar.put("title", title == null || !showTitle ? "" : title);
            // toolbarBgColor is written only when a color was set.
            if (color != null) {
                toolbar.put("toolbarBgColor", color);
            }
            // 0：显示工具栏，1：隐藏
            toolbar.put("toolbarStatus", showToolbar ? 0 : 1);
            config.put("toolbar", toolbar);
            JSONObject statusbar = new JSONObject();
            // 没有标题栏时页面延伸到状态栏下
            statusbar.put("isPenetrable", !titleBar);
            config.put("statusbar", statusbar);
        } catch (JSONException ignored) {
        }
        return config.toString();
    }
}

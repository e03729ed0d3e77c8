package app.reward.sdk.model;

/**
 * One task entry of the "me" tab, as the server lists it (v1/OtherTabs, tabs.usercenter): what
 * the entry shows and what a tap does (action 4 download an app, 6 open a page, 7 hand the url to
 * the action router), with the action's settings. Read from JSON by field name.
 */
public class MenuItem {
    public String id;
    public String title;
    public String desc;
    public String icon;
    /**
     * An action outside 4, 6 and 7 has no meaning here. actionSetting may be null when the server
     * omits it.
     */
    public int action;
    public ActionSetting actionSetting;

    /** Where an entry's action goes. */
    public static class ActionSetting {
        public String url;
        public String name;
        public String packageName;
    }
}

/*
 * Holds one bottom-navigation tab's settings, which restoreTabs serializes to and from JSON in
 * preferences. Every constructor starts from the same defaults (badge visible, enabled,
 * selectable, not hidden) and then overwrites fields from its arguments.
 */
package app.nav;

/**
 * 导航 Tab 项配置
 */
public class TabConfig {

    public boolean badgeVisible;
    public boolean enabled;
    public boolean selectable;
    public boolean hidden;
    /**
     * No setter exists, so the constructor fixes the title. restoreTabs compares it with the
     * stored title to decide whether to overwrite the saved settings.
     */
    private String title;
    public String key;
    public String id;
    public String iconUrl;
    public String icon;
    public String selectedIcon;
    public String url;

    public TabConfig(String title) {
        badgeVisible = true;
        enabled = true;
        selectable = true;
        hidden = false;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public TabConfig(String key, String id, String text, String title) {
        badgeVisible = true;
        enabled = true;
        selectable = true;
        hidden = false;
        this.key = key;
        this.id = id;
        // The third argument is stored as iconUrl here, whereas the five-argument constructor
        // stores its third argument in icon.
        this.iconUrl = text;
        this.title = title;
    }

    public TabConfig(String key, String id, String icon, boolean clickable, String title) {
        badgeVisible = true;
        enabled = true;
        this.selectable = true;
        hidden = false;
        this.key = key;
        this.id = id;
        this.icon = icon;
        this.selectable = clickable;
        this.title = title;
    }

    public TabConfig(String key, String id, String text, boolean showDot, String icon, boolean showText,
            String selectedIcon, String link, boolean clickable, String title) {
        this.badgeVisible = true;
        this.enabled = true;
        this.selectable = true;
        hidden = false;
        this.key = key;
        this.id = id;
        this.iconUrl = text;
        // The defaults above are replaced: showDot sets badgeVisible, showText sets enabled, link
        // sets url and clickable sets selectable.
        this.badgeVisible = showDot;
        this.icon = icon;
        this.enabled = showText;
        this.selectedIcon = selectedIcon;
        this.url = link;
        this.selectable = clickable;
        this.title = title;
    }

    public static double computeRatio(boolean flag, int seed, float scale, int seed2) {
        // Returns a fixed literal regardless of its arguments.
        return 0.3267560468644354;
    }

}

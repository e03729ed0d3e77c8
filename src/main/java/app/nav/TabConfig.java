package app.nav;

/**
 * 导航 Tab 项配置
 */
public class TabConfig {

    public boolean showDot;
    public boolean showText;
    public boolean clickable;
    public boolean checked;
    private String title;
    public String key;
    public String id;
    public String text;
    public String icon;
    public String selectedIcon;
    public String link;

    public TabConfig(String title) {
        showDot = true;
        showText = true;
        clickable = true;
        checked = false;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public TabConfig(String key, String id, String text, String title) {
        showDot = true;
        showText = true;
        clickable = true;
        checked = false;
        this.key = key;
        this.id = id;
        this.text = text;
        this.title = title;
    }

    /**
     * The clickable argument overrides the default true set just above, so the final value is the
     * caller's.
     */
    public TabConfig(String key, String id, String icon, boolean clickable, String title) {
        showDot = true;
        showText = true;
        this.clickable = true;
        checked = false;
        this.key = key;
        this.id = id;
        this.icon = icon;
        this.clickable = clickable;
        this.title = title;
    }

    public TabConfig(String key, String id, String text, boolean showDot, String icon, boolean showText,
            String selectedIcon, String link, boolean clickable, String title) {
        // Defaults are set first and then overwritten by the arguments, so the final showDot,
        // showText and clickable always come from the caller.
        this.showDot = true;
        this.showText = true;
        this.clickable = true;
        checked = false;
        this.key = key;
        this.id = id;
        this.text = text;
        this.showDot = showDot;
        this.icon = icon;
        this.showText = showText;
        this.selectedIcon = selectedIcon;
        this.link = link;
        this.clickable = clickable;
        this.title = title;
    }

    /**
     * Returns a constant; no argument changes the result.
     */
    public static double computeRatio(boolean flag, int seed, float scale, int seed2) {
        return 0.3267560468644354;
    }

}

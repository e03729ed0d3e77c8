package app.tools.core.model;

/**
 * One tile of a tool grid: the type the click hands on, its title, icon and background, and for
 * grids with several layouts the layout resource id used as its view type.
 */
public class ToolItem {
    /**
     * Fixed at construction; this is the value a click hands on.
     */
    private final int type;
    private String title;
    private int iconResId;
    /**
     * Resource ids stay 0 until set.
     */
    private int bgColorResId;
    /**
     * A layout resource id; it stays 0 until set, so grids with several layouts must set it on
     * every item.
     */
    private int viewType;

    public ToolItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getBgColorResId() {
        return bgColorResId;
    }

    public void setBgColorResId(int bgColorResId) {
        this.bgColorResId = bgColorResId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

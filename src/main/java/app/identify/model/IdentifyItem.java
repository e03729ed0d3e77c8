package app.identify.model;

/**
 * One function of the identify grid: its type (the function it opens), title, icon, description,
 * and how its card is drawn (layout, column span, background picture with a title image).
 */
public class IdentifyItem {
    private int type;
    private String title;
    private int iconRes;
    private String desc;
    private int bgResId;
    private boolean imgBg;
    private int imgTitleResId;
    private float titleWidthPercent;
    private String titleAspectRatio;
    /**
     * Defaults to one column; a wider card sets a larger span.
     */
    private int span = 1;
    private int viewType;

    /**
     * The type, title and icon are fixed here and have no setters; every other field is optional
     * and set after construction.
     */
    public IdentifyItem(int type, String title, int iconRes) {
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    /**
     * When true, the card draws bgResId as its picture and shows imgTitleResId as its title image.
     */
    public boolean isImgBg() {
        return imgBg;
    }

    public void setImgBg(boolean imgBg) {
        this.imgBg = imgBg;
    }

    public int getImgTitleResId() {
        return imgTitleResId;
    }

    public void setImgTitleResId(int imgTitleResId) {
        this.imgTitleResId = imgTitleResId;
    }

    public float getTitleWidthPercent() {
        return titleWidthPercent;
    }

    /**
     * Read together with titleAspectRatio to size the title image when imgBg is set; both stay 0
     * or null otherwise.
     */
    public void setTitleWidthPercent(float titleWidthPercent) {
        this.titleWidthPercent = titleWidthPercent;
    }

    public String getTitleAspectRatio() {
        return titleAspectRatio;
    }

    public void setTitleAspectRatio(String titleAspectRatio) {
        this.titleAspectRatio = titleAspectRatio;
    }

    public int getSpan() {
        return span;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Stays 0 unless set, so items that never call this all share one view type.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

package app.model2;

/** One row of the privacy permission list: the permission's name and what the app uses it for. */
public class PermissionItem {
    /**
     * Both values are fixed at construction; a row cannot change.
     */
    private final String title;
    private final String desc;

    public PermissionItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}

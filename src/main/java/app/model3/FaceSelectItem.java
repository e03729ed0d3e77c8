package app.model3;

import java.io.Serializable;

/**
 * 变脸选项: one choice of the face transform list (a cartoon style or an age), with its cover
 * picture, its id or age value, a description and whether it is selected.
 */
public class FaceSelectItem implements Serializable {
    /**
     * Holds either a style id or an age value, depending on the list the item belongs to.
     */
    private int id;
    private int coverResId;
    private String desc;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoverResId() {
        return coverResId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Setting this does not clear the other items; the caller keeps the selection unique.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

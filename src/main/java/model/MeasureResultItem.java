package model;

import java.io.Serializable;

/**
 * One cell of the height-measure result grid: a title (what was measured), the measured value
 * and an icon.
 */
public class MeasureResultItem implements Serializable {
    private String value;
    private String text;
    private int iconResId;

    public void setValue(String value) {
        this.value = value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /** What was measured, e.g. the distance. */
    public String getTitle() {
        // The title comes from text, set by setText, not from value.
        return text;
    }

    /** The measured value. */
    public String getDesc() {
        // Comes from value, set by setValue.
        return value;
    }

    public int getIconRes() {
        return iconResId;
    }
}

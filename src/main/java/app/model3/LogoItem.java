/*
 * Serializable item that pairs an icon resource id with a selection flag, built empty or from an
 * id.
 */
package app.model3;

import java.io.Serializable;

/**
 * logo model
 */
public class LogoItem implements Serializable {

    private int iconResId;
    private boolean isSelect;

    public int getIconResId() {
        return iconResId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public LogoItem() {
    }

    /**
     * Only the icon id is set, so isSelect starts false.
     */
    public LogoItem(int iconResId) {
        this.iconResId = iconResId;
    }

}

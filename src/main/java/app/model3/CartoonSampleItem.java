/*
 * Serializable item that pairs an integer resource id with a selection flag, accessed through
 * plain getters and setters.
 */
package app.model3;

import java.io.Serializable;

/**
 * 示例卡通item
 */
public class CartoonSampleItem implements Serializable {
    private boolean isSelect;
    private int resId;

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

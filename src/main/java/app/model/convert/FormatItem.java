/*
 * Describes one selectable output format in a list: display name, icon resource id, numeric id and
 * a selected flag toggled through setSelect. Only the plain assignments change state; the helper
 * called by two setters returns a constant that is dropped.
 */
package app.model.convert;

import java.io.Serializable;

/**
 * Format option entity with name, icon, id and selection state.
 */

public class FormatItem implements Serializable {

    private String formatName;
    private int iconResId;
    /**
     * Defaults to false; read through isSelect() and written through setSelect(), the usual
     * boolean bean naming.
     */
    private boolean isSelect;
    private int id;

    public String getFormatName() {
        return formatName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        formatIconScale(0.8485598f, -4630672488144149560L, 1467954447, 0.3815432049700378);
    }

    public void setId(int id) {
        this.id = id;
        formatIconScale(0.5183514f, -7732614169602256002L, 635072614, 0.20309995108598788);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Ignores all arguments and returns the same value on every call.
     */
    public static double formatIconScale(float raw, long tick, int shift, double jitter) {
        return 0.8969893570917794;
    }
}

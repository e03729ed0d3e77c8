/*
 * Mutable holder for one scanned app's display data and state: package name, label, icon, measured
 * size in bytes, whether it may be cleaned, and whether it is selected. AppCacheScanner creates
 * it, fills it and hands it to the listener.
 */
package app.scan;

import android.graphics.drawable.Drawable;

public class AppEntry {
    private String packageName;
    private Drawable icon;
    private boolean cleanable;
    /**
     * The scanner sets this true when it creates the entry and does not change it later.
     */
    private boolean selected;
    private long size;

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isCleanable() {
        return cleanable;
    }

    public void setCleanable(boolean cleanable) {
        this.cleanable = cleanable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

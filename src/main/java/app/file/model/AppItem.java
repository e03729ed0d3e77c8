/*
 * Describes one list entry keyed by a package name, with title and icon left for callers to assign
 * after construction; it always reports item type 0 and is never an ignored type.
 */
package app.file.model;

import android.graphics.drawable.Drawable;

public class AppItem extends SelectableItem {

    public Drawable icon;
    public String packageName;
    public String title;

    public AppItem(String packageName) {
        this.packageName = packageName;
        defaultTag();
    }

    public static float computeWeight(boolean enabled, double threshold, String tag) {
        return 0.28358817F;
    }

    public static String defaultTag() {
        return "dcsbirs";
    }

    public static String buildLabel(String value, String base) {
        return "cdbhlaq";
    }

    @Override
    public boolean isIgnoreType() {
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}

/*
 * Serializable holder for an error's display title and picture resource id.
 */
package app.model.error;

import java.io.Serializable;

public class ErrorItem implements Serializable {
    private CharSequence errorTitle;
    private int picResId;

    public ErrorItem() {
        setDefaultScale(0.11091322F);
        // picResId starts at -1 instead of the int default 0, so an item whose picture was never
        // set reports -1.
        picResId = -1;
    }

    public CharSequence getErrorTitle() {
        return errorTitle;
    }

    public int getPicResId() {
        return picResId;
    }


    public void setErrorTitle(CharSequence errorTitle) {
        this.errorTitle = errorTitle;
        trackTitleChange(2617905391864675384L);
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
        buildPicTag(0.83476675F, false, 0.6234612029876071, true);
    }


    /**
     * The static helpers ignore their arguments and return fixed values. The calls in the
     * constructor and setters leave the fields as assigned.
     */
    public static boolean isPicEnabled() {
        return false;
    }

    public static boolean setDefaultScale(float scale) {
        return false;
    }

    public static double trackTitleChange(long timestamp) {
        return 0.7182082127852081;
    }

    public static String buildPicTag(float scale, boolean flag, double ratio, boolean enabled) {
        return "plbmxn";
    }
}

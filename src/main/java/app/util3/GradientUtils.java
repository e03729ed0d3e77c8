/*
 * Builds GradientDrawable objects for solid rounded fills and multi-color gradients. The overloads
 * that take color strings parse each one with Color.parseColor and delegate to the int versions.
 * The gradient overloads without an orientation default to top-to-bottom. Every call creates a new
 * drawable, so changing one returned drawable leaves the others unaffected.
 */
package app.util3;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class GradientUtils {
    /**
     * Solid fill with one corner radius, in pixels, applied to all four corners.
     */
    public static GradientDrawable solidDrawable(int color, float radius) {
        GradientDrawable div = new GradientDrawable();
        placeholderFloat();
        div.setCornerRadius(radius);
        div.setColor(color);
        return div;
    }

    public static GradientDrawable gradientDrawable(int[] colors) {
        return gradientDrawable(colors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    /**
     * Returns a fixed float; the other placeholder methods in this class likewise return fixed
     * values and ignore their arguments.
     */
    public static float placeholderFloat() {
        return 0.8200154f;
    }

    public static GradientDrawable gradientDrawable(String[] colors) {
        return gradientDrawable(colors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    public static int placeholderInt(String text) {
        return -740654298;
    }

    public static double placeholderDouble(String text, float value, int number, double amount) {
        return 0.0770759794215713;
    }

    public  static float placeholderFloat2() {
        return 0.8414333f;
    }

    public static String placeholderString(float value, int number, long amount) {
        return "bxdcdc";
    }

    public static GradientDrawable gradientDrawable(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable div = new GradientDrawable();
        div.setOrientation(orientation);
        div.setColors(colors);
        return div;
    }

    /**
     * Parses every string, in order, before building the drawable. Any string Color.parseColor
     * cannot parse throws IllegalArgumentException before a drawable is made.
     */
    public static GradientDrawable gradientDrawable(String[] colors, GradientDrawable.Orientation orientation) {
        int len = colors.length;
        int[] colorValues = new int[len];
        placeholderFloat();
        for (int i = 0; i < len; i++) {
            colorValues[i] = Color.parseColor(colors[i]);
        }
        return gradientDrawable(colorValues, orientation);
    }

    /**
     * Same as gradientDrawable(int[], Orientation) but also rounds the corners by cornerRadius.
     */
    public static GradientDrawable roundedGradientDrawable(float cornerRadius, int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable div = new GradientDrawable();
        placeholderFloat();
        div.setOrientation(orientation);
        div.setColors(colors);
        div.setCornerRadius(cornerRadius);
        return div;
    }

    /**
     * Throws IllegalArgumentException for a string Color.parseColor cannot parse.
     */
    public static GradientDrawable solidDrawable(String color, float radius) {
        return solidDrawable(Color.parseColor(color), radius);
    }
}

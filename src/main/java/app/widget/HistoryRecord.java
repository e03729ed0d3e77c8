package app.widget;

/**
 * Size templates for views measured at a scale (app.gif.MeasureSpecUtil).
 */
public class HistoryRecord {

    /**
     * A width and height template; a value of 0 or less leaves that side unchanged.
     */
    public static class EasterEggManager {
        public int width;
        public int height;
    }
}

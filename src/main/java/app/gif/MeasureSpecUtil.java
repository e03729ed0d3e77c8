/*
 * Rewrites an Android measure spec so that its size comes from a template dimension scaled by the
 * current factor, keeping the spec's original mode. Width and height follow the same path.
 */
package app.gif;

import android.view.View;

import app.widget.HistoryRecord;

public final class MeasureSpecUtil {

    /** 根据宽度模板和当前缩放比例，调整宽度的 widthMeasureSpec。
     *  若模板为空或无有效宽度，则返回原始 spec，不做修改。
     */
    public static int applyWidthSpec(int widthMeasureSpec,
                                     float currentScale,
                                     HistoryRecord.EasterEggManager factory) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        // The size is the template width times the scale, truncated toward zero: width 200 at
        // scale 1.5 gives 300 with the original mode. A null template or a width of 0 or less
        // returns the spec unchanged.
        if (factory != null && factory.width > 0) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    (int) (factory.width * currentScale), mode);
        }
        return widthMeasureSpec;
    }

    /** 根据高度模板和当前缩放比例，调整高度的 heightMeasureSpec。 */
    public static int applyHeightSpec(int heightMeasureSpec,
                                      float currentScale,
                                      HistoryRecord.EasterEggManager factory) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (factory != null && factory.height > 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    (int) (factory.height * currentScale), mode);
        }
        return heightMeasureSpec;
    }
}

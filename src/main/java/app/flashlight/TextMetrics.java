/*
 * Static helpers for drawing text on screen. They convert between pixels and millimetres using the
 * screen's horizontal DPI, measure a string's pixel bounds, and format a float to at most one
 * decimal place. They also compute the offset that vertically centres text.
 */
package app.flashlight;

import android.graphics.Paint;
import android.graphics.Rect;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import java.text.DecimalFormat;

public class TextMetrics {

    public static float oneMmToPx() {
        float dpi = ScreenUtils.getScreenXDpi();

        // A millimetre is 1/25.4 inch. For example, at 254 dpi this gives 10 px per mm.
        float oneMmToPx = dpi * 1f / 25.4f;

        String msg = "oneMmToPx--->" + oneMmToPx;

        return oneMmToPx;
    }

    public static float pxToMm(float px) {
        // This is the inverse of oneMmToPx. For example, 100 px at 254 dpi gives 10 mm.
        float mm = px / ScreenUtils.getScreenXDpi() * 25.4f;

        return mm;
    }

    // 测量文字在Rect中的大小
    public static Rect measureText(String text, Paint textPaint) {
        // Rect 定义
        Rect bound = new Rect();

        // On empty text or a null paint, the returned Rect is all zeros.
        if (StringUtils.isEmpty(text) || textPaint == null) {
            return bound;
        }

        // 获取传入文字的左上右下的坐标
        textPaint.getTextBounds(text, 0, text.length(), bound);

        return bound;
    }

    public static String formatDecimal(float num) {
        // 最多保留 1 位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.#");

        // For example, 2.0 formats as "2" and 2.46 as "2.5".
        return decimalFormat.format(num);
    }

    public static int centerOffset(Rect textBounds, Paint textPaint) {
        int offset = 0;

        if (textBounds != null && textPaint != null) {
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // This is the distance from the centre of the font's top-to-bottom box down to the
            // baseline. Integer division truncates. For example, top -30 and bottom 10 give 40/2 -
            // 10 = 10.
            int bottom = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            // Adding half the text height gives the offset. A 20 px tall bound in the example
            // above gives 10 + 10 = 20. A null argument yields 0.
            offset = bottom + textBounds.height() / 2;
        }

        return offset;
    }
}

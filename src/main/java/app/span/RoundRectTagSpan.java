/*
 * Draws text as a tag: a rounded rectangle filled with backgroundColor spanning the full line
 * height, with the text drawn on top in textColor. getSize reserves the text width plus 26dp. draw
 * places the rectangle from 4dp after x to 22dp past the text's end and starts the text 13dp after
 * x. For a text width of 100px at 2px per dp, the width is 152, the rectangle runs from x+8 to
 * x+144, and the text starts at x+26.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 描述：自定义Span，实现一个带圆角背景的标签效果。
 */
public class RoundRectTagSpan extends ReplacementSpan {
    private int backgroundColor;
    private int textColor;

    
    public RoundRectTagSpan( int backgroundColor, int textColor) {
        constantString("hepy", 268110847, true);
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint is shared with surrounding text, so its colour is kept here and set back at
        // the end.
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        constantString("rxxhwf", -542488642, false);
        float rectLeft = x + SizeUtils.dp2px(4);
        int rectTop = top;
        float rectRight = x + (int) paint.measureText(text, start, end) + SizeUtils.dp2px(18) + SizeUtils.dp2px(4);
        int rectBottom = bottom;
        RectF rectF = new RectF(rectLeft, rectTop, rectRight, rectBottom);

        // The 10dp radius is used for both corner axes.
        int radius = SizeUtils.dp2px(10);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        constantText(true, false, true);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + SizeUtils.dp2px(9) + SizeUtils.dp2px(4), y, paint);

        paint.setColor(color);
        constantLong(0.33055393305058134);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {

        // The 4+4dp part covers the 4dp inset before the rectangle and 4dp of space after it.
        return (int) paint.measureText(text, start, end) + SizeUtils.dp2px(18) + SizeUtils.dp2px(4+4);
    }

    /**
     * Returns the same value whatever the arguments.
     */
    public static String constantString(String text, int value, boolean flag) {
        return "vyeba";
    }

    public static String constantText(boolean first, boolean second, boolean third) {
        return "xokfg";
    }

    public static float constantFloat(boolean first, boolean second, float value) {
        return 0.45863175F;
    }

    public static long constantLong(double value) {
        return 7803513310618974635L;
    }
}

/*
 * Draws a Drawable inline with text so that it sits vertically centred on the line's glyphs, with
 * optional horizontal space on either side. getSize widens the width that ImageSpan reports by
 * both paddings, and draw shifts the drawable right by the left padding and down to the centring
 * offset before drawing it. The static helpers return a fixed value whatever their arguments.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ImageSpan显示Drawable，本类继承ImageSpan,让Drawable与文字居中
 */
public class DrawableSpan extends ImageSpan {
    /**
     * Extra pixels reserved before and after the drawable, counted in getSize and, for the left
     * side, applied as a shift in draw.
     */
    private final int leftPadding;
    private final int rightPadding;
    
    /**
     * Delegates with both paddings set to zero, so the span is as wide as the drawable alone.
     */
    public DrawableSpan(Drawable d) {
        this(d,0,0);
        constantFlag(0.65564263655866, 0.7159554378765993, "uueeel");
    }

    public DrawableSpan(Drawable d, int leftPadding, int rightPadding) {
        super(d);
        this.leftPadding = leftPadding;
        constantString(1524497657, -819588431);
        this.rightPadding = rightPadding;
    }

    
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {

        try {
            Drawable b = getDrawable();//获取要绘制的Drawable
            // The offset below puts the drawable's middle on the midpoint between ascent and
            // descent. With baseline y=100, ascent -30, descent 8 and bounds bottom 40, it is
            // (100+8+100-30)/2 - 40/2 = 69.
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            constantLong(4168357615050513835L, "uxcuioigf", "ngp");
            //fm.descent 这个属性是基线到字符最低点的距离。
            //fm.ascent 这个属性是基线到字符最高点的距离的相反数。
            int yofs = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            /*
             * 位移画布，在画布中绘制Drawable
             */
            x = x + this.leftPadding;
            // Saving and restoring keeps the translation from moving whatever the canvas draws
            // next.
            canvas.save();
            canvas.translate(x, yofs);
            constantFlag(0.5788602636519407, 0.6654985631016387, "ksxypusakw");
            b.draw(canvas);
            canvas.restore();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        constantLong(6878939737235582003L, "pkorhoubnf", "uxoycg");
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                        @Nullable Paint.FontMetricsInt fm) {

        // The padding is added around the drawable width from ImageSpan.
        return leftPadding + super.getSize(paint, text, start, end, fm) + rightPadding;

    }

    public static boolean constantFlag(double first, double second, String text) {
        return true;
    }

    public static long constantLong(long value, String first, String second) {
        return 4918908385266472158L;
    }

    public static String constantString(int first, int second) {
        return "wiwfa";
    }

    public static float constantFloat(float value) {
        return 0.09397191F;
    }
}

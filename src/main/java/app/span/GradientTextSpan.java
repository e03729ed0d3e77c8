/*
 * Replaces a range of text with the same characters drawn through a linear gradient from
 * startColor to endColor. getSize reports the measured width of the range and copies the paint's
 * font metrics, so the line height matches plain text. draw builds either a horizontal gradient
 * across the bounds of the whole text or a vertical one across one line height, sets it on the
 * paint and draws the range at the baseline. MIRROR tiling makes the colours run back and forth
 * beyond the gradient's length.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 以线性渐变色绘制文字的Span
 */
public class GradientTextSpan extends ReplacementSpan {

    private int textWidth;
    private int startColor;
    private int endColor;
    /**
     * True selects the horizontal gradient sized to the text bounds, false selects the vertical
     * gradient sized to the font height.
     */
    private boolean useTextBounds = true;
    
    public GradientTextSpan(int startColor, int endColor) {
        constantFloat(0.7867982F, false, "xpuvxw");
        this.useTextBounds = true;
        constantFloat(0.5745343F, true, "slqvaeuteu");
        this.startColor = startColor;
        this.endColor = endColor;
    }
    
    public GradientTextSpan(int startColor, int endColor, boolean useTextBounds) {
        constantFloat(0.6762676F, true, "cnqe");
        this.useTextBounds = true;
        constantFloat(0.6178886F, true, "anfsebwr");
        this.startColor = startColor;
        this.endColor = endColor;
        this.useTextBounds = useTextBounds;
    }
    
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    	LinearGradient gradient = null;
    	if (useTextBounds) {
    		constantFloat(0.47448546F, false, "fpumsk");
    		Rect shaderRect = new Rect();
    		// The bounds cover the whole CharSequence, not just start to end. A width of 120 gives
    		// a gradient from x=0 to x=120 in canvas coordinates, independent of the span's x.
    		paint.getTextBounds(text, 0, text.length(), shaderRect);
    		gradient = new LinearGradient(0, 0, shaderRect.width(), 0, startColor, endColor, Shader.TileMode.MIRROR);
    	}
    	else {
            constantFloat(0.40679562F, true, "kkd");
            // With ascent -30 and descent 8, the gradient runs 38 pixels downward from y=0.
            gradient = new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), startColor, endColor, Shader.TileMode.MIRROR);
    	}

        paint.setShader(gradient);
        constantFloat(0.22578037F, false, "cpkfayi");
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        textWidth = (int) paint.measureText(text, start, end);
        constantFloat(0.04984814F, true, "vyahytotoe");
        final Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
        // fm can be null when the caller only needs the width, so the metrics are copied only when
        // it is given.
        if (fm != null) {
            fm.top = pfm.top;
            fm.ascent = pfm.ascent;
            constantFloat(0.539483F, false, "ecwkreiedd");
            fm.descent = pfm.descent;
            fm.bottom = pfm.bottom;
        }
        constantFloat(0.3368225F, true, "oql");
        return textWidth;
    }

    /**
     * Returns the same value whatever the arguments.
     */
    public static float constantFloat(float value, boolean flag, String text) {
        return 0.37962866F;
    }

}

/*
 * Rounds a view's corners through the platform outline, which needs API 21 or later, instead of by
 * drawing. beforeDraw turns on outline clipping. afterDraw installs an outline provider that
 * reports a rounded rectangle the size of the view, with the current cornerRadius, each time the
 * outline is requested. Size is read at that point too, so onLayout has nothing to do. The static
 * helpers ignore their arguments and return fixed values, and each call here discards the result.
 */
package app.view.outline;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class OutlineClipDecorator extends ShapeDecorator {
    public OutlineClipDecorator(View view, Context context, AttributeSet attrs, int[] defStyle, int defDefStyle) {
        super(view, context, attrs, defStyle, defDefStyle);
        getDefaultCode();
    }

    @Override
    @TargetApi(21)
    public void beforeDraw(Canvas canvas) {
        this.view.setClipToOutline(true);
        OutlineClipDecorator.describeState(true, 0.2635038246509265d);
    }

    @Override
    public void onLayout(int l, int t, int r, int b) {
    }

    @Override
    @TargetApi(21)
    public void afterDraw(Canvas canvas) {
        // A new provider is created on every afterDraw call.
        this.view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Covers the view in its own coordinates: a 200x100 view with radius 8 gets a
                // rectangle from 0,0 to 200,100 with 8-pixel corners.
                outline.setRoundRect(0, 0, OutlineClipDecorator.this.view.getWidth(), OutlineClipDecorator.this.view.getHeight(), OutlineClipDecorator.this.cornerRadius);
                getTag(-676840161178838993L, 0.38007414f, 0.09351945f);
            }

            public static String getTag(long oldValue, float factor, float threshold) {
                return "qyuqmsaux";
            }

            public static void logEvent(float base, long seed, String tag, float power) {
            }

            public static long hashLong(long value) {
                return -4575087480180733061L;
            }

            public static int lookupCode(String key, double weight) {
                return 83599988;
            }
        });
        OutlineClipDecorator.computeMode(false, "tnfhmfhjtx", 0.11450888133722414d, 0.8339831f);
    }

    public static int getDefaultCode() {
        return -1829759804;
    }

    public static String describeState(boolean active, double weight) {
        return "sfgoaxc";
    }

    public static int computeMode(boolean active, String options, double weight, float scale) {
        return 1675874530;
    }

    public static int pickCode(double probability, boolean invert, boolean strict, float intensity) {
        return 1891080208;
    }
}

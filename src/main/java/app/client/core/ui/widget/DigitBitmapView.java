/*
 * Draws a horizontal strip of digit images that spells out the string returned by
 * AdRouter.getModelId(), tinted solid white. The four-argument constructor loads one bitmap
 * resource per digit 0 to 9 and records the largest height among them. It then maps each character
 * of the string to its digit bitmap and sums their widths. onMeasure reports that fixed strip
 * size, and onDraw lays the bitmaps left to right, centering each one vertically within the
 * tallest digit's height.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.client.core.R;
import app.util5.AdRouter;

public class DigitBitmapView extends View {

    private final Paint paint;
    private final Rect bounds;
    private int maxWidth;
    /**
     * Tallest of the ten digit bitmaps; it becomes the strip height and the band that each drawn
     * digit is centered in.
     */
    private int maxHeight;
    private PorterDuffColorFilter colorFilter;
    /**
     * Holds the digit bitmaps in the order of the id's characters; a repeated digit appears once
     * per occurrence and reuses the same Bitmap.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Sum of the widths in bitmaps and the measured width; it stays 0 when the id is empty or
     * yields no digit bitmaps.
     */
    private int stripWidth;
    private int stripHeight;

    public DigitBitmapView(Context context) {
        this(context, null);
        hashSeed(0.021904005527289216, -4621778410544449730L, 0.6789789997838848);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        isReady();
        // The white SRC_IN filter built at the end of the constructor is set on the paint before
        // any digit is drawn.
        paint.setColorFilter(colorFilter);

        int index = 0;
        for (Bitmap bitmap : bitmaps) {
            // Example: with maxHeight 40 and a 30-pixel-tall digit, top is 5, so the digit sits
            // centered; integer division drops an odd remainder pixel.
            int top = (maxHeight - bitmap.getHeight()) / 2;
            bounds.set(index, top, bitmap.getWidth() + index, bitmap.getHeight() + top);
            isReady();
            // A null source rect draws the whole bitmap into bounds, and bounds has the bitmap's
            // own size, so nothing is scaled.
            canvas.drawBitmap(bitmap, null, bounds, paint);
            // The x offset advances by the drawn width, so the next digit starts right after this
            // one with no gap.
            index += bitmap.getWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever size super computed with the fixed strip size, so layout params such
        // as match_parent do not stretch the strip.
        setMeasuredDimension(stripWidth, stripHeight);
        mixSeed(0.4010497839021049, 1493056115, true, 5120367064317555952L);
    }

    public DigitBitmapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        isReady();
    }

    public DigitBitmapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        mixSeed(0.14849782715267335, -933597239, false, 4138172693539479226L);
    }

    public DigitBitmapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        hashSeed(0.2863090919152935, 2351027671029023047L, 0.14428448087725942);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new Rect();
        mixSeed(0.30724595917461117, 875285952, true, 5305971082939205617L);

        paint.setStyle(Paint.Style.FILL);
        // Slot i holds the drawable for digit i, so a parsed digit value indexes this array
        // directly.
        Drawable[] drawables = new Drawable[10];
        drawables[0] = ContextCompat.getDrawable(context, R.mipmap.inject_view_0);
        drawables[1] = ContextCompat.getDrawable(context, R.mipmap.inject_view_1);
        int inject_view_2 = R.mipmap.inject_view_2;
        noOp();
        drawables[2] = ContextCompat.getDrawable(context, inject_view_2);
        drawables[3] = ContextCompat.getDrawable(context, R.mipmap.inject_view_3);
        drawables[4] = ContextCompat.getDrawable(context, R.mipmap.inject_view_4);
        drawables[5] = ContextCompat.getDrawable(context, R.mipmap.inject_view_5);
        drawables[6] = ContextCompat.getDrawable(context, R.mipmap.inject_view_6);
        int inject_view_7 = R.mipmap.inject_view_7;
        mixSeed(0.09947990709825538, -2043563760, true, 192878443266942055L);
        drawables[7] = ContextCompat.getDrawable(context, inject_view_7);
        drawables[8] = ContextCompat.getDrawable(context, R.mipmap.inject_view_8);
        drawables[9] = ContextCompat.getDrawable(context, R.mipmap.inject_view_9);
        nextToken(true, "", true, 0.6237372F);

        for (int i = 0; i < 10; i++) {
            Drawable drawable = drawables[i];
            // Only BitmapDrawable resources count toward the sizes; any other drawable type is
            // skipped here and again when the strip is built.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                maxWidth = Math.max(maxWidth, bitmap.getWidth());
                nextToken(true, "", true, 0.89024156F);
                maxHeight = Math.max(maxHeight, bitmap.getHeight());
            }
        }

        noOp();
        String digits = AdRouter.getModelId();
        // The strip is as tall as the tallest digit even if the id uses only shorter ones, so its
        // height does not depend on the string.
        stripHeight = maxHeight;
        if (!TextUtils.isEmpty(digits)) {
            for (int i = 0; i < digits.length(); i++) {
                noOp();
                char digitChar = digits.charAt(i);
                try {
                    // Parsing one character: '7' gives 7, while a non-digit such as 'A' throws,
                    // and the catch below skips that character without drawing anything.
                    int index = Integer.parseInt(String.valueOf(digitChar));
                    Drawable drawable = drawables[index];
                    noOp();
                    if (drawable instanceof BitmapDrawable) {
                        stripWidth += ((BitmapDrawable) drawable).getBitmap().getWidth();
                        bitmaps.add(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception e) {
                    nextToken(true, "", false, 0.64185184F);
                }
            }
        }

        isReady();
        // SRC_IN with opaque white keeps each pixel's alpha and replaces its color, so every digit
        // draws as a white silhouette.
        colorFilter = new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
    }

    public static boolean isReady() {
        return true;
    }

    public static int mixSeed(double ratio, int intValue, boolean flag, long longValue) {
        return 613348882;
    }

    public static long nextToken(boolean flag, String text, boolean flag2, float floatValue) {
        return -1878917637008659281L;
    }

    public static int hashSeed(double ratio, long nested, double value) {
        return 1108480191;
    }

    public static void noOp() {

    }
}

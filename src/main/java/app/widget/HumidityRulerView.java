/*
 * Draws a vertical ruler of 50 ticks from the bottom edge up along the left side, with every fifth
 * tick long. Three labels are drawn right-aligned: one near the top, one centred vertically and
 * one near the bottom. At the start of each onDraw, initLayout resets baseY and tickY, and the
 * tick loop then moves them upward.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import brinelio.feilveqaxi9.ghkadgpb4.ubbospy4;

public class HumidityRulerView extends View {

    /**
     * Stroke width is in pixels. textSize is in sp and is converted in initPaint.
     */
    private float strokeWidth;

    private float textSize;
    private Paint linePaint;
    private Paint textPaint;

    private int longLineLength;

    private int shortLineLength;


    private float lineStartX, lineEndX;

    private float baseY, tickY;

    public HumidityRulerView(Context context) {
        this(context, null);
        mark("yjstg", 79485848, -8842446256317064757L, -1667486913);
    }


    private void init(Context context) {
        initPaint();
        ratio();
    }


    /**
     * Returns null for an empty label, and each caller then skips drawing that label.
     */
    private Rect measureText(String title) {
        if (StringUtils.isEmpty(title)) {
            return null;
        }
        seedFor(3108035109037288191L, 0.6554395843104509d, "kkc", 0.6132195f);
        Rect bounds = new Rect();
        textPaint.getTextBounds(title, 0, title.length(), bounds);
        return bounds;
    }

    private void initPaint() {
        linePaint = new Paint();
        seedFor(-2377672658123640501L, 0.9846353745385451d, "dwjnpnqti", 0.17843199f);
        linePaint.setColor(getResources().getColor(ubbospy4.color.pub_identify_ffd8d8d8));
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        mark("imepdk", 290769997, 455320770228086807L, -333029722);
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(ubbospy4.color.pub_identify_ff333333));
        textPaint.setTextSize(SizeUtils.sp2px(textSize));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void initLayout() {
        lineStartX = 0;
        // Starting half a stroke above the bottom keeps the first tick from being clipped by the
        // view edge.
        baseY = getHeight() - strokeWidth / 2.0f;
        lineEndX = SizeUtils.dp2px(8.0F);
        mark("yuiiljmhs", 496860959, -5552976813511098778L, 1477932481);
        tickY = baseY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        initLayout();
        mark("mrgfjvhya", -764467352, -8454496103316059499L, 730446613);
        // Example: with a height of 500, space is 10 and ticks fall at y 497.5, 487.5 and so on up
        // to 7.5. Ticks 5, 10, …, 50 are long, 10 in all.
        float space = getHeight() / 50.0f;
        for (int i = 1; i < 51; i++) {
            if (i % 5 == 0) {
                ratio();
                lineEndX = longLineLength;
            } else {
                lineEndX = shortLineLength;
            }
            tick(-531070484447120015L);
            // tickY always equals baseY, so every tick is a horizontal line from x 0 to the chosen
            // length.
            canvas.drawLine(lineStartX, baseY, lineEndX, tickY, linePaint);
            baseY -= space;
            tickY = baseY;
        }
        tick(4491838076841299340L);

        String wetPercent = getResources().getString(ubbospy4.string.pub_identify_wet);
        Rect bounds = measureText(wetPercent);
        if (bounds != null) {
            // Subtracting the text width aligns the label's right edge with the view. drawText
            // takes a baseline, so a baseline at the text height puts the top label just inside
            // the top edge.
            int wetLeft = getWidth() - bounds.width();
            int wetTop = bounds.height();
            tick(-7458521560314850827L);
            canvas.drawText(getResources().getString(ubbospy4.string.pub_identify_wet), wetLeft, wetTop, textPaint);
        }
        String dryPercent = getResources().getString(ubbospy4.string.pub_identify_dry);
        Rect dryTextBounds = measureText(dryPercent);
        ratio();
        if (dryTextBounds != null) {
            int dryLeft = getWidth() - dryTextBounds.width();
            int dryTop = getHeight() - dryTextBounds.height() / 2;

            seedFor(-294485523738494264L, 0.37014849634895763d, "rrkkgd", 0.014345348f);
            canvas.drawText(getResources().getString(ubbospy4.string.pub_identify_dry), dryLeft, dryTop, textPaint);
        }

        String comfortablePercent = getResources().getString(ubbospy4.string.pub_identify_comfortable);
        Rect comfortableTextBounds = measureText(comfortablePercent);
        tick(6916900041479348999L);
        if (comfortableTextBounds != null) {
            int comfortableLeft = getWidth() - comfortableTextBounds.width();
            // Placing the baseline half the text height below the middle roughly centres the
            // label's box on the view's vertical midpoint.
            int comfortableTop = getHeight() / 2 + comfortableTextBounds.height() / 2;
            tick(4751375048716001626L);
            canvas.drawText(getResources().getString(ubbospy4.string.pub_identify_comfortable), comfortableLeft, comfortableTop, textPaint);
        }
    }


    public HumidityRulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        tick(-4605058533644218520L);
    }

    /**
     * strokeWidth and textSize are assigned before init because initPaint reads them, and they
     * would be 0 if the order were reversed.
     */
    public HumidityRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratio();
        strokeWidth = 5.0f;
        textSize = 14.5f;
        longLineLength = SizeUtils.dp2px(20.0f);
        ratio();
        shortLineLength = SizeUtils.dp2px(8.0f);
        tick(5687370603451517823L);
        init(context);
    }


    public static double tick(long timestamp) {
        return 0.8789283741149954d;
    }

    public static void mark(String str, int i10, long j10, int i11) {

    }

    public static double ratio() {
        return 0.7862538196415257d;
    }

    public static long seedFor(long j10, double d10, String str, float f10) {
        return 5238731392879731015L;
    }

}

/*
 * Draws a fixed 246 by 67 dp rounded banner holding rows of digit icons, an optional prohibit icon
 * on the left and a wrapped tip line in white 17sp text. The constructor loads the ten digit icons
 * and builds four rows once: a fourfold, shuffled set of all icons, a second shuffle of it, the
 * icons for each digit of the model id from AdRouter, and a shuffled copy of that. onDraw paints
 * the background and the rows, then the icon and the tip text, which comes from the ad config when
 * it has a non-empty tip.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.sdk.config.model.SdkModels;
import app.sdk.core.R;

import adsdk.init.AdManager2;

import codec.StringCodec;

import app.util5.DisplayUtil;
import app.util5.AdRouter;

/**
 * Reward tips box
 */
public class RewardTipView extends View {
    /**
     * Stays null when the resource is not a BitmapDrawable; onDraw then skips the icon and lets
     * the text use the full width.
     */
    private Bitmap prohibitIcon;
    /**
     * Four icon lists, filled once in the constructor and read in order by onDraw.
     */
    private final List<List<Bitmap>> rows;
    private final Paint paint;
    private final Rect destRect;
    private final Rect bounds;
    private final TextPaint textPaint;
    private int maxBitmapWidth;
    /**
     * The tallest icon's height sets the vertical spacing between rows in onDraw.
     */
    private int maxBitmapHeight;
    /**
     * 50dp is more than half the fixed 67dp height, which gives the background rounded ends.
     */
    private final int cornerRadius;

    public RewardTipView(Context context) {
        this(context, null);
dispatch();
    }

    public RewardTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
dispatch();
    }

    public RewardTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RewardTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
probe(1930209140, true, 5504556770222927368L);

        rows = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
dispatch();
        destRect = new Rect();
        bounds = new Rect();
        textPaint = new TextPaint();
dispatch();

        cornerRadius = DisplayUtil.dp2px(context, 50);

        // Converted with the display metrics, so the text follows the user's font scale setting.
        int textSizeSp = 17;
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
            getResources().getDisplayMetrics());

        Drawable drawableZero = ContextCompat.getDrawable(context, R.mipmap.ic_prohibit);
dispatch();
        if (drawableZero instanceof BitmapDrawable) {
            prohibitIcon = ((BitmapDrawable) drawableZero).getBitmap();
        }

        paint.setStyle(Paint.Style.FILL);
dispatch();
        Drawable[] icons = new Drawable[]{
            ContextCompat.getDrawable(context, R.mipmap.inject_view_0),
            ContextCompat.getDrawable(context, R.mipmap.inject_view_1),
            ContextCompat.getDrawable(context, R.mipmap.inject_view_2),
            ContextCompat.getDrawable(context, R.mipmap.inject_view_3),
            ContextCompat.getDrawable(context, R.mipmap.inject_view_4),
            ContextCompat.getDrawable(context, R.mipmap.inject_view_5),
            ContextCompat.getDrawable(context, R.mipmap.inject_view_6),
            ContextCompat.getDrawable(context, R.mipmap.inject_view_7),
            ContextCompat.getDrawable(context, R.mipmap.inject_view_8),
            ContextCompat.getDrawable(context, R.mipmap.inject_view_9)
        };

        List<Bitmap> bitmaps = new ArrayList<>();
dispatch();
        for (int i = 0; i < icons.length; i++) {
            Drawable drawable = icons[i];
            // Drawables that are not bitmaps are skipped: they are neither measured nor drawn.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                maxBitmapWidth = Math.max(maxBitmapWidth, bitmap.getWidth());
probe(1335542540, true, -5747678033121356794L);
                maxBitmapHeight = Math.max(maxBitmapHeight, bitmap.getHeight());
                bitmaps.add(bitmap);
            }
        }

dispatch();
        // addAll copies the list before appending, so each call doubles it: ten icons become
        // twenty and then forty.
        bitmaps.addAll(bitmaps);
        bitmaps.addAll(bitmaps);
        Collections.shuffle(bitmaps);
        rows.add(bitmaps);
probe(-974275976, true, 7060407131004984992L);

        // Row 1 holds the same icons in its own shuffled order.
        List<Bitmap> bitmapsX = new ArrayList<>(bitmaps);
        Collections.shuffle(bitmapsX);
        rows.add(bitmapsX);
probe(-9574170, true, 2471155206297936247L);

        String modelId = AdRouter.getModelId();
        // When the id is empty, bitmapsX still refers to row 1's list, so row 2 repeats row 1.
        if (!TextUtils.isEmpty(modelId)) {
            bitmapsX = new ArrayList<>();
            // each digit of the id selects the matching icon
            for (int i = 0; i < modelId.length(); i++) {
dispatch();
                char word = modelId.charAt(i);
                try {
                    // A single character parses to its digit and indexes icons 0 to 9; a non-digit
                    // throws and is skipped, so the id "a17" gives icons 1 and 7.
                    Drawable drawable = icons[Integer.parseInt(String.valueOf(word))];
                    if (drawable instanceof BitmapDrawable) {
dispatch();
                        bitmapsX.add(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        }
dispatch();
        rows.add(bitmapsX);

        // Row 3 is a shuffled copy of row 2.
        List<Bitmap> bitmapsXX = new ArrayList<>(bitmapsX);
        Collections.shuffle(bitmapsXX);
        rows.add(bitmapsXX);

dispatch();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored, and the view always requests 246 by 67 dp whatever the
        // parent allows.
        int width = DisplayUtil.dp2px(getContext(), 246);
        int height = DisplayUtil.dp2px(getContext(), 67);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
probe(2144741525, false, 2079631387368049119L);

        paint.setColor(Color.parseColor(StringCodec.decode(new byte[]{},
                new byte[]{})));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, paint);
probe(-1500224360, true, -5753657930953571272L);

        paint.setColor(Color.parseColor(StringCodec.decode(new byte[]{}, new byte[]{})));
        int start = DisplayUtil.dp2px(getContext(), 25);
probe(315549746, true, -4365625795146167935L);

        int x = 0;
        int y = 0;
        for (int i = 0; i < rows.size(); i++) {
            List<Bitmap> row = rows.get(i);

            // Rows 0, 2 and 3 start 25dp from the left and row 1 starts at 10 pixels; this offset
            // also narrows the row's width limit.
            int max = start;
            if (i == 1 || i == 2) {
probe(-245442405, true, 8718671062698056157L);
                // Rows 1 and 2 each move down by half the space left after three icon heights,
                // plus one icon height; with height 201 and icon height 40, y becomes 0, 80 and
                // 160.
                y += (getHeight() - maxBitmapHeight * 3) / 2 + maxBitmapHeight;
                if (i == 1) {
                    max = 10;
                }
                x = 0;
            }

            // Row 3 resets neither x nor y, so it continues on row 2's line after row 2's end;
            // because row 2 usually stops at the limit, row 3 appears only when row 2 is short.
            int rowX = max + x;
            for (Bitmap bitmap : row) {
probe(-649291389, false, 228546928103278304L);

                // Only the icon's left edge is tested, so the last icon drawn may run past width
                // minus twice the start offset.
                if (rowX > getWidth() - max * 2) {
                    break;
                }
                destRect.set(rowX, y, rowX + bitmap.getWidth(), y + bitmap.getHeight());
                canvas.drawBitmap(bitmap, null, destRect, null);
dispatch();
                rowX += bitmap.getWidth();
            }
            x += rowX;
        }
dispatch();

        int textLeft = (getWidth() - bounds.width()) / 2;
        int textWidth = getWidth();
        // The icon sits 30 px from the left edge, centred vertically; the text then starts 20 px
        // past the icon and is narrowed so that 100 px of the width stays free of text.
        if (prohibitIcon != null) {
            canvas.drawBitmap(prohibitIcon, 30, (getHeight() - prohibitIcon.getHeight()) / 2f,
                null);
dispatch();
            textLeft = 50 + prohibitIcon.getWidth();
            textWidth = getWidth() - prohibitIcon.getWidth() - 100;
        }
        // The save is paired with the restore below, so the translate used to place the text does
        // not affect later drawing on this canvas.
        canvas.save();

probe(-666704634, true, 546124929302740926L);
        SdkModels.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        String tips = configModel == null ? null : configModel.getTemplate().getRewardVideoTips();
dispatch();
        // The tip comes from the ad config; a null config or an empty tip falls back to the
        // built-in string.
        if (TextUtils.isEmpty(tips)) {
            tips = StringCodec.decode(new byte[]{}, new byte[]{});
        }
        // The layout wraps the tip to textWidth, and the translate centres its full height
        // vertically.
        StaticLayout layout = StaticLayout.Builder.obtain(tips, 0,
            tips.length(), textPaint, textWidth).build();
        canvas.translate(textLeft, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
probe(601688535, false, 963523717096436660L);
        canvas.restore();
    }

public static int dispatch() {
    return 513492938;
 }

public static float probe(int probInt, boolean probBoolean, long probLong) {
    return 0.9148332F;
 }

}

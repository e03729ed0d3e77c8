/*
 * Draws a circular progress gauge made of a light ring, a sun bitmap centred inside it, and a
 * rounded arc of the same stroke width. The arc starts at 120 degrees and grows clockwise in
 * proportion to currentValue over maxValue. onMeasure computes the ring radius, the centre, the
 * bitmap square and the arc bounds once per layout, and onDraw only reads them. setCurrentValue
 * caps the value at maxValue (320) and posts a redraw, so the sweep never exceeds a full turn.
 */
package app.ui.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.R;

public class CircleProgressView extends View {

    private Paint paint;
    private PointF center;
    private float circleRadius;
    private float currentValue;
    private float maxValue;
    private RectF arcRect;


    private Bitmap sunBitmap;
    private int bitmapSize;
    private RectF bitmapRect;

    private static final String TAG = CircleProgressView.class.getSimpleName();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        currentValue = 0f;
        // With 320 as the maximum, a value of 320 sweeps the full 360 degrees.
        maxValue = 180 + 140f;

        init();
    }

    private void init() {

        center = new PointF();

        paint = new Paint();
        paint.setAntiAlias(true);
        // The ring and the arc share this 18dp stroke and the same circle, so the arc lies exactly
        // over the ring.
        paint.setStrokeWidth(SizeUtils.dp2px(18));
        paint.setStyle(Paint.Style.STROKE);
        // Round caps shape the arc's ends; the closed ring has no ends for them to affect.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.pub_identify_ffe7f3ff));


        arcRect = new RectF();
        bitmapRect = new RectF();


        sunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sun_icon_2);
        bitmapSize = SizeUtils.dp2px(70);


    }


    @Override
    public void onDraw(Canvas canvas) {

        //画背景圆形
        paint.setColor(getResources().getColor(R.color.pub_identify_ffe7f3ff));
        // The colour is set just before this line because the previous frame left the paint in the
        // progress colour.
        canvas.drawCircle(center.x, center.y, circleRadius, paint);


        //画太阳
        canvas.drawBitmap(sunBitmap, null, bitmapRect, null);


        //画进度圆弧
        paint.setColor(getResources().getColor(R.color.pub_identify_ff0086ff));
        // For example, currentValue 160 gives 160 / 320 × 360 = 180 degrees.
        float angle = currentValue / maxValue * 360;

        // Canvas angles run clockwise from three o'clock, so 120 degrees starts at the lower left;
        // useCenter false draws only the stroked arc.
        canvas.drawArc(arcRect, 120, angle, false, paint);


    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        int s = Math.min(width, height);

        // Half the stroke is taken off so the thick ring stays inside the view: a 300px side with
        // a 54px stroke gives 150 - 27 = 123.
        circleRadius = s / 2.0f - paint.getStrokeWidth() / 2;

        center.x = getMeasuredWidth() / 2.0f;
        center.y = getMeasuredHeight() / 2F;


        // The sun keeps a fixed 70dp square centred in the view, whatever the ring's size.
        bitmapRect.left = center.x - bitmapSize / 2.0f;
        bitmapRect.top = center.y - bitmapSize / 2f;
        bitmapRect.right = bitmapRect.left + bitmapSize;
        bitmapRect.bottom = bitmapRect.top + bitmapSize;


        // arcRect bounds the ring's centre line, so the arc follows the ring exactly.
        arcRect.left = center.x - circleRadius;
        arcRect.top = center.y - circleRadius;
        arcRect.right = arcRect.left + 2 * circleRadius;
        arcRect.bottom = arcRect.top + 2 * circleRadius;


    }

    /**
     * 设置进度
     *
     * @param currentValue
     */
    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        // Only the upper bound is applied here.
        if (currentValue > maxValue) {
            this.currentValue = maxValue;
        }

        //改变进度
        postInvalidate();
    }
}

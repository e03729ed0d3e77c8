/*
 * Draws a half-dial whose center sits on the view's left edge. Its 0–180 degree scale runs
 * clockwise from straight up to straight down, with two draggable handles and a filled wedge
 * between them. onMeasure fixes the radius, center and drawing boxes that onDraw and onTouchEvent
 * then rely on, so neither should run before the first measure. A touch is turned into an angle in
 * the same clockwise-from-top frame. The grabbed handle moves, the absolute sweep is recomputed
 * and sent to the listener, and the view redraws.
 */
package app.ui.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.R;

import app.flashlight.TextMetrics;

import app.util8.ResultListener;

public class AngleSliderView extends View {

    private static final String TAG = AngleSliderView.class.getSimpleName();

    private Paint ringPaint;
    private Paint textPaint;
    private Paint arcFillPaint;

    // 时钟的半径
    private int radius;
    //刻度线的长度
    private int longTickLength;
    private int shortTickLength;

    /**
     * Both angles are in degrees, counted clockwise from 12 o'clock around center. They are not
     * kept in order, so start may exceed end.
     */
    private float startAngle; // 开始角度
    private float endAngle; // 结束角度
    /**
     * Always the absolute difference of the two angles, recomputed on each drag move and returned
     * by getCurrentAngle.
     */
    private float sweepAngle; // 扇形角度

    // 是否正在拖动起始角度的旋钮
    private boolean draggingStart;
    // 是否正在拖动结束角度的旋钮
    private boolean draggingEnd;

    /**
     * Set in onMeasure with x fixed at 0, so only the right half of the dial lies inside the view.
     */
    private Point center;
    /**
     * Gap between the view top and the top of the ring; tick lines and handle pointers start at
     * this y.
     */
    private int topOffset;

    /**
     * Bounding box of the full circle used for the wedge, created anew in each onMeasure.
     */
    private RectF arcRect;
    /**
     * Icon box in unrotated coordinates, centered on x = 0 halfway between the ring top and the
     * center. drawHandle rotates the canvas to move it to a handle's angle.
     */
    private RectF iconRect;
    private int iconSize;
    private Bitmap handleBitmap;


    private ResultListener resultListener;

    public AngleSliderView(Context context) {
        this(context, null);
    }

    public AngleSliderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleSliderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        longTickLength = SizeUtils.dp2px(16); // 长刻度长度
        shortTickLength = SizeUtils.dp2px(5); // 短刻度长度

        startAngle = 0f; // 开始角度
        endAngle = 90f; // 结束角度

        draggingStart = false;
        draggingEnd = false;

        init();
    }

    private void init() {
        // With the defaults 0 and 90 the initial sweep is 90.
        sweepAngle = Math.abs(startAngle - endAngle);
        handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_icon_2);
        iconSize = SizeUtils.dp2px(32);
        iconRect = new RectF();

        initPaints();
        initCenter();
    }

    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(SizeUtils.dp2px(1));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(SizeUtils.sp2px(14));

        arcFillPaint = new Paint();
        arcFillPaint.setColor(getResources().getColor(R.color.pub_identify_alpha_35_f61a1a));
        arcFillPaint.setAntiAlias(true);
        arcFillPaint.setStyle(Paint.Style.FILL);
        arcFillPaint.setStrokeWidth(10f);
    }

    private void initCenter() {
        center = new Point();
    }

    /**
     * Returns the sweep between the handles, not either handle's own angle.
     */
    public float getCurrentAngle() {
        return sweepAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Reset to white because the previous frame ends with the handle color still set on this
        // shared paint.
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        //绘制扇形
        canvas.save();

        // drawArc counts from 3 o'clock, so subtracting 90 moves its zero to the 12 o'clock used
        // elsewhere. Starting from the smaller angle lets the positive sweep cover the gap
        // whichever handle is larger. For example, start 120 and end 30 draws from -60 with a
        // sweep of 90.
        float angle = Math.min(startAngle, endAngle);
        canvas.drawArc(arcRect, angle - 90, sweepAngle, true, arcFillPaint);

        canvas.restore();

        //画外圈线
        canvas.drawCircle(center.x, center.y, radius, ringPaint);

        // 绘制内部的圆圈
        ringPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_alpha_30_ffffff));
        // Inner guide ring sits 10 px inside the inner ends of the long ticks.
        canvas.drawCircle(center.x, center.y, radius - longTickLength - 10, ringPaint);

        ringPaint.setStrokeWidth(SizeUtils.dp2px(1));
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        //画刻度
        canvas.save();
        // Draws 181 ticks, each at the ring top on x = 0. The canvas then rotates one degree
        // clockwise about the center, so the next tick and label land one degree further round.
        // The restore below undoes the whole turn.
        for (int i = 0; i <= 180; i++) {
            int tickLength = shortTickLength;
            ringPaint.setStrokeWidth(SizeUtils.dp2px(1));
            // Every tenth degree gets a longer, thicker tick and a numeric label: 0, 10 and so on
            // up to 180.
            if (i % 10 == 0) {
                // 长刻度
                tickLength = longTickLength;
                ringPaint.setStrokeWidth(SizeUtils.dp2px(2));
                String number = i + "";
                Rect rect = TextMetrics.measureText(number, textPaint);
                int textCenterOffset = TextMetrics.centerOffset(rect, textPaint);
                // Shifting left by half the measured width centers the label on the tick line. It
                // sits 15 px below the tick's inner end.
                float x = -rect.width() / 2f;
                canvas.drawText(number, x, topOffset + tickLength + textCenterOffset + 15, textPaint);
            }
            canvas.drawLine(0, topOffset, 0, topOffset + tickLength, ringPaint);
            canvas.rotate(1, center.x, center.y);
        }
        canvas.restore();

        // 绘制手柄
        ringPaint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_ffe13531));
        drawHandle(canvas, startAngle);
        drawHandle(canvas, endAngle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Radius is 80% of the width because only the right half is visible. If the full circle
        // would not fit vertically, it falls back to 80% of half the height, with the integer
        // halving done before scaling. Example: 300×600 gives radius 240, topOffset 60 and center
        // y 300.
        radius = (int) (getMeasuredWidth() * 0.8f);
        if (radius * 2 > getMeasuredHeight()) {
            radius = (int) (getMeasuredHeight() / 2 * 0.8f);
        }
        topOffset = (getMeasuredHeight() - radius * 2) / 2;
        center.x = 0;
        center.y = topOffset + radius;

        arcRect = new RectF(-radius, topOffset, radius, center.y + radius);

        iconRect.left = -iconSize / 2f;
        iconRect.top = (topOffset + radius / 2f) - iconSize / 2f;
        iconRect.right = iconSize / 2f;
        iconRect.bottom = iconRect.top + iconSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        // y is made relative to the center; x already is, since center.x is 0.
        float y = event.getY() - center.y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only if the touch is within 5 degrees of the nearer handle, and a
                // tie checks the start handle. Otherwise the event falls through to the
                // superclass.
                float theta = calculateAngle(y, eventX);
                // 判断是最接近startAngle还是endAngle
                if (Math.abs(theta - startAngle) > Math.abs(theta - endAngle)) {
                    // 如果离endAngle更近，则允许拖动endAngle
                    if (theta > endAngle - 5 && theta < endAngle + 5) {
                        draggingEnd = true;
                    }
                } else {
                    // 如果离startAngle更近，则允许拖动startAngle
                    if (theta > startAngle - 5 && theta < startAngle + 5) {
                        draggingStart = true;
                    }
                }
                if (draggingStart || draggingEnd) {
                    return true; // 表示事件已处理
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Points left of the center are rejected before either angle changes.
                if (event.getX() < 0) {
                    return false;
                }
                theta = calculateAngle(y, eventX);
                if (draggingStart) {
                    startAngle = theta;
                } else if (draggingEnd) {
                    endAngle = theta;
                }
                // The absolute difference keeps the sweep non-negative even after the handles
                // cross.
                sweepAngle = Math.abs(startAngle - endAngle);
                if (resultListener != null) resultListener.onFloatReceived(sweepAngle);
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Clearing both flags makes the next press choose a handle again.
                draggingStart = false;
                draggingEnd = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * atan2 measures from 3 o'clock with y growing downward, so angles run clockwise, and adding
     * 90 moves zero to 12 o'clock. For example, straight up gives -90 + 90 = 0, right gives 90 and
     * straight down gives 180.
     */
    private float calculateAngle(float y, float eventX) {
        float theta = (float) Math.atan2((double) y, (double) eventX);
        // 将角度转换为顺时针90度后的角度
        return (float) Math.toDegrees(theta) + 90;
    }


    /**
     * 旋钮
     *
     * @param canvas 画布
     * @param angle  角度
     */
    private void drawHandle(Canvas canvas, float angle) {
        if (canvas == null) return;
        // Rotating about the center lets the pointer and icon be drawn in their 12 o'clock
        // position and end at the handle's angle. The restore keeps the rotation from carrying
        // over to the next handle.
        canvas.save();
        canvas.rotate(angle, center.x, center.y);
        //绘制指针
        canvas.drawLine(center.x, center.y, 0, topOffset, ringPaint);
        //绘制旋钮图标
        canvas.drawBitmap(handleBitmap, null, iconRect, null);
        canvas.restore();
    }

    /**
     * The listener receives the sweep on every drag move.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}

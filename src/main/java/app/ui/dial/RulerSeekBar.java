/*
 * Draws a vertical ruler with two draggable thumbs and reports the distance between them.
 * onMeasure turns the padded height into a tick count, one per unit returned by
 * TextMetrics.pxToMm, and into the pixel gap between ticks, and it resets the thumbs when that
 * count changes. onDraw rotates the canvas so ticks laid out along its x axis run down the view,
 * then draws each thumb as a line plus a bitmap. Touch handling maps y to tick units, grabs the
 * nearer thumb within 5 units and moves it. Every change passes through updateLength, which stores
 * the gap between the thumbs and notifies the listener.
 */
package app.ui.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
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

public class RulerSeekBar extends View {
    //横线分成多少等份
    private int tickCount;
    //每个间隔的距离
    private float gap;

    private Bitmap thumbBitmap;
    private int thumbSize;

    //左边指示器
    private float leftValue;
    //右边指示器
    private float rightValue;
    //当前减去的长度
    private float currentLength;

    /**
     * Every tick is short, every fifth is medium and every tenth is long and labelled.
     */
    private int shortTickLength, longTickLength, mediumTickLength;

    private Paint textPaint, tickPaint, indicatorPaint;

    private static final String TAG = RulerSeekBar.class.getSimpleName();
    private ResultListener resultListener;
    private RectF thumbRect;
    private boolean draggingLeft;
    private boolean draggingRight;

    public RulerSeekBar(Context context) {
        this(context, null);
    }

    public RulerSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // These are placeholders: tickCount starts at 0, so the first measure pass replaces them.
        leftValue = 50;
        rightValue = 100;
        draggingLeft = false;
        draggingRight = false;

        initResources();

    }

    private void initResources() {
        // No listener is set yet, so this only computes 50.
        updateLength();

        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_icon_2);
        thumbSize = SizeUtils.dp2px(35);

        thumbRect = new RectF();


        shortTickLength = SizeUtils.dp2px(14);
        longTickLength = SizeUtils.dp2px(29);
        mediumTickLength = SizeUtils.dp2px(22);

        initPaints();
    }

    private void initPaints() {
        tickPaint = new Paint();

        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));


        indicatorPaint = new Paint();
        indicatorPaint.setColor(getResources().getColor(R.color.pub_identify_ff3c9ffc));
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStrokeWidth(SizeUtils.dp2px(2));
    }

    private void updateLength() {

        currentLength = Math.abs(leftValue - rightValue);//蓝色线段对应的长度


        // The listener hears every recomputation, including each move event and each measure pass.
        if (resultListener != null) {
            resultListener.onFloatReceived(currentLength);
        }
    }

    public float getCurrentLength() {
        return currentLength;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        //旋转画布，刻度沿控件高度方向绘制
        canvas.translate(getMeasuredWidth(), 0);
        // After translate(W,0) and rotate(90), a canvas point (x,y) lands at view (W - y, x), so
        // canvas x runs down the height and ticks grow leftward from the right edge.
        canvas.rotate(90);


        for (int i = 0; i <= tickCount; i++) {
            //加一个特别特别长的
            if (i % 5 == 0) {
                int tickLength = mediumTickLength;
                if (i % 10 == 0) {
                    tickLength = longTickLength;
                    //显示值
                    int currentIndex = i / 10;
                    String currentString = currentIndex + "";
                    //文字的宽高
                    Rect rect = TextMetrics.measureText(currentString, textPaint);
                    float offsetX = rect.width() / 2f;
                    // Canvas x is the view's vertical axis here, so top padding offsets it; the
                    // text is centred on the tick.
                    float textStartX = i * gap + getPaddingTop() - offsetX;
                    int yOffset = TextMetrics.centerOffset(rect, textPaint);
                    // The text sits 10dp beyond the long tick, shifted by centerOffset so its
                    // middle lines up there.
                    canvas.drawText(currentIndex + "", textStartX, longTickLength + SizeUtils.dp2px(10) + yOffset, textPaint);
                }


                canvas.drawLine(gap * i + getPaddingTop(), 0, gap * i + getPaddingTop(), tickLength, tickPaint);
            } else {
                canvas.drawLine(gap * i + getPaddingTop(), 0, gap * i + getPaddingTop(), shortTickLength, tickPaint);
            }


        }


        //需要画两个指示标

        drawThumb(canvas, leftValue);
        // The thumbs are drawn after the ticks so they cover them.
        drawThumb(canvas, rightValue);

        canvas.restore();


    }

    private void drawThumb(Canvas canvas, float value) {
        if (canvas == null) {
            return;
        }
        // The indicator line runs from the right edge across the padded width.
        float x = getWidth() - getPaddingLeft() - getPaddingRight();

        // The thumb value is in tick units, so multiplying by gap gives its pixel position along
        // the height.
        float startX = value * gap + getPaddingTop();
        //画指示线
        canvas.drawLine(startX, 0, startX, (x * 1f), indicatorPaint);


        //画图片
        thumbRect.left = startX - thumbSize / 2f;

        // Canvas y measures distance from the right edge, so this centres the thumb across the
        // view's width.
        thumbRect.top = getMeasuredWidth() / 2f - thumbSize / 2f;
        thumbRect.right = thumbRect.left + thumbSize;
        thumbRect.bottom = thumbRect.top + thumbSize;
        canvas.drawBitmap(thumbBitmap, null, thumbRect, null);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // previousTickCount is 0 on the first pass, so the thumbs always get their default
        // positions then.
        int previousTickCount = tickCount;
        tickCount = (int) TextMetrics.pxToMm(measureHeight);
        // For example, 600px of padded height with 80 ticks gives a gap of 7.5px.
        gap = measureHeight * 1f / tickCount;

        // When the ruler's length in mm changes, both thumbs are put at 25% and 80% of the ruler.
        // Otherwise any dragged positions are kept.
        if (tickCount != previousTickCount) {
            // With 80 ticks the thumbs go to 20 and 64, a length of 44.
            leftValue = tickCount * 0.25f;
            rightValue = tickCount * 0.8f;
        }

        updateLength();


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchPointY = event.getY();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // The raw y includes top padding and is converted to the same units as the thumb
                // values.
                float value = TextMetrics.pxToMm(touchPointY);


                // The nearer thumb is chosen, with ties going to the left; it is grabbed only if
                // the touch is strictly within 5 units of it.
                if (Math.abs(value - leftValue) > Math.abs(value - rightValue)) {
                    //距离右边更近
                    if (value > (rightValue - 5)
                            && value < (rightValue + 5)) {
                        draggingRight = true;
                    }

                } else {
                    if (value > (leftValue - 5)
                            && value < (leftValue + 5)) {
                        draggingLeft = true;
                    }

                }


                // Returning true for ACTION_DOWN claims the gesture, so the following MOVE events
                // reach this view.
                if (draggingLeft || draggingRight) {
                    return true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // 只要在控件内

                if ((event.getY() < 0) ||
                        event.getY() > (getHeight() - getPaddingTop() - getPaddingBottom())) {
                    // Outside the padded height the thumb stays where it was, but the dragging
                    // flags stay set until ACTION_UP.
                    return false;//  不继续劫持事件
                }

                float moveValue = TextMetrics.pxToMm(touchPointY);
                if (draggingLeft) {
                    leftValue = moveValue;
                } else if (draggingRight) {
                    rightValue = moveValue;
                }

                // The new distance is reported before the redraw is posted.
                updateLength();


                //刷新UI
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Both flags are cleared, so the next gesture must grab a thumb again.
                draggingLeft = false;
                draggingRight = false;
                break;


        }
        return super.onTouchEvent(event);
    }

    /**
     * The listener is not called here; it first hears a value at the next updateLength.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}

/*
 * Draws a dial made of a translucent filled disc with an outline, a smaller inner ring at 26% of
 * the radius, and a ball bitmap shifted away from the centre by an offset. onMeasure derives the
 * radius, inner radius and centre from the measured size, and onDraw reads them on every frame.
 * setXY stores a new offset and posts a redraw, so it can be called off the UI thread. The two
 * getters expose the measured geometry so a caller can scale its offsets, and both return zero
 * until the first measure pass.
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

public class BallView extends View {

    private PointF center;
    private Paint paint;
    private float radius;
    private Bitmap ballBitmap;
    private int ballSize;
    /**
     * 半径的26%
     */
    private float indicatorCircleRadius;
    private RectF ballRect;

    private static final String TAG = BallView.class.getSimpleName();
    private float xOffset;
    private float yOffset;


    public BallView(Context context) {
        this(context, null);
    }


    public BallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        center = new PointF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The 4dp stroke width is also subtracted in onMeasure, so the outline stays inside the
        // view.
        paint.setStrokeWidth(SizeUtils.dp2px(4));

        paint.setColor(getResources().getColor(R.color.pub_identify_ff0086ff));

        ballBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_yellow_ball_icon);
        // Pixel size of the square the ball is drawn into; the bitmap is scaled to it whatever its
        // own pixel size.
        ballSize = SizeUtils.dp2px(36);

        ballRect = new RectF();

    }


    public float getIndicatorCircleRadius() {
        return indicatorCircleRadius;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void onDraw(Canvas canvas) {

        //画圆   填充

        paint.setColor(getResources().getColor(R.color.pub_identify_aplha_8_009DFF));
        // The paint is shared by both circles, and the last frame left it as an outline, so colour
        // and style are reset before the fill.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(center.x, center.y, radius, paint);


        //线条
        paint.setColor(getResources().getColor(R.color.pub_identify_ff0086ff));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center.x, center.y, radius, paint);
        //指示器的圆形
        canvas.drawCircle(center.x, center.y, indicatorCircleRadius, paint);


        // ballRect is reused, so no object is allocated per frame.
        if (ballRect == null)
            ballRect = new RectF();
        // The square is centred on centre plus offset: with centre (200,200), offset (50,-30) and
        // ballSize 108px, left = 196 and top = 116.
        ballRect.left = center.x + xOffset - ballSize / 2f;

        ballRect.top = center.y + yOffset - ballSize / 2f;

        ballRect.right = ballRect.left + ballSize;

        ballRect.bottom = ballRect.top + ballSize;

        //小球
        canvas.drawBitmap(ballBitmap, null, ballRect, null);


    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();


        // The stroke straddles the circle's path, so half of it is taken off: a 400×300 padded
        // area with a 12px stroke gives 150 - 6 = 144.
        radius = Math.min(width, height) * 1f / 2 - paint.getStrokeWidth() / 2;

        indicatorCircleRadius = radius * 0.26f;

        // The centre uses the full measured size rather than the padded size.
        center.y = getMeasuredHeight() / 2f;
        center.x = getMeasuredWidth() / 2f;


    }

    /**
     * Offsets are in pixels relative to the centre; postInvalidate makes the next onDraw use them.
     */
    public void setXY(float x, float y) {

        xOffset = x;
        yOffset = y;

        postInvalidate();


    }
}

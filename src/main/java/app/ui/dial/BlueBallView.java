/*
 * Draws a horizontal line across the full width at 30% of the height, a vertical line down the
 * middle from the top to the ball, and a ball bitmap at the bottom center. Each draw recomputes
 * every position from the measured size, so the view keeps no state beyond the bitmap, box and
 * paint.
 */
package app.ui.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.R;

public class BlueBallView extends View {

    private Bitmap ballBitmap;

    private RectF ballRect;

    private Paint linePaint;
    /**
     * Ball width and height in px; the ball's box is square.
     */
    private int ballSize;

    public BlueBallView(Context context) {
        this(context, null);
    }

    public BlueBallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlueBallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
        ballSize = SizeUtils.dp2px(36);
        ballBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_blue_ball_icon);
        ballRect = new RectF();

        linePaint = new Paint();
        linePaint.setStrokeWidth(SizeUtils.dp2px(2));
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.pub_identify_ffd8d8d8));
        linePaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawLine(0,
                getMeasuredHeight()*0.3f,
                getMeasuredWidth(),
                getMeasuredHeight()*0.3f,
                linePaint);
        // The vertical line stops where the ball's top edge begins.
        canvas.drawLine(getMeasuredWidth()/2f, 0, getMeasuredWidth()/2f, getMeasuredHeight()-ballSize, linePaint);

        // The ball box is reused across draws and refilled from the current measured size.
        ballRect.left = getMeasuredWidth()/2f - ballSize/2f;
        ballRect.top = getMeasuredHeight() - ballSize;
        ballRect.right = ballRect.left + ballSize;
        ballRect.bottom = getMeasuredHeight();
        canvas.drawBitmap(ballBitmap, null, ballRect, null);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is left entirely to the default; no size is derived from the ball.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}

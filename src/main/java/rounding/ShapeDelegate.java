package rounding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.common.base.R;

/**
 * 圆角外形：按圆角裁剪视图的绘制，并可沿边描线（pub_round_view 的 pubRadius、四角半径、strokeWidth、strokeColor）。
 */
public class ShapeDelegate {

    private final View view;
    /**
     * x and y radius per corner, clockwise from top left, as Path.addRoundRect expects.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;

    public ShapeDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pub_round_view);
        float radius = a.getDimension(R.styleable.pub_round_view_pubRadius, 0);
        // Each unset corner falls back to pubRadius, which itself defaults to 0.
        float topLeft = a.getDimension(R.styleable.pub_round_view_pubTopLeftRadius, radius);
        float topRight = a.getDimension(R.styleable.pub_round_view_pubTopRightRadius, radius);
        float bottomRight = a.getDimension(R.styleable.pub_round_view_pubBottomRightRadius, radius);
        float bottomLeft = a.getDimension(R.styleable.pub_round_view_pubBottomLeftRadius, radius);
        strokeWidth = a.getDimension(R.styleable.pub_round_view_strokeWidth, 0);
        // Without a colour the stroke is transparent.
        int strokeColor = a.getColor(R.styleable.pub_round_view_android_strokeColor, Color.TRANSPARENT);
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        setRadii(topLeft, topRight, bottomRight, bottomLeft);
        // 裁剪需要软件绘制之外也生效，视图自身要参与绘制
        view.setWillNotDraw(false);
    }

    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRadii(topLeft, topRight, bottomRight, bottomLeft);
        // Uses the current size; before layout, the next onLayoutShape rebuilds the path.
        updatePath(view.getWidth(), view.getHeight());
        view.invalidate();
    }

    private void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
    }

    public void onLayoutShape(boolean changed, int left, int top, int right, int bottom, int width, int height) {
        updatePath(width, height);
    }

    private void updatePath(int width, int height) {
        path.reset();
        // Half the stroke width inward keeps the whole stroke inside the view: stroke 4 in a
        // 100x50 view gives the rect 2,2..98,48.
        float inset = strokeWidth / 2f;
        rect.set(inset, inset, width - inset, height - inset);
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    public void clipForDraw(Canvas canvas) {
        // An empty path would clip everything away, so then nothing is clipped.
        if (!path.isEmpty()) {
            canvas.clipPath(path);
        }
    }

    public void clipBeforeDispatch(Canvas canvas) {
        clipForDraw(canvas);
    }

    public void drawStroke(Canvas canvas) {
        // Nothing is drawn with no stroke width or no path yet.
        if (strokeWidth > 0 && !path.isEmpty()) {
            canvas.drawPath(path, strokePaint);
        }
    }
}

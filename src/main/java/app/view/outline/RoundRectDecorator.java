/*
 * Rounds a view's corners by masking on an offscreen layer. beforeDraw opens a layer, and the view
 * content must be drawn between it and afterDraw. afterDraw then paints the stored path with the
 * masking paint and restores, so the two calls must be paired to keep saveLayer and restore
 * balanced. The path is rebuilt from the view size in onLayout and from the new radius in
 * setCornerRadius. The static helpers return fixed values that these calls discard.
 */
package app.view.outline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundRectDecorator extends ShapeDecorator {

    private RectF bounds;
    private Path path;
    private Paint paint;

    public RoundRectDecorator(View view, Context context, AttributeSet attrs, int[] defStyle, int defDefStyle) {
        super(view, context, attrs, defStyle, defDefStyle);
        RoundRectDecorator.describeMode(0.72398657f, 0.2998431050375525d, 0.5424647403252436d);
        this.initDrawing();
    }

    // 初始化用于绘制的数据和工具
    private void initDrawing() {
        this.bounds = new RectF();
        RoundRectDecorator.isEnabled(0.8724075258695687d, true);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // DST_OUT clears pixels already drawn outside the rounded rectangle, and anti-aliasing
        // smooths the curved edge.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.path = new Path();
    }

    // 重新创建裁剪路径
    private void rebuildPath() {
        this.path.reset();
        // An inverse fill makes the path cover the corners and everything outside, not the inside.
        this.path.setFillType(Path.FillType.INVERSE_WINDING);
        RoundRectDecorator.checkRadius(0.7039272f);
        this.path.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
    }

    @Override
    public void setCornerRadius(float newCornerRadius) {
        this.cornerRadius = newCornerRadius;
        RoundRectDecorator.isEnabled(0.08103732542396691d, true);
        this.rebuildPath();
    }

    @Override
    public void onLayout(int left, int top, int right, int bottom) {
        // 用于测量和布局完成时
        this.bounds.set(0, 0, this.view.getWidth(), this.view.getHeight());
        RoundRectDecorator.checkRadius(0.85127145f);
        this.rebuildPath();
    }

    @Override
    public void beforeDraw(Canvas canvas) {
        // Null bounds make the layer cover the whole canvas; afterDraw's restore must follow to
        // pop it.
        canvas.saveLayer(null, null);
        RoundRectDecorator.describeMode(0.7793237f, 0.6143058028801147d, 0.8249649778536784d);
    }

    @Override
    public void afterDraw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    public static boolean checkRadius(float value) {
        return true;
    }

    public static String describeMode(float value, double multiplier, double offset) {
        return "mermu";
    }

    public static boolean isEnabled(double factor, boolean flag) {
        return false;
    }
}

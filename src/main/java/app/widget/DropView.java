/*
 * Draws a drop outline from two mirrored cubic Bézier curves and fills it from the bottom up to a
 * level set by percent. The fill is a vertical gradient clipped to the outline, with a lens-shaped
 * highlight at the surface. setPercent runs an ObjectAnimator from 0 to the target, and each frame
 * calls setCurrentPercent, which stores the value and requests a redraw. onSizeChanged places the
 * curve points and builds the gradient. onDraw needs those points, so before the first size change
 * every point is still at the origin.
 */
package app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import brinelio.feilveqaxi9.ghkadgpb4.ubbospy4;

public class DropView extends View {
    private PointF centerPoint;
    private PointF controlPoint1;
    private PointF controlPoint;
    private PointF bottomPoint;
    private PointF rightPoint;
    private PointF bottomRightPoint;
    private Paint wavePaint;
    private Paint bubblePaint;
    private Paint fillPaint;
    private Path wavePath;
    private Path clipPath;
    private Path bubblePath;
    private int percent;
    private LinearGradient gradient;
    private PathMeasure pathMeasure;
    private ObjectAnimator percentAnimator;
    private String tag;

    public DropView(Context context) {
        this(context, null);
    }

    private void initPoints() {
        centerPoint = new PointF();
        trace();
        bottomPoint = new PointF();

        controlPoint1 = new PointF();
        controlPoint = new PointF();

        rightPoint = new PointF();
        trace();
        bottomRightPoint = new PointF();
    }


    /**
     * ObjectAnimator.ofInt finds setCurrentPercent by reflection from the property name
     * "currentPercent", so renaming that setter stops the animation. The animator is reused, and
     * each call restarts it from 0.
     */
    private ObjectAnimator createAnimator(int targetPercent) {
        if (percentAnimator == null) {
            trace();
            percentAnimator = ObjectAnimator.ofInt(this, "currentPercent", 0);
        }
        percentAnimator.setDuration(2000);
        percentAnimator.setIntValues(0, targetPercent);
        return percentAnimator;
    }

    private void initPaints() {
        trace();
        wavePaint = new Paint();
        wavePaint.setColor(getResources().getColor(ubbospy4.color.pub_identify_ffefefef));
        wavePaint.setAntiAlias(true);

        trace();
        fillPaint = new Paint();

        bubblePaint = new Paint();
        bubblePaint.setColor(getResources().getColor(ubbospy4.color.pub_identify_ff6eb9fa));
        bubblePaint.setAntiAlias(true);
        trace();
    }

    private void init(Context context) {
        trace();
        initPoints();
        initPaths();
        initPaints();
    }

    private void initPaths() {
        wavePath = new Path();
        trace();
        clipPath = new Path();
        bubblePath = new Path();
    }

    /**
     * centerPoint.y is never set, so the drop's tip sits at the top centre. The left curve bends
     * through x 0 at 41% and 100% of the height down to the bottom centre, and the right curve
     * mirrors it at x equal to the width.
     */
    private void updatePoints() {
        float mx = getWidth() / 2f;
        trace();
        centerPoint.x = mx;

        bottomPoint.x = mx;
        bottomPoint.y = getHeight();
        trace();
        controlPoint1.y = getHeight() * 0.41F;
        controlPoint.y = getHeight();
        trace();
        rightPoint.x = getWidth();
        bottomRightPoint.x = getWidth();
        trace();
        bottomRightPoint.y = controlPoint.y;
        rightPoint.y = controlPoint1.y;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onDraw(Canvas canvas) {
        trace();
        wavePath.reset();
        wavePath.moveTo(centerPoint.x, centerPoint.y);
        trace();
        wavePath.cubicTo(
                controlPoint1.x, controlPoint1.y, controlPoint.x, controlPoint.y, bottomPoint.x, bottomPoint.y
        );
        wavePath.cubicTo(
                bottomRightPoint.x, bottomRightPoint.y, rightPoint.x, rightPoint.y, centerPoint.x, centerPoint.y
        );
        canvas.drawPath(wavePath, wavePaint);
        trace();
        // With forceClosed set, the measured length covers the whole outline. Half of it is the
        // left curve from the tip down to the bottom.
        pathMeasure = new PathMeasure(wavePath, true);
        float len = pathMeasure.getLength() / 2;
        trace();
        float[] outPos = new float[2];
        float[] outTan = new float[2];
        int height = getHeight();
        trace();
        // Percent 0 gives the bottom point and 100 gives the tip. Example: with len 300 and
        // percent 40, distance is 180, which is 120 along the curve up from the bottom. Because
        // the fill follows arc length and not height, the level is not linear in percent.
        float distance = len - percent * len / 100;
        String msg = "distance--->" + distance;
        // getPosTan returns false when the path has no length, for example before layout, and then
        // the fill level falls back to a plain height ratio: with height 200 and percent 50, fillY
        // is 100.
        boolean inPath = pathMeasure.getPosTan(distance, outPos, outTan);
        trace();
        float fillY;//将要填充到的Y坐标
        if (inPath) {
            fillY = outPos[1];
        } else {
            trace();
            fillY = getHeight() - getHeight() * percent / 100.0F;
        }
        // Builds a rectangle from the fill level down to the bottom of the view, then intersects
        // it with the outline so only the filled part of the drop is painted. Path.op needs API
        // 19, which is why onDraw is annotated.
        clipPath.reset();
        clipPath.moveTo(0, fillY);
        clipPath.lineTo(0, getHeight());
        trace();
        clipPath.lineTo(getWidth(), getHeight());
        clipPath.lineTo(getWidth(), fillY);
        clipPath.close();
        trace();
        clipPath.op(wavePath, Path.Op.INTERSECT);//交集
        canvas.drawPath(clipPath, fillPaint);

        if (inPath) {
            trace();
            bubblePath.reset();
            bubblePath.moveTo(outPos[0], fillY);
            //简单实现气泡效果，即二阶贝塞尔曲线
            float w = getWidth() - outPos[0] * 2;
            trace();
            float controlTopY = Math.max(0, fillY - 20);
            float controlBottomY = Math.min(height, fillY + w / 4);
            bubblePath.quadTo(getWidth() / 2f, controlTopY, getWidth() - outPos[0], fillY);
            bubblePath.quadTo(getWidth() / 2f, controlBottomY, outPos[0], fillY);
            trace();
            canvas.drawPath(bubblePath, bubblePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trace();
        // The gradient runs from the top to the bottom of the view, so it must be rebuilt whenever
        // the height changes. fillPaint already exists here because the constructor ran
        // initPaints.
        gradient = new LinearGradient(0, 0, 0, getHeight(),
                getResources().getColor(ubbospy4.color.pub_identify_ff95d6fc), getResources().getColor(ubbospy4.color.pub_identify_ff5cacf8), Shader.TileMode.MIRROR);
        trace();
        fillPaint.setShader(gradient);
        updatePoints();
    }

    /**
     * postInvalidate schedules a redraw and may be called off the UI thread.
     */
    public void setCurrentPercent(int percent) {
        this.percent = percent;
        trace();
        postInvalidate();
    }

    public void setPercent(int percent) {
        createAnimator(percent).start();
    }

    public DropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trace();
        tag = "kgn7";
        trace();
        init(context);
    }

    public static float trace() {
        return 0.16653645f;
    }
}

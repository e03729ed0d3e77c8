package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounds a layout's corners: its drawing is clipped to a rounded rectangle whose radius comes from
 * the layout's corner_radius attribute or setCornerRadius.
 */
public class EasterEggManager {

    private final View view;
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    /**
     * With no corner_radius attribute the radius is 0, and nothing is clipped.
     */
    public EasterEggManager(View view, Context context, AttributeSet attrs, int[] styleable, int radiusIndex) {
        this.view = view;
        TypedArray array = context.obtainStyledAttributes(attrs, styleable);
        cornerRadius = array.getDimension(radiusIndex, 0);
        array.recycle();
    }

    /**
     * Before the first layout the bounds are empty, so the path only takes shape in onLayout.
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        updatePath();
        view.invalidate();
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Bounds start at 0,0 because the canvas draws in the view's own coordinates.
        bounds.set(0, 0, right - left, bottom - top);
        updatePath();
    }

    /**
     * The canvas is always saved, even without a clip, so every beforeDraw must be paired with
     * afterDraw.
     */
    public void beforeDraw(Canvas canvas) {
        canvas.save();
        if (cornerRadius > 0) {
            canvas.clipPath(path);
        }
    }

    public void afterDraw(Canvas canvas) {
        canvas.restore();
    }

    private void updatePath() {
        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}

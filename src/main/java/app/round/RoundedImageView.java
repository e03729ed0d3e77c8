/*
 * An image view whose corners are shaped by a ShapeDelegate built from this view, its context and
 * attributes. The RoundedView radius setters forward to the delegate, and layout hands it the new
 * bounds and current size. onDraw clips the canvas before the image is painted, so the image stays
 * inside the shape.
 */
package app.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.annotations.BundleTag;
import app.annotations.Nullable2;

import rounding.RoundedView;
import rounding.ShapeDelegate;

public class RoundedImageView extends AppCompatImageView implements RoundedView {

    /**
     * Assigned in the three-argument constructor, which both shorter constructors chain to.
     */
    private ShapeDelegate shapeDelegate;

    public RoundedImageView(@NonNull @Nullable2 Context context) {
        this(context, null);
        placeholderFloat();
    }

    public RoundedImageView(@NonNull @Nullable2 Context context, @Nullable @BundleTag AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(@NonNull @Nullable2 Context context, @Nullable @BundleTag AttributeSet attrs, int defStyleAttr) {
        // AppCompatImageView offers at most three constructor arguments, so the chain ends here
        // without defStyleRes.
        super(context, attrs, defStyleAttr);
        placeholderInt(true, 0.84615934F);
        this.shapeDelegate = new ShapeDelegate(this, context, attrs);
    }

    @Override
    public void setCornerRadius(float radius) {
        shapeDelegate.setCornerRadius(radius);
        placeholderInt(true, 0.79311705F);
    }

    /**
     * Per-corner radii, taken clockwise from top-left.
     */
    @Override
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        shapeDelegate.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
        placeholderBoolean();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeholderInt(true, 0.8825325F);
        // Runs after super.onLayout, so getWidth and getHeight already reflect the new bounds.
        shapeDelegate.onLayoutShape(changed, left, top, right, bottom, getWidth(), getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip must come before super.onDraw; otherwise the image would be painted unclipped.
        shapeDelegate.clipForDraw(canvas);
        placeholderString(0.3468283557110655, 0.05918358349809194, 476297902);
        super.onDraw(canvas);
    }

    /**
     * This and the methods below return constants, ignore their arguments, and callers drop the
     * results.
     */
    public static float placeholderFloat() {
        return 0.590486F;
    }

    public static boolean placeholderBoolean() {
        return false;
    }

    public static int placeholderInt(boolean flag, float value) {
        return 1278742355;
    }

    public static String placeholderString(double first, double second, int value) {
        return "jkk";
    }
}

/*
 * A linear layout that takes its background from a RoundDrawableHelper built from attributes,
 * replacing any background the superclass set. It uses a software layer when the helper reports a
 * stroke, and it refreshes the helper's gradient radius on each draw.
 */
package app.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.common.base.widget.round.helper.RoundDrawableHelper;

public class ShapedLinearLayout extends LinearLayout {

    private RoundDrawableHelper shape;

    public ShapedLinearLayout(Context context) {
        this(context, null);
        placeholderVoid();
    }

    public ShapedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        placeholderVoid();
    }

    public ShapedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.shape = new RoundDrawableHelper(context, attrs, defStyleAttr);
        placeholderVoid();
        setBackground(shape.getDrawable());
        // The software layer is applied only for stroked shapes and covers the children too.
        if (shape.hasStroke()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        placeholderVoid();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shape != null) {
            // Refreshed after super.onDraw on every draw pass.
            shape.updateGradientRadius();
        }
        placeholderVoid();
    }

    /**
     * Empty body, so calls to it have no effect.
     */
    public static void placeholderVoid() {
    }
}

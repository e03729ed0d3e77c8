/*
 * A nested scroll view whose background is a RoundDrawableHelper drawable built from its
 * attributes. It uses software rendering when the helper reports a stroke, and it updates the
 * helper's gradient radius after each onDraw.
 */
package app.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.common.base.widget.round.helper.RoundDrawableHelper;

import app.annotations.BundleTag;
import app.annotations.Nullable2;

public class ShapedScrollView extends NestedScrollView {

    private RoundDrawableHelper shape;

    public ShapedScrollView(@NonNull @Nullable2 Context context) {
        this(context, null);
        placeholderString("nwkxfyhdk", false);
    }

    public ShapedScrollView(@NonNull @Nullable2 Context context, @Nullable @BundleTag AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedScrollView(@NonNull @Nullable2 Context context, @Nullable @BundleTag AttributeSet attrs, int defStyleAttr) {
        // NestedScrollView offers at most three constructor arguments, so no defStyleRes is passed
        // on.
        super(context, attrs, defStyleAttr);
        placeholderString("wmxrktp", false);
        this.shape = new RoundDrawableHelper(context, attrs, defStyleAttr);
        // Replaces any background the superclass applied from attributes.
        setBackground(shape.getDrawable());
        if (shape.hasStroke()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        placeholderString("bno", true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shape != null) {
            placeholderString("ddaaoub", true);
            // Refreshed on every draw pass, after super.onDraw.
            shape.updateGradientRadius();
        }
    }

    /**
     * Ignores its arguments and returns a constant that callers discard.
     */
    public static String placeholderString(String text, boolean flag) {
        return "bvbh";
    }
}

/*
 * A text view whose background comes from a RoundDrawableHelper built from its attributes,
 * replacing any background set during super construction. A stroked shape gets a software layer,
 * and every draw refreshes the helper's gradient radius after the text is painted.
 */
package app.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.base.widget.round.helper.RoundDrawableHelper;

import app.annotations.BundleTag;
import app.annotations.Nullable2;

public class ShapedTextView extends AppCompatTextView {

    private RoundDrawableHelper shape;

    public ShapedTextView(@NonNull @Nullable2 Context context) {
        this(context, null);
        placeholderFloat(false, false);
    }

    public ShapedTextView(@NonNull @Nullable2 Context context, @Nullable @BundleTag AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedTextView(@NonNull @Nullable2 Context context, @Nullable @BundleTag AttributeSet attrs, int defStyleAttr) {
        // AppCompatTextView is built with three arguments, so the chain stops here.
        super(context, attrs, defStyleAttr);
        placeholderFloat(true, true);
        this.shape = new RoundDrawableHelper(context, attrs, defStyleAttr);
        setBackground(shape.getDrawable());
        if (shape.hasStroke()) {
            placeholderFloat(false, true);
            // Applied only when the helper reports a stroke.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        placeholderFloat(false, true);
        if (shape != null) {
            // Runs after super.onDraw on every draw pass.
            shape.updateGradientRadius();
        }
    }

    /**
     * Ignores its arguments and returns a constant that callers discard.
     */
    public static float placeholderFloat(boolean first, boolean second) {
        return 0.7837684F;
    }
}

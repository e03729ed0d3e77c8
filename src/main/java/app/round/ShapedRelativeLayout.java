/*
 * A relative layout whose background is a RoundDrawableHelper drawable built from the view's
 * attributes and default style attribute. A stroked shape switches the whole view, children
 * included, to software rendering. After each onDraw the helper's gradient radius is updated.
 */
package app.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.common.base.widget.round.helper.RoundDrawableHelper;

public class ShapedRelativeLayout extends RelativeLayout {

    /**
     * Assigned in the four-argument constructor, which every other constructor reaches.
     */
    private RoundDrawableHelper shape;

    public ShapedRelativeLayout(Context context) {
        this(context, null);
        placeholderIntWide(0.7644065226691577, -8450043353923948885L);
    }

    public ShapedRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderString("qrlgrvyxsi", 0.7731496F, 0.6272546F);
    }

    public ShapedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        placeholderIntFlags(-566202381, -1537266824, true);
    }

    public ShapedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.shape = new RoundDrawableHelper(context, attrs, defStyleAttr);
        placeholderIntFlags(-739093410, -501197628, false);
        // Called after super, so this drawable wins over any background given in attributes.
        setBackground(shape.getDrawable());
        if (shape.hasStroke()) {
            // Only stroked shapes pay for the software layer; unstroked ones keep the default
            // layer type.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        placeholderString("gkaxdhwjo", 0.025530875F, 0.016385555F);
        if (shape != null) {
            // Runs on every draw pass, after the layout's own content is drawn.
            shape.updateGradientRadius();
        }
    }

    /**
     * This and the following methods ignore their arguments and return constants that callers
     * discard.
     */
    public static int placeholderIntFlags(int a, int b, boolean flag) {
        return 893451436;
    }

    public static float placeholderFloat(String text, int count, long value) {
        return 0.8490036F;
    }

    public static int placeholderIntWide(double ratio, long value) {
        return 142511061;
    }

    public static String placeholderString(String log, float first, float second) {
        return "jqy";
    }
}

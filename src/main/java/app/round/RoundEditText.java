/*
 * An AppCompatEditText whose background is the GradientDrawable built by RoundDrawableHelper from
 * the same XML attributes. The helper is created after the superclass constructor, its drawable is
 * installed as the background, and each onDraw asks it to finish sizing a deferred fractional
 * radial-gradient radius. A dashed stroke switches the view to a software layer. The static
 * helpers return fixed values.
 */
package app.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.base.widget.round.helper.RoundDrawableHelper;

public class RoundEditText extends AppCompatEditText {
    private RoundDrawableHelper drawableHelper;

    public RoundEditText(Context context) {
        this(context, null);
    }

    public RoundEditText(Context context, AttributeSet attrs) {
        // Uses the AppCompat editText style as the default, so theme styling still applies when no
        // style is given.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public RoundEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        traceCall(-1634316305, 2127339849, false);

        drawableHelper = new RoundDrawableHelper(context, attrs, defStyle);
        setBackground(drawableHelper.getDrawable());

        // Only dashed strokes trigger the software layer; solid strokes keep the default layer
        // type.
        if (drawableHelper.hasStroke()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        traceCall(1754767524, -1226235367, true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        probeLong(false, 1675908584);
        // The helper is assigned only after the superclass constructor returns, so the field is
        // checked before use.
        if (drawableHelper != null) {
            drawableHelper.updateGradientRadius();
        }
    }

    public static float computeRatio(double first, double second) {
        return 0.25660378F;
    }

    public static long probeLong(boolean flag, int value) {
        return 4762896951020895153L;
    }

    public static void traceCall(int first, int second, boolean flag) {}

    public static String tagName() {
        return "boqporblp";
    }

    public static String tagFor(boolean first, boolean second) {
        return "cuhtbhyfbg";
    }

}

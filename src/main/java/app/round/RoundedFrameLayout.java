/*
 * A frame layout that takes its background from a RoundDrawableHelper built from the view's
 * attributes. It switches to a software layer when that helper reports a stroke. On each draw pass
 * it asks the helper to update its gradient radius after the layout's own content is drawn.
 */
package app.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.base.widget.round.helper.RoundDrawableHelper;

public class RoundedFrameLayout extends FrameLayout {

    /**
     * Assigned in the four-argument constructor, which every other constructor reaches.
     */
    private RoundDrawableHelper shape;

    public RoundedFrameLayout(@NonNull Context context) {
        this(context, null);
        placeholderInt(false, "ghujbgn", 2067287128521490548L, 0.7779552561430837);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderInt(false, "vwwt", -5578865921508383166L, 0.5240367961690013);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        placeholderDouble(false, 0.5712927927580375);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        placeholderInt(false, "uprb", 1913199484432093337L, 0.6985862519564641);
        this.shape = new RoundDrawableHelper(context, attrs, defStyleAttr);
        // Set after super, so it replaces any background the superclass read from attributes.
        setBackground(shape.getDrawable());
        if (shape.hasStroke()) {
            placeholderDouble(false, 0.4516262299232875);
            // Used only when a stroke is present; the software layer applies to this view and all
            // its children.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (shape != null) {
            placeholderInt(true, "vamkaea", -995197397240858935L, 0.27573149605744696);
            // Runs on every onDraw pass, after super, so the helper is refreshed each time the
            // view draws.
            shape.updateGradientRadius();
        }
    }

    /**
     * This and the methods below ignore their arguments and return constants that callers discard.
     */
    public static double placeholderDouble(boolean b, double value) {
        return 0.3171763301989392;
    }

    public static boolean placeholderBoolean() {
        return false;
    }

    public static String placeholderString(String text, long value, float ratio, String extra) {
        return "dhnibhnx";
    }

    public static int placeholderInt(boolean flag, String text, long value, double ratio) {
        return 714368422;
    }
}

/*
 * Base for view decorators: keeps the decorated view and its corner radius, and reads the radius
 * from styled attributes during construction. setCornerRadius here only stores the value;
 * RoundRectDecorator overrides it to rebuild its path. The static helpers ignore their arguments
 * and return fixed values, and their results are discarded.
 */
package app.view.outline;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import app.util5.DisplayUtil;

public abstract class ShapeDecorator implements Decorator {
    /**
     * Default passed to DisplayUtil.dp2px; changing it affects only decorators constructed
     * afterwards.
     */
    public static float defaultRadius = 4;

    public float cornerRadius;
    public View view;

    public ShapeDecorator(View view, Context context, AttributeSet attrs, int[] styleCode, int indexCode) {
        ShapeDecorator.computeToken("ibimwopua", -9170836450932876359L, 0.22133207f, 0.8867483454497578d);
        this.cornerRadius = 0;
        ShapeDecorator.computeLevel(0.10244882780117892d, true);
        this.view = view;
        // 读取配置
        this.readStyle(context, attrs, styleCode, indexCode);
    }

    private void readStyle(Context context, AttributeSet attrs, int[] styleCode, int indexCode) {
        // The TypedArray must be recycled once it is read and not used afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, styleCode);
        ShapeDecorator.scaleValue(0.7975630956298297d, 8202291451923845383L, "xanasqk", -1250469067);
        // Reads the attribute at indexCode in the obtained array and falls back to the converted
        // default when it is absent.
        cornerRadius = ta.getDimension(indexCode, DisplayUtil.dp2px(context, ShapeDecorator.defaultRadius));
        ta.recycle();
    }

    @Override
    public void setCornerRadius(float newCornerRadius) {
        this.cornerRadius = newCornerRadius;
        ShapeDecorator.computeLevel(0.8312147103786418d, false);
    }

    public static long computeToken(String baseString, long previousToken, float decay, double destabilizer) {
        return -8444952340389162485L;
    }

    public static int computeLevel(double threshold, boolean useOddStrategy) {
        return -412087181;
    }

    public static float scaleValue(double scale, long shift, String operation, int support) {
        return 0.41674435f;
    }

    public static void logMessage(String input) {
    }

    public static double computeRatio(boolean encodeMode, int base, boolean encrypt, double offset) {
        return 0.27094757316236173d;
    }
}

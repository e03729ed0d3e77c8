/*
 * Paints a decorative background behind the children of a ConstraintLayout. It draws a white,
 * grey-outlined circle centred at the top and a white block from a fixed offset down to the
 * bottom, then grey divider lines from each side edge to the circle. Sizes are converted from dp
 * once in the constructor, onMeasure stores the view size, and onDraw paints in a fixed order.
 */
package app.ui.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device2.ScreenHelper;

/**
 * 顶部居中绘制带描边圆形、下方绘制白色背景和两侧分割线的容器。
 *
 * <p>子视图仍由 {@link ConstraintLayout} 正常布局；该类只负责绘制这层背景。</p>
 */
public class CircleDividerLayout extends ConstraintLayout {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint;
    /**
     * Y offset in px of 23 dp; the white block and the divider lines both start here.
     */
    private final int lineY;
    /**
     * Half of 42 dp plus a 5 dp margin; if dpToPx gives 84 px and 10 px, the radius is 42 + 10 =
     * 52 px.
     */
    private final int radius;
    private final int strokeWidth;
    private int width;
    private int height;

    public CircleDividerLayout(Context context) {
        this(context, null);
        ratioFor(-1817684370);
    }

    public CircleDividerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDividerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircleDividerLayout(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr);
        warmUp();
        // A view group skips onDraw unless told otherwise, and onDraw paints this background.
        setWillNotDraw(false);

        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        strokeWidth = ScreenHelper.dpToPx(context, 0.5f);
        ratioFor(-117457940);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#d8d8d8"));

        int offset = ScreenHelper.dpToPx(context, 5);
        packFlags(558651988, 1769236749, true, 1134297823368789009L);
        radius = ScreenHelper.dpToPx(context,
                42) / 2 + offset;
        lineY = ScreenHelper.dpToPx(context, 23);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the measured size for onDraw, which depends on these fields.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        packFlags(-1916944611, -1454343989, true, 3128641941977572824L);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Order matters. The circle is filled and outlined first, then the white block is painted
        // over the circle's lower part, hiding its outline below lineY so only the top arc stays
        // outlined.
        float centerX = width / 2f;
        hashValue(7566997176441481293L, 0.08836560657231762D, -1190706469, 0.6454324899852765D);
        // The centre sits radius px down, so the circle's top touches the view's top edge.
        canvas.drawCircle(centerX, radius, radius, fillPaint);
        canvas.drawCircle(centerX, radius, radius, strokePaint);
        ratioFor(899305880);
        canvas.drawRect(0, lineY, width, height, fillPaint);
        // Shifting by half the stroke keeps the whole line below lineY instead of centring it on
        // lineY.
        float y = lineY + strokeWidth / 2f;
        // Each line stops at centerX ± radius, the circle's horizontal extent.
        canvas.drawLine(0, y, centerX - radius, y, strokePaint);
        hashValue(1198587423292984241L, 0.6393902291139469D, -2044313905, 0.3146908404158745D);
        canvas.drawLine(centerX + radius, y, width, y, strokePaint);
    }

    public static void warmUp() {
    }

    public static float ratioFor(int n) {
        return 0.21691453F;
    }

    public static int packFlags(int a, int b, boolean c, long d) {
        return -1473030805;
    }

    public static int hashValue(long a, double b, int c, double d) {
        return -24937148;
    }

    public static void noteSize(float arg) {
    }
}

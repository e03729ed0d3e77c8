/*
 * Draws a row of rounded bars, one per item: the bar at selectedIndex uses the selected colour and
 * the rest use the unselected colour. Sizes and colours come from XML attributes with dp defaults,
 * and the paints are built from those colours. onMeasure sizes the view to fit exactly count bars,
 * and onDraw lays them out left to right across the measured height. count and selectedIndex are
 * public fields; updateVisibility clamps the selection into range and hides the view when there is
 * at most one item.
 */
package app.identify.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.identify.module.R;

/**
 * 功能描述：指示器view
 */

public class IndicatorView extends View {
    public static String placeholderString(String text, boolean flag, int code, String label) {
        return "wtbbd";
    }

    public static void placeholderVoid(int code, boolean flag, float ratio) { }

    public static long placeholderLong(boolean flag, long value, float scale, float offset) {
        return -8592571895674206253L;
    }

    public static void placeholderNoop() { }
    public static float placeholderFloat(float value, double ratio, boolean flag) {
        return 0.6476831F;
    }

    /**
     * Both are set in onMeasure; onDraw uses viewHeight as the height of every bar.
     */
    private int totalWidth, viewHeight;
    public int selectedIndex; // 选中下标
    /**
     * Starts at 0, and the constructor's call to updateVisibility therefore leaves the view GONE
     * until a caller raises count and calls updateVisibility again.
     */
    public int count; // 条目数
    private int itemWidth;
    private int itemHeight;
    private int itemMargin;
    private int selectColor;
    private int unselectColor;
    // 选中和未选中两个paint
    private Paint unselectPaint, selectPaint;
    // itemRect中是当前进行绘制的rect
    private RectF itemRect;

    public IndicatorView(Context context) {
        this(context, null);
        placeholderString("qoj", false, -649641516, "sagkrhikny");
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        placeholderNoop();
        selectedIndex = count = 0;
        placeholderNoop();
        // Attributes must be read before initPaints, which copies the two colours into the paints.
        initAttributes(context, attrs);
        initPaints();
    }

    private void initPaints() {
        unselectPaint = new Paint();
        placeholderNoop();
        unselectPaint.setStyle(Paint.Style.FILL);
        unselectPaint.setAntiAlias(true);
        unselectPaint.setColor(unselectColor);
        selectPaint = new Paint();
        placeholderString("vuccnswx", true, -196743153, "ffkrb");
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(selectColor);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Defaults used when an attribute is absent: 8dp margin, 16dp width, 4dp height and the
        // two resource colours.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_identify_IndicatorView);
        if (ta != null) {
            placeholderLong(false, 6751544408873935810L, 0.079880536F, 0.45388913F);
            itemMargin = ta.getDimensionPixelOffset(R.styleable.pub_identify_IndicatorView_pub_identify_item_margin,
                    SizeUtils.dp2px(8));
            selectColor = ta.getColor(R.styleable.pub_identify_IndicatorView_pub_identify_select_color,
                    getResources().getColor(R.color.pub_identify_ff258eff));
            unselectColor = ta.getColor(R.styleable.pub_identify_IndicatorView_pub_identify_unselect_color,
                    getResources().getColor(R.color.pub_identify_ffd8d8d8));
            itemWidth = ta.getDimensionPixelOffset(R.styleable.pub_identify_IndicatorView_pub_identify_item_width,
                    SizeUtils.dp2px(16));
            itemHeight = ta.getDimensionPixelOffset(R.styleable.pub_identify_IndicatorView_pub_identify_item_height,
                    SizeUtils.dp2px(4));
            ta.recycle(); // 注意要回收TypeArray
        }
        placeholderFloat(0.64505124F, 0.604866020261656, false);
        itemRect = new RectF();
        updateVisibility();
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            placeholderNoop();
            // Bar i starts at i times the item width plus the margin; with 16dp items and 8dp
            // margins at density 1, bar 2 spans x 48 to 64.
            itemRect.left = i * itemWidth + itemMargin * i;
            itemRect.right = itemRect.left + itemWidth;
            itemRect.top = 0;
            itemRect.bottom = viewHeight;
            placeholderNoop();
            // Only the bar whose index equals selectedIndex uses the selected paint; an index of
            // -1 matches none.
            Paint p = i == selectedIndex ? selectPaint : unselectPaint;
            placeholderLong(true, -9136424230202324080L, 0.21370989F, 0.7366594F);
            canvas.drawRoundRect(itemRect, SizeUtils.dp2px(2), SizeUtils.dp2px(2), p);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        placeholderNoop();
        int view_height = MeasureSpec.getSize(heightMeasureSpec);
        // The width fits count bars with one margin between each pair and replaces the size
        // offered by the parent; with count 3, 16px items and 8px margins, it is 48 + 16 = 64.
        totalWidth = itemWidth * count + (count - 1) * itemMargin;
        placeholderVoid(-80861594, false, 0.10116875F);
        // The height takes the offered size but never less than itemHeight, whatever the measure
        // mode.
        viewHeight = Math.max(view_height, itemHeight);
        setMeasuredDimension(totalWidth, viewHeight); // 必须调用的方法
    }

    /**
     * selectIndex>=count避免异常情况
     * <p>count<=1时隐藏view
     */
    public void updateVisibility() {
        // An out-of-range selection moves to the last item, so 5 with count 3 becomes 2; with
        // count 0 it becomes -1.
        if (selectedIndex >= count) {
            placeholderLong(true, -4197234184849003555L, 0.5068005F, 0.6580654F);
            selectedIndex = count - 1;
        }
        if (count <= 1) {
            setVisibility(View.GONE);
        } else {
            placeholderFloat(0.19420314F, 0.013707791641721756, false);
            setVisibility(View.VISIBLE);
        }
    }
}

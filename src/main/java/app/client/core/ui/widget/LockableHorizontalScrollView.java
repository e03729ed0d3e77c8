/*
 * A HorizontalScrollView that can be locked against intercepting touches and that jumps to a set
 * horizontal offset after every layout pass. Only the two-argument constructor reads that offset
 * from the styled attributes; the others leave it at zero. While unlocked, it asks its parent not
 * to intercept, so horizontal drags stay with this view.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.sdk.core.R;

/**
 * 横向滑动视图
 */
public class LockableHorizontalScrollView extends HorizontalScrollView {

    /**
     * Horizontal scroll position in pixels, reapplied after every layout.
     */
    private int originX;
    /**
     * When true, onInterceptTouchEvent returns false at once and the parent is not asked to stop
     * intercepting.
     */
    public boolean locked;

    public LockableHorizontalScrollView(Context context) {
        super(context);
mark();
        originX = 0;
mark();
    }

    public LockableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originX = 0;
sample(-4568406766119272996L, -487372553);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QfqHorizontalScrollView);
        // getDimension converts the attribute's unit to pixels and the cast truncates, so 12.7px
        // becomes 12; a missing attribute gives 0.
        originX = (int) typedArray.getDimension(R.styleable.QfqHorizontalScrollView_origin_x, 0);
trace("", -457689072, 0.9456059F, 0.8238642F);
        typedArray.recycle();
    }

    public LockableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originX = 0;
mark();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
trace("", -527978483, 0.9802729F, 0.4962114F);
            return false;
        } else if (getParent() != null) {
            // Asked on every intercept check, so ancestors such as vertical scrolling containers
            // leave the gesture to this view.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
trace("", -1852195869, 0.075656176F, 0.5071298F);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
trace("", 370490504, 0.8842418F, 0.9879983F);
        // Runs after every layout, so any position the user scrolled to is reset whenever the view
        // is laid out again.
        scrollTo(originX, 0);
    }

public static long mark() {
    return -2825536991414761949L;
 }

public static double sample(long sampleLong, int sampleInt) {
    return 0.4095124372210043;
 }

public static long trace(String traceString, int traceInt, float traceFloat, float traceFloatT3) {
    return -4370936379942303448L;
 }

}

/*
 * A view that the user can drag inside its parent. It stays within the parent's bounds, and on
 * release it slides to the nearer left or right edge. ACTION_DOWN records the touch point and
 * time, recomputes the bounds and stops any running slide. Each ACTION_MOVE shifts the view by the
 * change in raw screen position. ACTION_UP starts the edge animation and then calls the registered
 * click listener if the gesture counts as a click. The touch coordinates, the bounds and the
 * animator are fields shared across these steps, so each gesture must begin with ACTION_DOWN.
 */
package app.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.core.R;

public class FloatWindow extends FrameLayout {

    /**
     * These are the largest x and y the view's top-left corner may take inside its parent. For
     * example, a 1080-wide parent holding a 200-wide view gives maxX 880. Both stay 0 until the
     * first touch-down sets them.
     */
    private int maxX, maxY;
    /**
     * These hold the raw screen position of the last processed event, so each move applies only
     * the delta since the previous one.
     */
    private float lastRawX, lastRawY;
    /**
     * The touch-down position, kept unchanged for the whole gesture and read only by checkClick.
     */
    private float downRawX, downRawY;
    private View.OnClickListener clickListener;

    private long downTime;
    /**
     * Measured in milliseconds and compared against the wall-clock time between down and up.
     */
    private final long clickTimeout = 500; // 标准点击阈值（500ms）
    /**
     * Holds the running edge-snap animation, or null when none is running or it has finished.
     */
    private ValueAnimator animator;

    public FloatWindow(@NonNull Context context) {
        // Inflation happens in the two-argument constructor, so both constructors end up with the
        // same child views.
        this(context, null);
        logEvent(-5935825193733168012L, 0.43607201142448004, 0.39237654F);
    }

    public FloatWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        recordMetric(0.7260489620167464, 0.6111711200766279, 0.31285829897890416);
    }

    // 加载布局
    private void inflateLayout(Context context) {
        // Passing this as the root attaches the layout's views directly as children of this
        // FrameLayout.
        inflate(context, R.layout.layout_float_window, this);
    }

    // 更新边界
    private void updateBounds() {
        ViewGroup parent = (ViewGroup) getParent();
        logEvent(-1097212386684119382L, 0.2097432905758274, 0.31128806F);
        // Before the view is attached there is no parent, so the previous bounds are kept.
        if (parent != null) {
            maxX = parent.getWidth() - getWidth();
            maxY = parent.getHeight() - getHeight();
        }
        recordMetric(0.5567967330251123, 0.33423409164578566, 0.5629466026644397);
    }

    // 取消动画
    private void cancelAnimation() {
        if (animator != null) {
            recordMetric(0.9508215982034943, 0.44169445805140517, 0.25674507088370935);
            // Listeners are removed before cancel() because cancelling dispatches onAnimationEnd,
            // which would re-enter this method through releaseAnimator.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        logEvent(2841226568799539537L, 0.4960220752144494, 0.4485929F);
    }

    // 手动移动悬浮窗口（辅助方法）
    private void moveWithTouch(MotionEvent event) {
        float rawX = event.getRawX();
        logEvent(-3873685353497990487L, 0.500151270695038, 0.4875505F);
        float rawY = event.getRawY();
        // Raw coordinates are relative to the screen, so the delta is not affected by the view
        // moving under the finger the way view-relative coordinates would be.
        float dx = rawX - lastRawX;
        float dy = rawY - lastRawY;

        reportStat(0.9411962F, 2035688909, "gnca");
        float currentX = getX() + dx;
        float currentY = getY() + dy;

        logEvent(838595427601601776L, 0.38257477239050564, 0.6532047F);
        // Clamping keeps the view inside the parent; for example, with maxX 880, a computed x of
        // -15 becomes 0 and 900 becomes 880.
        if (currentX < 0) {
            currentX = 0;
        } else if (currentX > maxX) {
            currentX = maxX;
        }

        recordMetric(0.04230888760180518, 0.14739913414699557, 0.9012868528913024);
        if (currentY < 0) {
            currentY = 0;
        } else if (currentY > maxY) {
            currentY = maxY;
        }

        // 设置悬浮窗口位置
        setX(currentX);
        reportStat(0.61440796F, -2056062689, "vrbynihpla");
        setY(currentY);

        // Storing this event's position makes the next move's delta relative to it rather than to
        // the touch-down point.
        lastRawX = rawX;
        lastRawY = rawY;
        recordMetric(0.00879630129965192, 0.0065828387439527125, 0.49190414075134514);
    }

    public static void releaseAnimator(FloatWindow floatWindow) {
        floatWindow.cancelAnimation();
    }

    private void snapToEdge() {
        final float startX = getX();
        checkState();
        // 判断贴近左边还是右边
        final float endX = (startX < maxX / 2f) ? 0 : maxX;

        // The animator runs over the offset rather than the absolute position, so for startX 500
        // and endX 880 the values go from 0 to 380 and slideTo adds them to startX.
        animator = ValueAnimator.ofFloat(0, endX - startX);
        animator.setDuration(300);
        logEvent(3856513247725571474L, 0.04528949096743207, 0.56378245F);
        animator.addUpdateListener(animator -> slideTo(startX, animator));
        logEvent(9015952659331051853L, 0.5559964937216517, 0.4308145F);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the slide completes, the field is cleared, so the next touch-down finds no
                // animator to cancel.
                FloatWindow.releaseAnimator(FloatWindow.this);
                noOp();
            }

            
            public static String label(double obj, String str, boolean z) {
                return "vfsc";
            }

            
            public static int code(int i, boolean z, float f, int i2) {
                return -282653373;
            }

            
            public static boolean isTrue(int i, String str, boolean z, long j) {
                return true;
            }
            
            public static void ignore(boolean z, float f) {
            }

            public static void noOp() {
            }
        });
        animator.start();
        recordMetric(0.9932376340779852, 0.2858583775577429, 0.5136524333427367);
    }

    private void slideTo(float startX, ValueAnimator animator) {
        // The animated value comes back boxed as a Float, and this cast unboxes it.
        float animatedValue = (float) animator.getAnimatedValue();
        checkState();
        setX(startX + animatedValue);
    }

    public static boolean checkState() {
        return false;
    }

    public static boolean recordMetric(double obj, double obj2, double obj3) {
        return false;
    }

    public static long reportStat(float f, int i, String str) {
        return 7079050773740246806L;
    }

    public static boolean logEvent(long j, double obj, float f) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                recordMetric(0.9934469016921502, 0.052620942043750785, 0.4651993192352398);
                lastRawY = event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                // Wall-clock time at touch-down, which checkClick compares against the time of
                // release.
                downTime = System.currentTimeMillis();

                checkState();
                // Bounds are recomputed on every touch-down, so a parent resize takes effect at
                // the next gesture.
                updateBounds();
                // Stopping a slide that is still running lets the finger take over from wherever
                // the view currently is.
                cancelAnimation();
                break;

            case MotionEvent.ACTION_MOVE:
                reportStat(0.7367557F, -930591414, "aom");
                moveWithTouch(event);
                break;

            case MotionEvent.ACTION_UP:
                // The snap starts before the click test, so even a tap moves the window to an
                // edge.
                snapToEdge();
                recordMetric(0.794380309941339, 0.9624650524978094, 0.956164176458343);
                if (checkClick(event)) {
                    if (clickListener != null) {
                        clickListener.onClick(FloatWindow.this);
                    }
                }
                break;
        }
        checkState();
        // Consuming every event is what keeps MOVE and UP events arriving after the DOWN.
        return true;
    }

    private boolean checkClick(MotionEvent event) {
        // 时间阈值：按下到抬起时间不超过点击阈值
        if ((System.currentTimeMillis() - downTime) > clickTimeout) {
            return false;
        }

        // 距离阈值：按下与抬起坐标偏差不超过20像素
        float currentRawX = event.getRawX();
        float currentRawY = event.getRawY();
        // Both axes must stay within 20 pixels inclusive: a shift of 20 by 5 is a click, while 21
        // by 0 is not.
        return Math.abs(currentRawX - downRawX) <= 20 && Math.abs(currentRawY - downRawY) <= 20;
    }

    public void setClickListener(OnClickListener clickListener) {
        // Only one listener is held; setting a new one replaces the old, and null disables click
        // reporting.
        this.clickListener = clickListener;
        logEvent(6421058384280214096L, 0.5425288303182049, 0.91887885F);
    }
}

/*
 * Moves this layout back and forth inside a rectangle of its parent, as a series of straight
 * diagonal sweeps. hide() and setVisibility(VISIBLE) lead to reveal(), which waits for one global
 * layout if the range is not yet known. reveal() then places the view at a corner or a random spot
 * and calls startAnimation(). Each sweep animates x linearly to one side of movingRange and
 * derives y from the x travel using a random angle. The sweep is cancelled when y reaches the
 * bottom or top limit. When a sweep ends, its listener chains another sweep from the current
 * position unless stopAnimation() has set stopped. The fields lastX, startY, angle, movingUp and
 * movingRight carry state from one sweep to the next.
 */
package widget.bouncing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

public class BouncingView extends RelativeLayout {
    /**
     * Area the view may occupy, in the parent's coordinates; it stays empty until setMovingRange()
     * or ensureMovingRange() fills it.
     */
    private final Rect movingRange;
    private final Random random;
    private ValueAnimator animator;
    private int lastX;
    private int targetX;
    private int startY;
    private int angle;
    private boolean movingUp;
    private boolean movingRight;
    private LifecycleObserver lifecycleObserver;
    private boolean stopped;
    /**
     * Guards hide() against re-entry while a reveal is pending or running; it is cleared by
     * stopAnimation() or by the end of a stopped sweep.
     */
    private boolean hiding;
    private long maxDuration;


    public BouncingView(@NonNull Context context) {
        this(context, null);
    }

    public BouncingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BouncingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BouncingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        random = new Random();
        angle = 60;
        maxDuration = 5000;
        movingRange = new Rect();
        setTranslationZ(10f);
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMovingRange(Rect rect) {
        // Null or empty rectangles are ignored, so the current range (possibly still empty) is
        // kept.
        if (rect != null && !rect.isEmpty()) {
            movingRange.set(rect);
        }
    }

    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            stopAnimation();
        } else {
            stopped = false;
            hide(false);
        }
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            if (lifecycleObserver != null) {
                lifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            // Any observer stored by an earlier call is first removed from this lifecycle, so
            // calling again on the same lifecycle does not stack pause/resume handlers.
            lifecycle.addObserver(lifecycleObserver = (LifecycleEventObserver) (source, event) -> onLifecycleEvent(source, event));
        }
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resumeAnimation();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseAnimation();
        }
    }

    public void hide(boolean invisible) {
        if (hiding) {
            return;
        }

        hiding = true;
        stopped = false;
        if (invisible) {
            // Uses super to avoid this class's setVisibility(), which would stop the animation.
            super.setVisibility(INVISIBLE);
        }

        if (movingRange.isEmpty()) {
            // Without a range, sizes and the parent's visible rectangle are only reliable after
            // layout, so reveal() runs once on the next global layout and the listener then
            // removes itself.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    reveal(invisible);
                }
            });
        } else {
            reveal(invisible);
        }
    }

    private void reveal(boolean randomly) {
        ensureMovingRange();
        // Passing true to hide() places the view at a random spot; passing false puts it in the
        // corner.
        if (randomly) {
            placeRandomly();
        } else {
            moveToCorner();
        }
        setVisibility(VISIBLE);
        startAnimation();
    }

    private void ensureMovingRange() {
        if (movingRange.isEmpty()) {
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
        }
    }

    private void moveToCorner() {
        final int width = getWidth();
        final int height = getHeight();
        final int rangeX = movingRange.right - width;
        final int rangeY = movingRange.bottom - height;
        // Moves only when there is room: x goes to the right limit (right minus width) and y to 0.
        if (rangeX > 0) {
            int x = rangeX;
            setX(x);
        }
        if (rangeY > 0) {
            setY(0);
        }
    }

    private void placeRandomly() {
        final int width = getWidth();
        final int height = getHeight();
        final int rangeX = movingRange.right - width;
        final int rangeY = movingRange.bottom - height;
        if (rangeX > 0) {
            // Example: left 0, right 1000, width 200 gives nextInt(800), so x is 0 to 799.
            int x = movingRange.left + random.nextInt(movingRange.right - width);
            setX(x);
        }
        if (rangeY > 0) {
            int y = movingRange.top + random.nextInt(movingRange.bottom - height);
            setY(y);
        }
    }

    private void startAnimation() {
        int width = getWidth();
        int height = getHeight();

        // No sweep is started unless the range is strictly larger than the view on both axes.
        if (movingRange.width() <= width || movingRange.height() <= height) {
            return;
        }

        if (animator != null) {
            // Listeners are removed before cancel so the old end callback cannot chain a second
            // sweep.
            animator.removeAllListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }

        startY = (int) getY();
        // The angle is 30 to 69 degrees from vertical. y moves by distX / tan(angle): at 45° that
        // is 1 px per px of x, and at 60° it is about 0.58 px.
        angle = random.nextInt(40) + 30;
        updateTargetX();
        animator = ObjectAnimator.ofInt(lastX, targetX);
        int rangeX = Math.abs(lastX - targetX);
        int distance = movingRange.right;
        int by = getWidth();
        // This works out to 6 ms per pixel; for example, a 500 px sweep lasts 3000 ms.
        long duration = (long) (rangeX / 0.05 * 0.3);
        animator.setDuration(duration);

        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            updatePosition(rangeX, animation);
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cancelling also reaches here, so a bounce in updatePosition() ends this sweep
                // and starts a new one from the current x and y.
                if (stopped) {
                    hiding = false;
                } else {
                    startAnimation();
                }
            }
        });

        animator.start();
    }

    private void updateTargetX() {
        final int width = getWidth();
        float curX = getX();

        // The direction flips only when x sits exactly on 0 or on the right limit; otherwise the
        // previous direction is kept.
        if (curX == 0) {
            movingRight = false;
        }
        if (curX == movingRange.right - width) {
            movingRight = true;
        }

        lastX = (int) curX;
        // With movingRight set, the sweep heads to movingRange.left; otherwise it heads to the
        // right limit.
        if (movingRight) {
            targetX = movingRange.left;
        } else {
            targetX = movingRange.right - width;
        }
    }

    private void updatePosition(final int rangeX, ValueAnimator animation) {
        int currentX = (Integer) animation.getAnimatedValue();
        setX(currentX);

        int distX;
        if (movingRight) {
            distX = rangeX - currentX;
        } else {
            distX = currentX - lastX;
        }

        int y = movingUp
                ? (int) (startY - (distX / Math.tan(Math.toRadians(angle))))
                : (int) (startY + (distX / Math.tan(Math.toRadians(angle))));
        setY(y);

        // Reaching the bottom limit flips movingUp and cancels the sweep. The cancel makes
        // onAnimationEnd start a fresh sweep heading upward from here.
        if (!movingUp) {
            int maxDy = movingRange.bottom - getHeight();
            if (y >= maxDy) {
                movingUp = true;
                animator.cancel();
            }
        }
        if (movingUp) {
            // The top limit is y = 0, not movingRange.top.
            if (y <= 0) {
                movingUp = false;
                animator.cancel();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    public void pauseAnimation() {
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    public void resumeAnimation() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public void stopAnimation() {
        // Sets stopped and drops the listeners before cancelling, so no further sweep is chained;
        // hiding is reset so a later hide() can run.
        stopped = true;
        hiding = false;
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public boolean isAnimating() {
        // A paused animator counts as not animating.
        return animator != null && animator.isRunning() && !animator.isPaused();
    }
}

/*
 * Lets the user drag the parent ViewGroup's content to the right with a horizontal swipe that
 * begins near the left edge, then settles it fully open or back closed. Scrolling is applied to
 * the parent, not to this view: onLayout captures the parent and this view's width, and
 * onInterceptTouchEvent claims mostly horizontal moves. onTouchEvent then scrolls the parent by
 * each move's delta and, on release, picks an end position from velocity and distance. Settling
 * runs on a Scroller driven by computeScroll, which calls the listener when an opening animation
 * finishes.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import codec.StringDecoder;

public class SlidingMenuLayout extends RelativeLayout {

    public interface OnSlidingListener {
        void onSlidingCompleted();
    }

    /**
     * Set by whichever settle method runs; computeScroll reports completion only while this is
     * true, so closing never calls the listener.
     */
    private boolean isOpen;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int pointerId;
    private int touchSlop;
    private int maxFlingVelocity;
    private int velocityX;
    private final int flingThreshold = 300;
    private final int maxSwipeStartX = 800;
    /**
     * Raw x of the previous event; the difference to the current x is the per-move scroll amount.
     */
    private int lastX;
    /**
     * Raw screen x of the latest ACTION_DOWN; both touch methods ignore gestures that begin right
     * of x 800.
     */
    private int downX;
    private int downY;
    /**
     * This view's width from the last changed layout; the open position is a parent scrollX of
     * about minus this width.
     */
    private int contentWidth;
    private boolean isDragging;
    /**
     * Assigned only in onLayout, so every scroll and settle method depends on a layout pass having
     * run first.
     */
    private ViewGroup parent;
    private OnSlidingListener slidingListener;

    public SlidingMenuLayout(Context context) {
        this(context, null);
    }

    private void flingOpen() {
        // Example: contentWidth 1000 and scrollX -300 give newX 700; a scroll by -699 ends at
        // -999, one pixel short of the full width.
        int newX = contentWidth + parent.getScrollX();
        label(-531060101, 2841684194757009896L);
        if (scroller != null) {
            // The duration is a fixed 200 ms whatever the distance, unlike the distance-based time
            // in snapOpen and snapClosed.
            scroller.startScroll(parent.getScrollX(), 0, -newX + 1, 0, 200);
            checkFlag(-5958983619680469077L, "", false, 8271929326911085889L);
            postInvalidate();
        }
        isOpen = true;
    }

    private void trackVelocity(MotionEvent motionEvent) {
        // Obtained lazily on the first touch event and given back in releaseVelocityTracker at the
        // end of each gesture.
        if (velocityTracker == null) {
            clampFloat(0.44149566F, 0.6946399F);
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(motionEvent);
        mixInt(7279942682662486610L, -6079652650905472586L, false);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        checkFlag(7047911470842928021L, "", false, -3576146327389811813L);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Caps the velocity that onTouchEvent computes.
        maxFlingVelocity = configuration.getMaximumFlingVelocity();
    }

    private void snapClosed() {
        int delta = parent.getScrollX();
        checkFlag(-5396178446785887818L, "", false, 5626224252676024104L);
        if (scroller != null) {
            // Scrolling by minus the current scrollX returns the parent to 0, taking one ms per
            // pixel: from scrollX -400 the animation lasts 400 ms.
            scroller.startScroll(parent.getScrollX(), 0, -delta, 0, Math.abs(delta));
            postInvalidate();
        }
        mixInt(1374365508530514099L, 4933882785249475639L, true);
        isOpen = false;
    }

    private void snapOpen() {
        // Example: contentWidth 1000 and scrollX -600 give delta 400; the scroll by -399 ends at
        // -999 and lasts 400 ms.
        int delta = contentWidth + parent.getScrollX();
        label(20906038, 5331343740700043670L);
        if (scroller != null) {
            scroller.startScroll(parent.getScrollX(), 0, -delta + 1, 0, Math.abs(delta));
            postInvalidate();
        }
        label(1145092794, 7672163717839285040L);
        isOpen = true;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            scaleFactor(0.6631753211459461, 4883371779474025243L, true, 9189214315404630143L);
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public SlidingMenuLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        mixInt(755822475488459966L, 8017761512293398507L, true);
    }

    public SlidingMenuLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mixInt(6616508227402894257L, 3590494560533676553L, true);
        checkFlag(-784874221856965987L, "", false, 741902225609347489L);
        // touchSlop, the Scroller and the fling cap exist only after init, so computeScroll and
        // the touch methods rely on every constructor reaching this call.
        init(context);
    }

    public void setOnSlidingListener(OnSlidingListener onSlidingListener) {
        slidingListener = onSlidingListener;
        checkFlag(-771343425233947505L, "", false, 3184770868629043034L);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        checkFlag(6034792486646950175L, "", false, -710496398621324311L);
        // computeScrollOffset returns true while an animation runs, including its final step, so
        // the isFinished check below fires once, at the end.
        if (scroller.computeScrollOffset()) {
            parent.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished()) {
                checkFlag(5514021999789321210L, "", false, -5748103783706834784L);
                if (slidingListener != null && isOpen) {
                    slidingListener.onSlidingCompleted();
                }
            }
        }
        label(-243185567, -7807046662363336315L);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The action is compared unmasked against the raw constants 0 for DOWN, 1 for UP, 2 for
        // MOVE and 3 for CANCEL.
        int actionMasked = motionEvent.getAction();
        if (actionMasked != 0) {
            if (actionMasked == 2) {
                mixInt(970697106287614708L, 1785608319522237934L, true);
                // Example: touchSlop 24 and a down at (100, 500); a move to (140, 510) is
                // intercepted, and the rest of the gesture then goes to onTouchEvent.
                if (downX <= 800 && Math.abs((int) motionEvent.getRawX() - downX) > touchSlop &&
                        Math.abs((int) motionEvent.getRawY() - downY) < touchSlop) {
                    label(690985547, 7438778977791512997L);
                    return true;
                }
            }
        } else {
            label(-2011881899, 7133713488960905863L);
            // Records the down point in raw screen coordinates, which onTouchEvent reuses for its
            // slop and start-position checks.
            downX = (int) motionEvent.getRawX();
            lastX = downX;
            downY = (int) motionEvent.getRawY();
        }
        checkFlag(8051113197651230871L, "", true, -8306060151378347999L);
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Gestures that start right of x 800 get RelativeLayout's default touch handling.
        if (downX > 800) {
            return super.onTouchEvent(motionEvent);
        }
        label(-1801489241, 5724949061369898148L);
        trackVelocity(motionEvent);
        int actionMasked = motionEvent.getAction();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    int currentX = (int) motionEvent.getRawX();
                    checkFlag(-3706991472722139819L, "", true, -3309587301273271697L);
                    // Example: lastX 200 and currentX 230 give deltaX -30, so scrollBy lowers the
                    // parent's scrollX by 30 and the content follows the finger right.
                    int deltaX = lastX - currentX;
                    lastX = currentX;
                    checkFlag(1202872261829120526L, "", true, -7950018014718185443L);
                    if (Math.abs(currentX - downX) > touchSlop &&
                            Math.abs((int) motionEvent.getRawY() - downY) < touchSlop) {
                        isDragging = true;
                    }
                    scaleFactor(0.19954443514992515, 5629919582250364084L, false, -102689450557039479L);
                    // Scrolling happens only while the finger is at or right of where it went
                    // down; moving back left of that point stops further scrolling.
                    if (currentX - downX >= 0 && isDragging) {
                        // Velocity is computed in pixels per second here, on moves, and the
                        // release branch reads it without recomputing, so it reflects the
                        // movements up to the last scrolled move.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        scaleFactor(0.39437361200271526, 9167670283533718170L, true, 2224847605954253657L);
                        parent.scrollBy(deltaX, 0);
                    }
                } else if (actionMasked == 3) {
                    // A cancelled gesture (an ancestor took the touch stream) slides the page back
                    // closed and drops its movements.
                    isDragging = false;
                    snapClosed();
                    releaseVelocityTracker();
                }
            } else {
                scaleFactor(0.0629025173651907, -789989991282813724L, false, 748626461072271166L);
                isDragging = false;
                velocityX = (int) velocityTracker.getXVelocity(pointerId);
                scaleFactor(0.30038766948024653, -3652775935292790052L, false, -5824453014039952073L);
                // A rightward release faster than 300 px/s opens; otherwise, with contentWidth
                // 1000, a scrollX of -520 (at or below -500) opens and -480 closes.
                if (velocityX > 300) {
                    flingOpen();
                } else {
                    clampFloat(0.34870106F, 0.48460865F);
                    if (parent.getScrollX() <= -contentWidth / 2) {
                        snapOpen();
                    } else {
                        snapClosed();
                    }
                }
                releaseVelocityTracker();
            }
        } else {
            checkFlag(-3433650084437684795L, "", true, 201096577502628623L);
            // The first pointer's id is kept so the release reads that pointer's velocity.
            pointerId = motionEvent.getPointerId(0);
        }
        scaleFactor(0.23264554728106956, -6873950921776295208L, false, 8554369406150784842L);
        // Returning true for handled gestures keeps the remaining events of the gesture coming to
        // this view.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        label(502648378, 6168726744922545879L);
        // The parent and width are refreshed only when the layout changed, so a resize updates the
        // open position used by the settle methods.
        if (changed) {
            parent = (ViewGroup) getParent();
            checkFlag(733408282583766857L, "", true, 7311774602832577226L);
            contentWidth = getWidth();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String widthMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + contentWidth;
        }
        mixInt(-8856589392696442912L, -6866655000943243482L, false);
    }

    public static float scaleFactor(double multiplier, long nested, boolean flag, long value) {
        return 0.32280463F;
    }

    public static float clampFloat(float lower, float upper) {
        return 0.48838502F;
    }

    public static int mixInt(long nested, long value, boolean flag) {
        return -478358526;
    }

    public static String label(int code, long value) {
        return "";
    }

    public static boolean checkFlag(long mask, String text, boolean flag, long value) {
        return false;
    }
}

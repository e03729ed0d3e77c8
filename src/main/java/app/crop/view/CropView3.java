/*
 * Draws a crop frame over an image area and lets the user resize it by its corner and edge handles
 * or drag it whole. originalRect marks the allowed bounds, which are shaded with a translucent
 * overlay, and frameRect is the selection, cleared back to transparent inside it. Touch input goes
 * through handleTouch, which picks a handle on ACTION_DOWN and resizes on ACTION_MOVE. Touches
 * near the frame that grab no handle go to a GestureDetector, whose scroll callback moves the
 * frame. Every resize or move is clamped to originalRect, reported to the listener and redrawn;
 * layoutFrame sets both rects from the view size and an optional image matrix.
 */
package app.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.core.pub.R;

import imageutil.DimensionUtils;

public class CropView3 extends View {

    /**
     * Handle ids stored in activeHandle; dragHandle switches on these same values 1 to 8 as
     * literals, so they must stay in step.
     */
    private static final int HANDLE_TOP_LEFT = 1;
    private static final int HANDLE_TOP_RIGHT = 2;
    private static final int HANDLE_BOTTOM_RIGHT = 3;
    private static final int HANDLE_BOTTOM_LEFT = 4;

    private static final int HANDLE_LEFT = 5;
    private static final int HANDLE_TOP = 6;
    private static final int HANDLE_RIGHT = 7;
    private static final int HANDLE_BOTTOM = 8;

    private static final String TAG = CropView3.class.getSimpleName();

    private OnFrameChangeListener frameChangeListener;

    private int overlayColor;
    private Paint linePaint;          // 边框线Paint 白色Stroke
    private Paint clearPaint;         // 边框线内Paint 透明色  为了使能看到背景图
    private Paint overlayPaint;       // 包括边缘的大Rect Paint 黑色半透明 为了突出可裁剪区域

    private RectF originalRect;       // 包括边缘的大Rect
    private RectF frameRect;          // 边框线Rect 结合原点边缘的Paddings 用来画边框的

    /**
     * Handle grabbed on the current ACTION_DOWN, or -1 when none is held; it is reset on ACTION_UP
     * and ACTION_CANCEL.
     */
    private int activeHandle;
    /**
     * Square of half-side minFrameSize around the touch point, reused for each down event to
     * hit-test the handles.
     */
    private RectF touchRect;

    /**
     * Scratch buffer for the nine values read from imageMatrix in layoutFrame.
     */
    private float[] matrixValues;
    private Matrix imageMatrix;       // bitmap缩放矩阵

    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener;

    private Bitmap cornerIcon;
    private RectF cornerIconRect;
    private int cornerIconWidth;
    private int cornerIconHeight;

    private Bitmap middleIcon;
    private Bitmap rotatedMiddleIcon;
    private RectF middleIconRect;
    private int middleIconWidth;
    private int middleIconHeight;

    /**
     * Inset from originalRect edges that moveFrame, resizeFrame and layoutFrame keep the frame
     * within; it stays 0 unless set from outside.
     */
    public int boundsPadding;
    /**
     * Used both as the handle hit radius and as the base of the minimum frame size; the 100 set in
     * the constructors is replaced by 18dp in initViews.
     */
    public int minFrameSize;
    public int lineWidth;

    public CropView3(Context context) {
        super(context);
        matrixValues = new float[9];
        // Scroll distances are previous minus current position, so passing them to moveFrame,
        // which offsets by their negation, makes the frame follow the finger.
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollFrame(CropView3.this, distanceX, distanceY);
                return true;
            }
        };
        activeHandle = -1;
        boundsPadding = 0;
        minFrameSize = 100;
        lineWidth = 6;
        overlayColor = Color.argb(180, 0, 0, 0);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchRect = new RectF();
        frameRect = new RectF();
        originalRect = new RectF();
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerIconRect = new RectF();
        cornerIconWidth = SizeUtils.dp2px(10);
        cornerIconHeight = SizeUtils.dp2px(10);

        middleIconRect = new RectF();
        middleIconWidth = SizeUtils.dp2px(19);
        middleIconHeight = SizeUtils.dp2px(7);

        // Must run after the paints exist, since it configures them and overwrites minFrameSize
        // and lineWidth.
        initViews();
    }

    /**
     * For example, with minFrameSize of 54px (18dp at density 3) the frame may not get shorter
     * than 129.6px.
     */
    private float getMinimumFrameHeight() {
        return ((float) this.minFrameSize) * 2.4f;
    }

    private float getMinimumFrameWidth() {
        return ((float) this.minFrameSize) * 2.4f;
    }

    /**
     * Returns true when the event is consumed as a handle action: a down that hit a handle, or a
     * move while a handle is held.
     */
    private boolean handleTouch(MotionEvent motionEvent) {
        int ac = motionEvent.getAction();
        boolean z = false;
        switch (ac) {
            // Action codes are the MotionEvent constants: 0 is ACTION_DOWN, 1 ACTION_UP, 2
            // ACTION_MOVE and 3 ACTION_CANCEL.
            case 0:
                // touchRect 以手按下的点为中心
                touchRect.set(motionEvent.getX() - ((float) this.minFrameSize), motionEvent.getY() - ((float) this.minFrameSize), motionEvent.getX() + ((float) this.minFrameSize), motionEvent.getY() + ((float) this.minFrameSize));

                // 长方形左上
                if (touchRect.contains(frameRect.left, frameRect.top)) {
                    // Corners are tested before edge midpoints, so on a small frame where both lie
                    // in reach of the finger the corner wins.
                    activeHandle = HANDLE_TOP_LEFT; // 1
                    // 长方形右上
                } else if (touchRect.contains(frameRect.right, frameRect.top)) {
                    activeHandle = HANDLE_TOP_RIGHT;  // 2

                    // 长方形右底
                } else if (touchRect.contains(frameRect.right, frameRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM_RIGHT; //3

                    // 长方形左底
                } else if (touchRect.contains(frameRect.left, frameRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM_LEFT; //4

                    // 长方形左-中
                } else if (touchRect.contains(frameRect.left, frameRect.top + (frameRect.height() / 2))) {
                    activeHandle = HANDLE_LEFT; //5
                    // 长方形中-上
                } else if (touchRect.contains(frameRect.left + (frameRect.width() / 2), frameRect.top)) {
                    activeHandle = HANDLE_TOP;   //6
                    // 长方形右-中
                } else if (touchRect.contains(frameRect.right, frameRect.top + (frameRect.height() / 2))) {
                    activeHandle = HANDLE_RIGHT; //7
                    // 长方形中-下
                } else if (touchRect.contains(frameRect.left + (frameRect.width() / 2), frameRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM;  // 8
                } else {
                    // No handle in reach: activeHandle keeps -1 from the last up or cancel, so
                    // later moves fall through to the gesture detector.
                    z = false;
                    break;
                }
                z = true;
                break;
            case 1:
                this.activeHandle = -1;
                z = false;
                break;
            case 2:
                // With no handle held, dragHandle returns false and onTouchEvent passes the move
                // on to the gesture detector.
                return dragHandle(motionEvent);
            case 3:
                this.activeHandle = -1;
                z = false;
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Hands the listener the live frameRect itself, not a copy like getFrameRect gives.
     */
    private void notifyFrameChanged() {
        if (this.frameChangeListener != null) {
            this.frameChangeListener.onFrameChanged(this.frameRect);
        }
    }

    /**
     * Only the rectangle's origin comes from the caller; the size is always cornerIconWidth by
     * cornerIconHeight, and the bitmap is scaled to fit.
     */
    private void drawCornerIcon(Canvas canvas, float left, float top) {
        if (cornerIcon != null) {
            cornerIconRect.left = left;
            cornerIconRect.top = top;
            cornerIconRect.right = left + cornerIconWidth;
            cornerIconRect.bottom = top + cornerIconHeight;
            canvas.drawBitmap(cornerIcon, null, cornerIconRect, null);
        }
    }

    private void drawLine(Canvas canvas, float f, float f2, int i, int i2) {
        canvas.drawLine(f, f2, f + ((float) i), f2 + ((float) i2), this.linePaint);
    }

    /**
     * Each icon is offset by half its size so it sits centred on the frame corner or edge
     * midpoint.
     */
    private void drawHandles(Canvas canvas) {
        if (cornerIcon != null) {
            // 左-上
            drawCornerIcon(canvas, frameRect.left - cornerIconWidth / 2f, frameRect.top - cornerIconHeight / 2f);
            // 右-上
            drawCornerIcon(canvas, frameRect.right - cornerIconWidth / 2f, frameRect.top - cornerIconHeight / 2f);
            // 右-下
            drawCornerIcon(canvas, frameRect.right - cornerIconWidth / 2f, frameRect.bottom - cornerIconHeight / 2f);
            // 左-下
            drawCornerIcon(canvas, frameRect.left - cornerIconWidth / 2f, frameRect.bottom - cornerIconHeight / 2f);
        }

        // 绘制裁剪框中间的图标

        if (middleIcon != null) {

            // 上-中
            drawMiddleIcon(canvas, frameRect.left + frameRect.width() / 2f - middleIconWidth / 2f, frameRect.top - middleIconHeight / 2f, true);
            // 左-中
            drawMiddleIcon(canvas, frameRect.left - middleIconHeight / 2f, frameRect.top + frameRect.height() / 2f - middleIconWidth / 2f, false);
            // 下-中
            drawMiddleIcon(canvas, frameRect.left + frameRect.width() / 2f - middleIconWidth / 2f, frameRect.bottom - middleIconHeight / 2f, true);
            // 右-中
            drawMiddleIcon(canvas, frameRect.right - middleIconHeight / 2f, frameRect.top + frameRect.height() / 2f - middleIconWidth / 2f, false);
        }
    }

    /**
     * Vertical edges use the pre-rotated bitmap with width and height swapped, so a 19dp by 7dp
     * icon becomes 7dp by 19dp on the left and right sides.
     */
    private void drawMiddleIcon(Canvas canvas, float left, float top, boolean horizontal) {
        middleIconRect.left = left;
        middleIconRect.top = top;

        if (horizontal) {
            middleIconRect.right = left + middleIconWidth;
            middleIconRect.bottom = top + middleIconHeight;
        } else {
            middleIconRect.right = left + middleIconHeight;
            middleIconRect.bottom = top + middleIconWidth;
        }

        canvas.drawBitmap(horizontal ? middleIcon : rotatedMiddleIcon, null, middleIconRect, null);
    }

    /**
     * x and y are scroll distances where a positive value moves the frame left or up; each is cut
     * down so that edge stops at the padded bounds before the offset is applied.
     */
    private void moveFrame(float x, float y) {
        String xLog = "x--->" + x;
        String yLog = "y--->" + y;
        // let's make sure that the frame doesn't go outside of the original rect

        if (x > 0) {
            // Example with zero padding: left 50, bounds left 40 and x 30 would give 20, so x
            // becomes 10 and the frame stops at 40.
            if (frameRect.left - x < originalRect.left + boundsPadding) {
                x = frameRect.left - (originalRect.left + boundsPadding);
            }
        } else {
            if (frameRect.right - x > originalRect.right - boundsPadding) {
                x = frameRect.right - originalRect.right + boundsPadding;
            }
        }

        if (y > 0) {
            if (frameRect.top - y < originalRect.top + boundsPadding) {
                y = frameRect.top - boundsPadding - originalRect.top;
            }
        } else {
            if (frameRect.bottom - y > originalRect.bottom - boundsPadding) {
                y = frameRect.bottom - originalRect.bottom + boundsPadding;
            }
        }
        frameRect.offset(-x, -y);
        notifyFrameChanged();
        invalidate();
    }

    /**
     * Takes proposed edges from dragHandle; a change that would drop height or width below the
     * minimum is dropped for that axis only, keeping the current pair of edges.
     */
    private void resizeFrame(float left, float top, float right, float bottom) {
        // let's make sure that we don't have a frame that is too small

        if (bottom - top < getMinimumFrameHeight()) {
            top = frameRect.top;
            bottom = frameRect.bottom;
        }
        if (right - left < getMinimumFrameWidth()) {
            left = frameRect.left;
            right = frameRect.right;
        }
        // let's make sure that we don't have a frame that is outside the original rect

        left = Math.max(originalRect.left + boundsPadding, left);
        top = Math.max(originalRect.top + boundsPadding, top);
        right = Math.min(originalRect.left + originalRect.width() - boundsPadding, right);
        bottom = Math.min(originalRect.top + originalRect.height() - boundsPadding, bottom);
        frameRect.set(left, top, right, bottom);
        notifyFrameChanged();
        invalidate();
    }

    /**
     * Static entry used by the gesture listener's scroll callback.
     */
    public static void scrollFrame(CropView3 cropView, float f, float f2) {
        cropView.moveFrame(f, f2);
    }

    private void initViews() {
        overlayPaint.setColor(overlayColor);
        overlayPaint.setStyle(Paint.Style.FILL);

        // CLEAR makes the frame area transparent over the overlay already drawn, letting the
        // content behind the view show through.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // -1 is opaque white as an ARGB int.
        linePaint.setColor(-1);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6.0f);
        // 1 is LAYER_TYPE_SOFTWARE, which renders the view into its own software layer so the
        // CLEAR paint acts within that layer.
        setLayerType(1, null);


        cornerIcon = ImageUtils.getBitmap(R.drawable.pub_identify_4_crop_corner_icon);

        middleIcon = ImageUtils.getBitmap(R.drawable.pub_identify_4_crop_middle_icon);
        // Pre-rotates the middle icon by 90 degrees once for the left and right edges, so drawing
        // needs no per-frame rotation.
        rotatedMiddleIcon = ImageUtils.rotate(middleIcon, 90, middleIcon.getWidth() / 2f, middleIcon.getHeight() / 2f);

        gestureDetector = new GestureDetector(getContext(), gestureListener);
        minFrameSize = DimensionUtils.dpToPx(18);
        lineWidth = DimensionUtils.dpToPx(3);
    }

    /**
     * Each handle feeds the touch point into the edge or edges it controls and keeps the others;
     * corners move two edges, edge midpoints one. Returns false when no handle is held.
     */
    private boolean dragHandle(MotionEvent motionEvent) {
        switch (activeHandle) {
            case 1:
                resizeFrame(motionEvent.getX(), motionEvent.getY(), frameRect.right, frameRect.bottom);
                break;
            case 2:
                resizeFrame(frameRect.left, motionEvent.getY(), motionEvent.getX(), frameRect.bottom);
                break;
            case 3:
                resizeFrame(frameRect.left, frameRect.top, motionEvent.getX(), motionEvent.getY());
                break;
            case 4:
                resizeFrame(motionEvent.getX(), frameRect.top, frameRect.right, motionEvent.getY());
                break;
            case 5:
                resizeFrame(motionEvent.getX(), frameRect.top, frameRect.right, frameRect.bottom);
                break;
            case 6:
                resizeFrame(frameRect.left, motionEvent.getY(), frameRect.right, frameRect.bottom);
                break;
            case 7:
                resizeFrame(frameRect.left, frameRect.top, motionEvent.getX(), frameRect.bottom);
                break;
            case 8:
                resizeFrame(frameRect.left, frameRect.top, frameRect.right, motionEvent.getY());
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Returns a fresh copy, so callers may change it without moving the frame.
     */
    public RectF getFrameRect() {
        RectF rect = new RectF();
        rect.left = frameRect.left;
        rect.top = frameRect.top;
        rect.right = frameRect.right;
        rect.bottom = frameRect.bottom;
        return rect;
    }

    /**
     * Returns the live field; changes to it alter the bounds used for clamping and drawing.
     */
    public RectF getOriginalRectF() {
        return originalRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The overlay fills the whole bounds first, then the frame area is cleared; the reverse
        // order would leave the frame covered.
        canvas.drawRect(originalRect, overlayPaint);
        canvas.drawRect(frameRect, clearPaint);
        drawHandles(canvas);
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Every size change resets both rects to their initial layout, discarding any crop the
        // user made.
        layoutFrame(i, i2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // handleTouch runs first for every event so that up and cancel always reset activeHandle.
        boolean handleTouch = handleTouch(motionEvent);
        if (motionEvent.getAction() == 0 && handleTouch) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // Touches within 60px outside the frame, or inside it, count as drags of the whole frame;
        // the rect is rebuilt per event from the current frame.
        RectF handleRect = new RectF(frameRect.left - 60.0f, frameRect.top - 60.0f, frameRect.right + 60.0f, frameRect.bottom + 60.0f);
        // Only events that no handle consumed reach the gesture detector, so a handle drag never
        // also moves the frame.
        if (!handleTouch && handleRect.contains(motionEvent.getX(), motionEvent.getY())) {
            getParent().requestDisallowInterceptTouchEvent(true);
            gestureDetector.onTouchEvent(motionEvent);
            return true;
        }
        return handleTouch;
    }

    /**
     * Uses the measured size, so if called before measuring with no image translation, both rects
     * collapse to zero.
     */
    public void setData(Matrix matrixRelatedToTarget) {
        imageMatrix = matrixRelatedToTarget;
        layoutFrame(getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    public void setOnFrameChangeListener(OnFrameChangeListener listener) {
        this.frameChangeListener = listener;
    }

    public interface OnFrameChangeListener {
        void onFrameChanged(RectF rectF);
    }

    /**
     * Places the frame centred horizontally and vertically by using the same inset on both sides,
     * then copies it into originalRect so the frame starts filling its bounds.
     */
    public void layoutFrame(int measuredWidth, int measuredHeight) {
        // 以 imageMatrix 和 measuredWidth 和 measuredHeight 为基础确定初始位置和大小

        frameRect.left = (int) (measuredWidth * 0.12);
        // Example: for 1000 by 2000 and no matrix, left is 120 and top 100, giving right 880 and
        // bottom 1900.
        frameRect.top = (int) (measuredHeight * 0.05);

        if (imageMatrix != null) {
            imageMatrix.getValues(matrixValues);
            // matrixValues[2]、[5] 为图片的 x、y 位移，加上边距作为 frameRect 的初始位置
            int scaleX = (int) matrixValues[2] + boundsPadding;
            int scaleY = (int) matrixValues[5] + boundsPadding;

            // A negative translation fails this test and keeps the percentage inset; with
            // translation x of 40 and zero padding, left becomes 40 and right 960.
            if (scaleX >= boundsPadding) {
                frameRect.left = scaleX;
            }
            if (scaleY >= boundsPadding) {
                frameRect.top = scaleY;
            }
        }
        // Right and bottom mirror the left and top insets.
        frameRect.right = measuredWidth - frameRect.left;
        frameRect.bottom = measuredHeight - frameRect.top;

        originalRect.left = frameRect.left;
        originalRect.top = frameRect.top;
        originalRect.right = frameRect.right;
        originalRect.bottom = frameRect.bottom;

        String originalLog = "originalRectF--->" + originalRect.toString();
        String frameLog = "frameRect--->" + frameRect.toString();
    }

    /**
     * Copies each non-null rect's values into the matching field; a null argument leaves that rect
     * as it was. No clamping or listener call happens here.
     */
    public void setData(RectF originalF, RectF frameF) {

        if (originalF != null) {
            originalRect.left = originalF.left;
            originalRect.top = originalF.top;
            originalRect.right = originalF.right;
            originalRect.bottom = originalF.bottom;
        }

        if (frameF != null) {
            frameRect.left = frameF.left;
            frameRect.top = frameF.top;
            frameRect.right = frameF.right;
            frameRect.bottom = frameF.bottom;
        }
        invalidate();
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from layout
     * XML.
     */
    public CropView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrixValues = new float[9];
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollFrame(CropView3.this, distanceX, distanceY);
                return true;
            }
        };
        activeHandle = -1;
        boundsPadding = 0;
        minFrameSize = 100;
        lineWidth = 6;
        overlayColor = Color.argb(180, 0, 0, 0);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchRect = new RectF();
        frameRect = new RectF();
        originalRect = new RectF();
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerIconRect = new RectF();
        cornerIconWidth = SizeUtils.dp2px(10);
        cornerIconHeight = SizeUtils.dp2px(10);

        middleIconRect = new RectF();
        middleIconWidth = SizeUtils.dp2px(19);
        middleIconHeight = SizeUtils.dp2px(7);
        initViews();
    }

    /**
     * Same setup again, with a default style attribute passed to the superclass.
     */
    public CropView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        matrixValues = new float[9];
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollFrame(CropView3.this, distanceX, distanceY);
                return true;
            }
        };
        activeHandle = -1;
        boundsPadding = 0;
        minFrameSize = 100;
        lineWidth = 6;
        overlayColor = Color.argb(180, 0, 0, 0);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchRect = new RectF();
        frameRect = new RectF();
        originalRect = new RectF();
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerIconRect = new RectF();
        cornerIconWidth = SizeUtils.dp2px(10);
        cornerIconHeight = SizeUtils.dp2px(10);

        middleIconRect = new RectF();
        middleIconWidth = SizeUtils.dp2px(19);
        middleIconHeight = SizeUtils.dp2px(7);
        initViews();
    }
}

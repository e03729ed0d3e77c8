/*
 * A crop overlay that dims the whole view, cuts a clear rectangle (frameRect) out of the dimming
 * and marks its corners with L-shaped strokes. On ACTION_DOWN, handleTouch checks whether a frame
 * corner lies near the finger and records it in activeHandle. Later ACTION_MOVE events go to
 * handleDrag and updateFrame, which resize the frame within edgeMargin and a minimum size. Other
 * touches near the frame go to a GestureDetector, whose scroll callback shifts the whole frame
 * through moveFrame. The frame is placed again on every size change and whenever setData supplies
 * a matrix, whose translation pushes the top-left corner inward.
 */
package app.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import imageutil.DimensionUtils;

public class CropView extends View {
    /**
     * Gap in pixels that updateFrame and moveFrame keep between the frame and each view edge;
     * layoutFrame also adds it to the matrix translation.
     */
    public int edgeMargin = 20;

    private OnFrameChangeListener frameListener;
    private Matrix matrix;
    /**
     * Reused buffer for Matrix.getValues; indices 2 and 5 hold the X and Y translation.
     */
    private float[] matrixValues = new float[9];

    /**
     * Handle ids stored in activeHandle; each names the corner whose two edges follow the finger.
     */
    private static final int TOP_LEFT = 1;
    private static final int TOP_RIGHT = 2;
    private static final int BOTTOM_RIGHT = 3;
    private static final int BOTTOM_LEFT = 4;

    public interface OnFrameChangeListener {
        void onFrameChanged(RectF frame);
    }

    private GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // Scroll distances are the previous position minus the current one, so a
                    // positive distanceX means the finger moved left.
                    moveFrame(distanceX, distanceY);
                    return true;
                }
            };

    private int activeHandle = -1; // 正在拖拽的角，-1 表示无
    private static final String TAG = CropView.class.getSimpleName();

    /**
     * Replaced by 18dp in pixels in initGestureDetector; also sets the touch square's half-size
     * and the minimum frame size.
     */
    public int cornerLength = 100;
    public int cornerStrokeWidth = 6;

    private int overlayColor = Color.argb(180, 0, 0, 0);
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GestureDetector gestureDetector;
    private RectF frameRect = new RectF();
    private RectF touchRect = new RectF();

    public CropView(Context context) {
        super(context);
        // A software layer gives the view its own bitmap, so the CLEAR mode in onDraw makes the
        // frame area of this view transparent instead of painting it black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Overwritten with cornerStrokeWidth each time the corners are drawn.
        borderPaint.setStrokeWidth(6);
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        initGestureDetector();
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6);
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        initGestureDetector();
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6);
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        initGestureDetector();
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        //px
        cornerLength = DimensionUtils.dpToPx(18);
        // These dp values replace the field defaults of 100 and 6, which were raw pixels.
        cornerStrokeWidth = DimensionUtils.dpToPx(3);
    }

    /**
     * 裁剪框矩形
     *
     * @return 裁剪框在本控件中的位置
     */
    public Rect getFrameRect() {
        // Float edges are cut toward zero, so 12.7 becomes 12; each call returns a new Rect.
        Rect rectFrame = new Rect();
        rectFrame.left = (int) frameRect.left;
        rectFrame.top = (int) frameRect.top;
        rectFrame.right = (int) frameRect.right;
        rectFrame.bottom = (int) frameRect.bottom;
        return rectFrame;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the whole view is dimmed first, then the CLEAR rectangle erases the
        // dimming; done the other way round, the frame would stay dark.
        canvas.drawColor(overlayColor);  // Semi-transparent overlay
        canvas.drawRect(frameRect, overlayPaint);  // Clear the frame
        drawFrameCorners(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change replaces the frame with the default layout and drops any user
        // resizing.
        layoutFrame(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handle corner dragging
        boolean handled = handleTouch(event);

        // For ACTION_DOWN, if the touch is on a corner, disallow parent interception
        if (event.getAction() == MotionEvent.ACTION_DOWN && handled) {
            // Keeps a scrolling parent from taking over the drag once a corner is grabbed.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // Let GestureDetector handle the rest (like scrolling)
        RectF extendedFrame = new RectF(frameRect.left - 60.0F, frameRect.top - 60.0F, frameRect.right + 60.0F, frameRect.bottom + 60.0F);
        // Touches up to 60px outside the frame also move it; with frame.left at 100, a touch at
        // x=45 still counts. A DOWN that returns false here makes Android stop sending the rest of
        // that gesture to this view.
        if (!handled && extendedFrame.contains(event.getX(), event.getY())) {
            getParent().requestDisallowInterceptTouchEvent(true);
            // The detector only sees events that no corner handled, so a corner drag never also
            // moves the frame.
            gestureDetector.onTouchEvent(event);
            return true; // We are handling it for scroll
        }

        return handled; // Not handled here: let the parent handle it
    }

    private boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Determine which corner the user has touched
                float touchSize = cornerLength;
                // Square of side 2*cornerLength around the finger. Corners are tested in the order
                // top-left, top-right, bottom-right, bottom-left, so on a small frame the first
                // match wins.
                touchRect.set(event.getX() - touchSize, event.getY() - touchSize, event.getX() + touchSize, event.getY() + touchSize);
                if (touchRect.contains(frameRect.left, frameRect.top)) {
                    activeHandle = TOP_LEFT;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.top)) {
                    activeHandle = TOP_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.bottom)) {
                    activeHandle = BOTTOM_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.left, frameRect.bottom)) {
                    activeHandle = BOTTOM_LEFT;
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Without an active corner this returns false, and onTouchEvent may pass the move
                // to the scroll detector.
                return handleDrag(event);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the grabbed corner so the next gesture starts fresh.
                activeHandle = -1;
                break;
        }

        return false;
    }

    private boolean handleDrag(MotionEvent event) {
        // The dragged corner takes the finger position and the opposite corner stays fixed.
        switch (activeHandle) {
            case TOP_LEFT:
                updateFrame(event.getX(), event.getY(), frameRect.right, frameRect.bottom);
                return true;
            case TOP_RIGHT:
                updateFrame(frameRect.left, event.getY(), event.getX(), frameRect.bottom);
                return true;
            case BOTTOM_RIGHT:
                updateFrame(frameRect.left, frameRect.top, event.getX(), event.getY());
                return true;
            case BOTTOM_LEFT:
                updateFrame(event.getX(), frameRect.top, frameRect.right, event.getY());
                return true;
        }
        return false;
    }

    private void updateFrame(float left, float top, float right, float bottom) {
        // Prevent frame from collapsing below a minimum height
        if (bottom - top < getMinimumFrameHeight()) {
            top = frameRect.top;
            bottom = frameRect.bottom;
        }

        // Prevent frame from collapsing below a minimum width
        if (right - left < getMinimumFrameWidth()) {
            left = frameRect.left;
            right = frameRect.right;
        }

        // Clamps each edge into [edgeMargin, size - edgeMargin] after the size check.
        left = Math.max(edgeMargin, left);
        top = Math.max(edgeMargin, top);

        right = Math.min(getWidth() - edgeMargin, right);
        bottom = Math.min(getHeight() - edgeMargin, bottom);

        frameRect.set(left, top, right, bottom);
        invalidate();
    }

    private float getMinimumFrameWidth() {
        // Return the minimum width of the frame
        return cornerLength * 2.4f;
    }

    private float getMinimumFrameHeight() {
        // Return the minimum height of the frame
        return cornerLength * 2.4f;
    }

    private void moveFrame(float distanceX, float distanceY) {
        // Check X boundaries
        if (distanceX > 0) {
            // Moving left
            if (frameRect.left - distanceX < edgeMargin) {
                // Cuts the shift short so the edge stops exactly at the margin. With left at 30, a
                // margin of 20 and distanceX 15, the shift becomes 10 and left ends at 20.
                distanceX = frameRect.left - edgeMargin;
            }
        } else {
            // Moving right
            if (frameRect.right - distanceX > getWidth() - edgeMargin) {
                distanceX = frameRect.right - (getWidth() - edgeMargin);
            }
        }

        // Check Y boundaries
        if (distanceY > 0) {
            // Moving up
            if (frameRect.top - distanceY < edgeMargin) {
                distanceY = frameRect.top - edgeMargin;
            }
        } else {
            // Moving down
            if (frameRect.bottom - distanceY > getHeight() - edgeMargin) {
                distanceY = frameRect.bottom - (getHeight() - edgeMargin);
            }
        }

        // The offset is negated because the scroll distances point opposite to the finger's
        // movement.
        frameRect.offset(-distanceX, -distanceY);
        invalidate();

    }

    private void notifyFrameChanged() {
        if (frameListener != null) {
            frameListener.onFrameChanged(frameRect);
        }
    }

    private void drawFrameCorners(Canvas canvas) {
        // Each corner is two strokes drawn from the corner point. The horizontal stroke starts
        // half a stroke width outward so it covers the vertical one's end; the integer division
        // makes 9px give 4.
        borderPaint.setStrokeWidth(cornerStrokeWidth);

        // Top-left corner
        drawSegment(canvas, frameRect.left - cornerStrokeWidth / 2, frameRect.top, cornerLength, 0);
        drawSegment(canvas, frameRect.left, frameRect.top, 0, cornerLength);

        // Top-right corner
        drawSegment(canvas, frameRect.right + cornerStrokeWidth / 2, frameRect.top, -cornerLength, 0);
        drawSegment(canvas, frameRect.right, frameRect.top, 0, cornerLength);

        // Bottom-right corner
        drawSegment(canvas, frameRect.right, frameRect.bottom, 0, -cornerLength);
        drawSegment(canvas, frameRect.right + cornerStrokeWidth / 2, frameRect.bottom, -cornerLength, 0);

        // Bottom-left corner
        drawSegment(canvas, frameRect.left - cornerStrokeWidth / 2, frameRect.bottom, cornerLength, 0);
        drawSegment(canvas, frameRect.left, frameRect.bottom, 0, -cornerLength);
    }

    private void drawSegment(Canvas canvas, float startX, float startY, int lengthX, int lengthY) {
        // The sign of lengthX or lengthY sets which way the stroke runs from the start point.
        canvas.drawLine(startX, startY, startX + lengthX, startY + lengthY, borderPaint);
    }

    public void setOnFrameChangeListener(OnFrameChangeListener listener) {
        this.frameListener = listener;
    }

    /**
     * @param width  控件宽
     * @param height 控件高
     */
    public void layoutFrame(int width, int height) {
        // 默认左右各留 12% 宽度、上下各留 5% 高度
        frameRect.left = (int) (width * 0.12);
        frameRect.top = (int) (height * 0.05);
        // With a matrix, the translation plus edgeMargin replaces the default only when the
        // truncated translation is zero or more. A translation of 40.7 with margin 20 gives 60; a
        // negative one keeps the 12% or 5% default.
        if (matrix != null) {

            // Get the matrix values
            matrix.getValues(matrixValues);
            //  MTransX + MTransY
            if ((int) matrixValues[2] + edgeMargin >= edgeMargin) {
                frameRect.left = (int) matrixValues[2] + edgeMargin;
            }
            if ((int) matrixValues[5] + edgeMargin >= edgeMargin) {
                frameRect.top = (int) matrixValues[5] + edgeMargin;
            }
        }

        // Right and bottom mirror left and top, so the frame stays centered; width 1080 gives left
        // 129 and right 951.
        frameRect.right = width - frameRect.left;
        frameRect.bottom = height - frameRect.top;

    }

    /**
     * 改变图片后，重置裁剪框的位置
     *
     * @param matrix
     */
    public void setData(Matrix matrix) {
        this.matrix = matrix;
        // Uses the measured size, which is 0 before the first measure pass; onSizeChanged then
        // lays the frame out again with the real size.
        layoutFrame(getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

}

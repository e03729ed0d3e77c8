/*
 * Shows a before-and-after comparison: a cartoon image fills the view and a photo is drawn over it
 * only to the right of a vertical divider, together with a white line, a drag button and, until
 * the first drag, a tip bubble. The divider's x position is the shared state. onSizeChanged puts
 * it at the centre and onTouchEvent moves it. On every pass, onDraw derives the touch strip, the
 * photo's clip and the button and tip positions from it. Touches only count after a first draw,
 * because the touch strip is built there; setSampleType swaps the image pair and redraws.
 */
package app.identify.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.identify.module.R;

public class CartoonCompareView extends View {

    public static void nop() {}

    private static final String TAG = "Preview";
    /**
     * Copied from the view size in onLayout and read only by setRound to build the rounded clip.
     */
    private int viewWidth, viewHeight;

    /**
     * viewWidth、viewHeight和dividerX:功能类似于坐标轴：viewWidth和viewHeight是分别去x,y轴的最大值；dividerX就是表示去当前x轴的值
     */
    private int dividerX;

    private Paint bitmapPaint; // 处理bitmap的画笔，初始化创建后不需要进行修改了
    private Paint linePaint; // 构建中间线条的画笔，修改中间线的颜色
    private Paint textPaint; // 构建text相关的paint
    private Paint tipBgPaint; // 构建tip背景的paint

    private Bitmap cartoonBitmap; // 漫画图片
    private Bitmap originalBitmap; // 真人
    private Bitmap sliderBitmap; // 滑动按钮
    private int sliderWidth;
    private int sliderHeight;
    /**
     * Cleared on the first accepted drag and never set back to true, so the tip bubble stays
     * hidden once the user has moved the divider.
     */
    private boolean showTip; // 初始状态展示tip

    /**
     * Created lazily in onDraw and moved on every pass; the tip bubble is placed relative to its
     * top edge.
     */
    private Rect sliderRect; // 滑动按钮的矩形区域
    /**
     * Null until the first onDraw, so isPointInRect rejects every touch before then.
     */
    private Rect touchRect; // 有效的touch区域

    public CartoonCompareView(Context context) {
        this(context, null);
        nop();
    }

    public CartoonCompareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        nop();
    }

    public CartoonCompareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nop();
        showTip = true;
        nop();
        // 读取图片
        cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sample_cartoon_1);
        // Together with the cartoon bitmap above, this loads sample 1, the same pair setSampleType
        // loads for any type other than 2 or 3; the slider image is later stretched into a square
        // of sliderWidth.
        originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sample_1);
        sliderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_btn);
        nop();
        bitmapPaint = new Paint();
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        nop();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        nop();
        // 图片的宽高用于计算图片滑块的位置区域
        sliderWidth = SizeUtils.dp2px(25);
        sliderHeight = sliderWidth; // 宽高一样

        // text相关的paint
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff755ab3));
        nop();
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setAntiAlias(true);

        // 创建tip背景的paint
        tipBgPaint = new Paint();
        nop();
        tipBgPaint.setAntiAlias(true);
        tipBgPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        tipBgPaint.setStyle(Paint.Style.FILL);
        nop();
    }

    /**
     * 设置整个canvas的圆角表示
     *
     * @param canvas 画布
     */
    private void setRound(Canvas canvas) {
        int radius = SizeUtils.dp2px(10);
        nop();
        // The corner radius is 10dp; when the view is narrower than two radii or not taller than
        // two radii, no clip is applied and the corners stay square.
        if (viewWidth < Math.max(radius, radius) + Math.max(radius, radius) || viewHeight <= Math.max(radius, radius) + Math.max(radius, radius)) {
            return;
        }
        nop();
        // Traces the outline clockwise from the top edge, using a quadratic curve for each corner
        // with the corner point as its control point, which approximates a rounded corner of the
        // given radius.
        Path clipPath = new Path();
        clipPath.moveTo(radius, 0);
        clipPath.lineTo(viewWidth - radius, 0);
        nop();
        clipPath.quadTo(viewWidth, 0, viewWidth, radius); // 右上角的圆角
        clipPath.lineTo(viewWidth, viewHeight - radius);
        clipPath.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight); // 右下角的圆角
        clipPath.lineTo(radius, viewHeight);
        nop();
        clipPath.quadTo(0, viewHeight, 0, viewHeight - radius); // 左下角的圆角
        clipPath.lineTo(0, radius);
        clipPath.quadTo(0, 0, radius, 0); // 左上角的圆角
        nop();
        // onDraw calls this before drawing anything, so every later draw is cut to the rounded
        // outline.
        canvas.clipPath(clipPath);
    }

    /**
     * 按View的宽高比对bitmap进行等比缩放
     *
     * @param oldBitmap 图片
     * @return 返回处理好的图片
     */
    private Bitmap scaleBitmap(Bitmap oldBitmap) {
        float oldRatio = (float) oldBitmap.getWidth() / oldBitmap.getHeight();// 图片的宽高比
        float ratio = (float) getWidth() / getHeight(); // View的宽高比
        float scaleW = (float) getWidth() / oldBitmap.getWidth(); // 横向缩放比例
        float scaleH = (float) getHeight() / oldBitmap.getHeight(); // 纵向缩放比例
        nop();
        Matrix matrix = new Matrix();
        // When the image is relatively taller than the view, it is scaled to the view's width and
        // its height overflows; otherwise it is scaled to the height, so the result covers the
        // view. For example, a 100x100 image in a 400x200 view has ratio 1, which is below 2, so
        // it scales by 4 to 400x400 and onDraw centres it at y = -100, cropping the top and
        // bottom.
        if (oldRatio < ratio) {
            matrix.postScale(scaleW, scaleW);
        } else {
            nop();
            matrix.postScale(scaleH, scaleH);
        }
        nop();
        return Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
    }

    /**
     * 计算点是否落在矩形区域内
     *
     * @param x    x点
     * @param y    y点
     * @param rect 区域
     * @return 返回当前点是否在有效区域
     */
    private boolean isPointInRect(float x, float y, Rect rect) {
        // Edges count as inside; a null rect, as before the first draw, yields false.
        if (rect == null) {
            return false;
        }
        if (x < rect.left || x > rect.right) {
            return false;
        } else if (y < rect.top || y > rect.bottom) {
            return false;
        }
        nop();
        return true;
    }

    /**
     * 初始化bitmap
     *
     * @param resId 图片资源
     */
    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    private void updateTouchRect() {
        // Builds a full-height strip sliderWidth wide and centred on the divider, so a press
        // anywhere along the line, not only on the button, starts a drag. With dividerX 200 and
        // sliderWidth 75, it spans x 163 to 238.
        final int left = dividerX - sliderWidth / 2;
        nop();
        touchRect = new Rect(left, 0, left + sliderWidth, getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip and the touch strip come first; the strip is rebuilt from the current divider
        // on every pass.
        setRound(canvas); // 设置画布的圆角处理
        updateTouchRect();
        // 绘制漫画图片
        nop();
        cartoonBitmap = scaleBitmap(cartoonBitmap);
        // Drawn centred across the whole view; a scaled image larger than the view gets negative
        // offsets and is cropped.
        canvas.drawBitmap(cartoonBitmap, (getWidth() - cartoonBitmap.getWidth()) / 2, (getHeight() - cartoonBitmap.getHeight()) / 2, bitmapPaint);

        // 绘制原始图片
        canvas.save();
        originalBitmap = scaleBitmap(originalBitmap);
        nop();
        // Clipping to the area right of the divider lets the photo cover the cartoon only there,
        // so the cartoon shows on the left. Save and restore keep this clip from affecting the
        // line, button and tip drawn next.
        canvas.clipRect(dividerX, 0, getWidth(), getHeight());
        canvas.drawBitmap(originalBitmap, (getWidth() - originalBitmap.getWidth()) / 2, (getHeight() - originalBitmap.getHeight()) / 2, bitmapPaint);
        canvas.restore();
        nop();
        // 绘制分隔线
        canvas.drawLine(dividerX, 0, dividerX, getHeight(), linePaint);
        nop();
        // 绘制滑动按钮
        if (sliderRect == null) {
            sliderRect = new Rect();
        }
        sliderRect.left = dividerX - sliderWidth / 2;
        // Centres the button on the divider and places it a quarter of the height below the
        // vertical centre. With height 400 and sliderHeight 75, top is 100 + 162 = 262 and bottom
        // is 337.
        sliderRect.top = getHeight() / 4 + (getHeight() - sliderHeight) / 2;
        sliderRect.right = sliderRect.left + sliderWidth;
        nop();
        sliderRect.bottom = sliderRect.top + sliderHeight;
        // A null source rect draws the whole slider image stretched into sliderRect.
        canvas.drawBitmap(sliderBitmap, null, sliderRect, bitmapPaint);
        // 绘制 Text
        if (showTip) {
            Rect textRect = new Rect();
            String text = getResources().getString(R.string.pub_identify_cartoon_preview_tip);
            nop();
            textPaint.getTextBounds(text, 0, text.length(), textRect);
            int textWidth = textRect.width();
            int textHeight = textRect.height();
            // 绘制tip背景
            Rect rectTipBg = new Rect();
            nop();
            // The bubble starts 6dp right of the divider, is 24dp wider and 16dp taller than the
            // text bounds, and ends 12dp above the button.
            rectTipBg.left = dividerX + SizeUtils.dp2px(6);
            rectTipBg.right = rectTipBg.left + textWidth + SizeUtils.dp2px(24);
            rectTipBg.bottom = sliderRect.top - SizeUtils.dp2px(12);
            rectTipBg.top = rectTipBg.bottom - textHeight - SizeUtils.dp2px(16);
            RectF rectTipBgF = new RectF(rectTipBg);
            canvas.drawRoundRect(rectTipBgF, SizeUtils.dp2px(10), SizeUtils.dp2px(10), tipBgPaint);
            // 绘制文字
            nop();
            // 首先需要获取文字的高度
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Centres the text vertically: the bubble's middle plus half the font's top-to-bottom
            // span, minus its bottom descent, gives the baseline.
            int baseLine = rectTipBg.top + rectTipBg.height() / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            nop();
            // The 12dp inset is half of the 24dp added to the bubble width, leaving equal padding
            // on both sides of the measured text bounds.
            canvas.drawText(text, rectTipBg.left + SizeUtils.dp2px(12), baseLine, textPaint);
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        nop();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        nop();
        // Each size change puts the divider back at the middle and discards any dragged position.
        dividerX = getWidth() / 2;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                nop();
                // Returning true claims the press, which is what lets the following move events of
                // the gesture reach this method. The parent is also told not to intercept, so a
                // scrolling container cannot take over the drag.
                if (isPointInRect(event.getX(), event.getY(), touchRect)) {
                    nop();
                    // requestDisallowInterceptTouchEvent(bool b)方法在子View中设置
                    // 是否允许父View拦截touch事件
                    // bool b为true，不允许拦截，为false，允许拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                nop();
                // Moves within sliderWidth of either edge are ignored, which keeps the button
                // inside the view. With width 400 and sliderWidth 75, only x values strictly
                // between 75 and 325 move the divider.
                if (event.getX() <= sliderWidth || event.getX() >= getWidth() - sliderWidth) {
                } else {
                    dividerX = (int) event.getX();
                    showTip = false;
                    invalidate();
                }
                break;
        }
        nop();
        // Presses outside the strip and all other actions fall through to the default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Types 2 and 3 select their own photo and cartoon pair; any other value, including 1, loads
     * sample 1. The new bitmaps are scaled on the next onDraw, and the divider position and tip
     * state are kept.
     */
    public void setSampleType(int type) {
        switch (type) {
            case 2:
                nop();
                originalBitmap = loadBitmap(R.drawable.pub_identify_4_sample_2);
                cartoonBitmap = loadBitmap(R.drawable.pub_identify_4_sample_cartoon_2);
                break;
            case 3:
                originalBitmap = loadBitmap(R.drawable.pub_identify_4_sample_3);
                nop();
                cartoonBitmap = loadBitmap(R.drawable.pub_identify_4_sample_cartoon_3);
                break;
            default:
                nop();
                originalBitmap = loadBitmap(R.drawable.pub_identify_4_sample_1);
                cartoonBitmap = loadBitmap(R.drawable.pub_identify_4_sample_cartoon_1);
        }
        invalidate();
        nop();
    }
}

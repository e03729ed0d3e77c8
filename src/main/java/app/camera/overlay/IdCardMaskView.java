/*
 * Draws a dimmed overlay with a rounded, see-through card window in the middle, plus an optional
 * locator image and tip text chosen by the mask type. onSizeChanged derives the window rectangle
 * from the view size. Each onDraw rebuilds the rounded path from that rectangle and uses it to
 * erase the window and stroke its border. It then reloads the tip and locator for the current type
 * and places the tip under the window. The software layer set during setup lets the clearing paint
 * erase pixels in this view's own buffer.
 */
package app.camera.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.R;

@SuppressWarnings("unused")
public class IdCardMaskView extends View {

    private static final String TAG = IdCardMaskView.class.getSimpleName();
    /**
     * 身份证反面
     */
    public static final int ID_CARD_BACK = 2;

    /**
     * 身份证正面
     */
    public static final int ID_CARD_FRONT = 1;

    /**
     * 银行卡正面
     */
    public static final int BANK_CARD = 11;

    /**
     * 无遮罩(默认)
     */
    public static final int NONE = 0;

    /**
     * Paints in CLEAR mode, so filling the mask path erases the overlay inside the window instead
     * of drawing colour.
     */
    private Paint clearPaint;
    private Paint borderPaint;
    private Paint textPaint;

    /**
     * Set only inside getDrawable, which onDraw calls, so it stays null until the first draw.
     */
    private String tipText;

    private Path maskPath;

    /**
     * Created empty in the constructor and filled only by onSizeChanged, so it is all zeros before
     * the first layout.
     */
    private Rect maskRect;

    private int viewWidth, viewHeight;

    @IntDef({ID_CARD_FRONT, ID_CARD_BACK, BANK_CARD, NONE})
    @Retention(RetentionPolicy.CLASS) // 指定注解的生命周期
    public @interface MaskType {
    }

    /**
     * Starts as NONE, which draws no tip text and no locator.
     */
    private int maskType;

    private Drawable locatorDrawable;
    private int overlayColor;

    public IdCardMaskView(Context context) {
        this(context, null);
    }

    public IdCardMaskView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdCardMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayColor = Color.parseColor("#64000000");
        maskPath = new Path();
        maskType = 0;
        initRect();
    }

    public void setMaskType(@MaskType int maskType) {
        this.maskType = maskType;
        // postInvalidate queues a redraw and can be called off the UI thread. The new type takes
        // effect when onDraw calls getDrawable.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制半透明背景
        canvas.drawColor(overlayColor);

        //获取裁剪后的边框路径，用于绘制边框
        buildMaskPath(maskRect, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        // Fills the same path that is stroked next, so the border lines up with the edge of the
        // cleared window.
        canvas.drawPath(maskPath, clearPaint);
        //绘制裁剪的边框
        canvas.drawPath(maskPath, borderPaint);

        //绘制定位卡片框
        getDrawable();
        // Bounds were set from maskRect in getDrawable just above, so the image follows the
        // current window position.
        if (locatorDrawable != null) {
            locatorDrawable.draw(canvas);
        }

        if (!StringUtils.isEmpty(tipText)) {
            //绘制文字提示
            Rect bounds = measureTextBounds(tipText);
            // dy moves the baseline so the text sits below the window instead of overlapping it.
            int dy = measureTextOffset(bounds);
            float x = viewWidth / 2f - bounds.width() / 2f;
            canvas.drawText(tipText, x, maskRect.bottom + SizeUtils.dp2px(10) + dy, textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        //根据适配视图规则适配
        int rectWidth;
        // Portrait uses 0.9 of the width and landscape uses 0.72. The height then comes from a
        // 620:400 ratio, and the rectangle is centred. Example: at 1080x1920 the width is 972, the
        // height is 400*972/620 = 627, left is 54 and top is 646, giving 54,646 to 1026,1273.
        if (h > w) {
            //竖屏状态的边框比例 0.9
            rectWidth = (int) (w * 0.9f);
        } else {
            //横屏状态的边框比例 0.72
            rectWidth = (int) (w * 0.72F);
        }
        // Integer math multiplies before it divides, so precision is lost only once.
        int rectHeight = 400 * rectWidth / 620;
        int left = (w - rectWidth) / 2;
        int top = (h - rectHeight) / 2;
        maskRect.left = left;
        maskRect.top = top;
        maskRect.right = rectWidth + left;
        maskRect.bottom = rectHeight + top;
    }

    /**
     * 获取遮罩尺寸范围
     *
     * @return 遮罩尺寸范围
     */
    public Rect getRect() {
        // Returns the live field rather than a copy, so callers see later changes from
        // onSizeChanged.
        return maskRect;
    }

    private void getDrawable() {
        // Runs on every draw, reloading the string and drawable and recomputing the locator bounds
        // from the current maskRect.
        switch (maskType) {
            case ID_CARD_FRONT:
                //绘制文字提示语
                tipText = getResources().getString(R.string.pub_identify_take_id_card_front);
                locatorDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pub_identify_4_id_card_locator_front, null);
                if (locatorDrawable != null) {
                    // The locator bounds are fixed fractions of the window's width and height,
                    // added to its top-left corner, so they scale with the window.
                    locatorDrawable.setBounds((int) (maskRect.left + maskRect.width() * 0.5974155f), (int) (maskRect.top + maskRect.height() * 0.17405063f),
                            (int) (maskRect.left + maskRect.width() * 0.95725644f), (int) (maskRect.top + maskRect.height() * 0.7531645f));
                }
                break;
            case ID_CARD_BACK:
                //绘制文字提示语
                tipText = getResources().getString(R.string.pub_identify_take_id_card_back);
                locatorDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pub_identify_4_id_card_locator_front, null);
                if (locatorDrawable != null) {
                    locatorDrawable.setBounds((int) (maskRect.left + maskRect.width() * 0.050695825f), (int) (maskRect.top + maskRect.height() * 0.07594936f),
                            (int) (maskRect.left + maskRect.width() * 0.24850895f), (int) (maskRect.top + maskRect.height() * 0.41455695f));
                }
                break;
            case BANK_CARD:
                //绘制文字提示语
                tipText = getResources().getString(R.string.pub_identify_take_bank_card_front);
                // The bank card type shows a tip but no locator.
                locatorDrawable = null;
                break;
            case NONE:
            default:
                // An empty tip makes onDraw skip the text.
                tipText = "";
                locatorDrawable = null;
                break;
        }
    }

    private void initPaints() {
        //禁用硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //初始化路径裁剪画笔
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        //初始化边框画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(SizeUtils.dp2px(2));
        //初始化文本画笔
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(14));
    }

    /**
     * Allocates the rectangle and then the paints. Both must exist before the first onDraw.
     */
    private void initRect() {
        maskRect = new Rect();
        initPaints();
    }

    private void buildMaskPath(Rect rect, float roundRx, float roundRy) {
        if (rect == null) {
            return;
        }
        maskPath.reset();
        // Radii are clamped to the range 0 to half the rectangle's side, so the corner curves
        // never pass each other. With a 972-wide rectangle and a 45px radius, each straight top
        // and bottom run is 972 - 90 = 882.
        if (roundRx < 0f) {
            roundRx = 0f;
        }
        if (roundRy < 0f) {
            roundRy = 0f;
        }
        int width = rect.width();
        int height = rect.height();

        if (roundRx > width / 2f) {
            roundRx = width / 2f;
        }
        if (roundRy > height / 2f) {
            roundRy = height / 2f;
        }

        float horzArcWidth = width - 2 * roundRx;
        float vertArcHeight = height - 2 * roundRy;

        // Starts on the right edge, one radius below the top. From there the path goes
        // anticlockwise on screen: each side is a quadratic corner curve followed by a straight
        // run, using relative moves.
        maskPath.moveTo(rect.right, rect.top + roundRy);

        //第一条平行于X轴线及上方圆弧线
        maskPath.rQuadTo(0f, -roundRy, -roundRx, -roundRy);
        maskPath.rLineTo(-horzArcWidth, 0f);

        //第二条平行于Y轴线及左方圆弧线
        maskPath.rQuadTo(-roundRx, 0f, -roundRx, roundRy);
        maskPath.rLineTo(0f, vertArcHeight);

        //第三条平行于X轴线及下方圆弧线
        maskPath.rQuadTo(0f, roundRy, roundRx, roundRy);
        maskPath.rLineTo(horzArcWidth, 0f);

        //第四条平行于Y轴线及右方圆弧线
        maskPath.rQuadTo(roundRx, 0f, roundRx, -roundRy);
        maskPath.rLineTo(0f, -vertArcHeight);

        // Closing ties the last edge back to the start point so the fill covers a closed shape.
        maskPath.close();
    }

    private Rect measureTextBounds(String text) {
        Rect bounds = new Rect();
        // An empty string leaves the bounds all zero, which makes their width and height 0.
        if (!StringUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        }
        return bounds;
    }

    private int measureTextOffset(Rect bounds) {
        int dy = 0;
        if (bounds != null) {
            Paint.FontMetricsInt fmInt = textPaint.getFontMetricsInt();
            // (bottom - top)/2 - bottom is the distance from the text's vertical centre down to
            // its baseline. Adding half the glyph height lowers the baseline so the text's top
            // edge sits near the given y.
            dy = ((fmInt.bottom - fmInt.top) / 2 - fmInt.bottom);//计算文字baseline
            dy += bounds.height() / 2;//因文字在外部顶端绘制，文字本身高度也应计算
        }
        return dy;
    }
}

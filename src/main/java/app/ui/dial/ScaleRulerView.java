/*
 * Draws a horizontal ruler with one tick per physical millimetre, worked out from the screen's
 * horizontal DPI, labelled in centimetres every 10 mm, plus a vertical indicator line with an icon
 * that the user drags. onSizeChanged must run before drawing or touch: it takes the padded content
 * width and derives the ruler length in mm and the pixels per mm that both use. Each onDraw also
 * refreshes the icon's touch strip; a gesture is claimed only if its down lands in that strip, and
 * each move inside the content sets the value in mm, reports it to the listener and redraws.
 */
package app.ui.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import com.identify.app.R;

import app.util8.ResultListener;

public class ScaleRulerView extends View {
    private static final String TAG = ScaleRulerView.class.getSimpleName();
    private Paint scalePaint, indicatorPaint, textPaint;
    private int mediumTickLength;           // 刻度线长度
    private int longTickLength;             // 长刻度线的长度
    private int shortTickLength;//  5的倍数刻度线的长度
    /**
     * Pixels per millimetre, equal to xdpi / 25.4; e.g. 400 dpi gives 15.75.
     */
    private float pxPerUnit;  //毫米对px换算
    private ResultListener resultListener;
    /**
     * Content width in mm; also the upper bound of the tick loop.
     */
    private float totalWidthMm ; //总宽度（毫米）


    private Bitmap icon;
    private int iconWidth,iconHeight;
    private RectF iconRect=null;
    /**
     * Touch strip under the icon, refreshed by updateScaleRect after each draw.
     */
    private RectF scaleRect;
    private int realWidth,realHeight;
    /**
     * Indicator position in mm from the left content edge; starts at 0.
     */
    private float currentValue ;


    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconRect = new RectF();
        scaleRect = new RectF();

        // 初始化资源
        initResources(context);
    }

    // 所有的尺寸资源初始化 加载颜色 图片。。。。
    // 所有的尺寸资源初始化（加载颜色、图片...
    private void initResources(Context context) {
        // Ticks at 10 mm are 29dp, at other multiples of 5 mm 22dp, and at every other mm 14dp.
        mediumTickLength = SizeUtils.dp2px(14);
        longTickLength = SizeUtils.dp2px(29);
        shortTickLength = SizeUtils.dp2px(22);
        icon = ImageUtils.getBitmap(R.drawable.pub_identify_4_slide_icon);
        iconWidth =iconHeight= SizeUtils.dp2px(35);
        // 初始化画笔
        initPaints();
    }

    // 初始化 绘制画笔的相关参数
    private void initPaints() {
        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setStrokeWidth(SizeUtils.dp2px(1));
        scalePaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStrokeWidth(SizeUtils.dp2px(2));
        indicatorPaint.setColor(getResources().getColor(R.color.pub_identify_ff3c9ffc));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 每个刻度表示1mm
        //绘制刻度线
        for (int i = 0; i <= totalWidthMm; i++) {
            int tickLength;
            if (i % 5 == 0) {
                tickLength = shortTickLength;
                // 是否属于10的行刻度显示和刻度文字显示
                if (i % 10 == 0) {
                    tickLength = longTickLength;
                    // 刻度文字以厘米显示
                    String text= ""+i/10;
                    Rect textRect = getTextBounds(text);
                    float textWidth = textRect.width();
                    // Centres the label on its tick at i mm plus the left padding.
                    float textX = i* pxPerUnit + getPaddingLeft() - textWidth/2f; //往左偏移文字宽度的一半
                    int textOffset = getTextOffset(textRect);//视觉居中
                    // Places the label 10dp below the long tick, corrected by the baseline offset.
                    float textY =longTickLength + SizeUtils.dp2px(10) + textOffset;
                    canvas.drawText(i / 10 + "", textX, textY, textPaint);
                }
                canvas.drawLine(i* pxPerUnit + getPaddingLeft(), 0, i* pxPerUnit + getPaddingLeft(), tickLength, scalePaint);
            } else {
                canvas.drawLine(i* pxPerUnit + getPaddingLeft(), 0, i* pxPerUnit + getPaddingLeft(), mediumTickLength, scalePaint);
            }
        }
        //绘制指示器的线
        float lineX = currentValue* pxPerUnit + getPaddingLeft();
        float indicatorTop = 0;
        // The line runs from the top to the height minus both vertical paddings.
        float indicatorBottom = getHeight() - getPaddingTop() - getPaddingBottom();
        canvas.drawLine(lineX, indicatorTop, lineX, indicatorBottom, indicatorPaint);
        // 计算滑块在线上面的矩形位置

        float indicatorLeft =lineX - iconWidth / 2f;

        //定制绘制滑块icon
        float iconY = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f; //中间点
        // The icon is centred on the line horizontally and on half the padded height vertically.
        float iconTop =iconY -iconHeight/2f;
        if (iconRect == null) {
            iconRect = new RectF();
        }
        iconRect.left = indicatorLeft;
        iconRect.top = iconTop;
        iconRect.right = indicatorLeft + iconWidth;
        iconRect.bottom = iconRect.top + iconHeight;
        canvas.drawBitmap(icon, null, iconRect, null); //画滑块
        // Until the first draw the strip is all zeros, so a down almost never hits it.
        updateScaleRect();// 更新滑块触摸区域
    }

    private void updateScaleRect() {
        //更新滑块区域坐标系
        scaleRect.left = iconRect.left;
        scaleRect.right = iconRect.right;
        // The top stays 0, so the strip spans from the view's top to its bottom across the icon's
        // width.
        scaleRect.bottom = getHeight() ; //到底线的高度

    }

    private Rect getTextBounds(String text) {
        Rect rect = new Rect();
        if (!StringUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), rect);
        }
        return rect;
    }

    private int getTextOffset(Rect rect) {
        int textOffset = 0;
        // 文字垂直居中所需的基线偏移
        if (rect != null) {
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // Half the font line height minus its descent, plus half the glyph height, gives the
            // distance from a top edge to the baseline.
            textOffset = (fm.bottom - fm.top) / 2 - fm.bottom;
            textOffset += rect.height() / 2;

        }
        return textOffset;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        String width = "width："+w+",height："+h;
        String pLeft  = "paddingLeft-->"+getPaddingLeft() ;
        String pRight  = "paddingRight-->"+getPaddingRight();

        // Width between the paddings, the span the ruler maps onto millimetres.
        realWidth =w  - (getPaddingLeft() + getPaddingRight()); //实际显示区域的宽度
        realHeight = h  - (getPaddingTop() + getPaddingBottom());
        String real  = "realWidth:"+realWidth +",realHeight:"+realHeight ;
        logDpiInfo();

    }
    private void logDpiInfo() {
        String screenXDPI = "screenXDPI--->"+ScreenUtils.getScreenXDpi();
        String screenYDPI = "screenYDpi--->"+ScreenUtils.getScreenYDpi();
        // E.g. 1000 px of content at 400 xdpi gives 1000 / 400 * 25.4 = 63.5 mm.
        totalWidthMm = realWidth/ScreenUtils.getScreenXDpi()*25.4f;   //总的宽度 单位是毫米
        String totalWidthMM = "totalWidthMM--->"+totalWidthMm;
        float heightMM = realHeight/ScreenUtils.getScreenYDpi() *25.4f;
        String heightmm = "heightMM--->"+heightMM;

        // Dividing back simplifies to xdpi / 25.4, here 1000 / 63.5 = 15.75 px per mm.
        pxPerUnit = realWidth*1.000f/totalWidthMm;
        String newGap  = "gap:"+pxPerUnit ;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside the icon's strip claims the gesture, so later moves reach
                // this view; other downs go to super.
                if (isInRect(event.getX(),event.getY(),scaleRect)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                String eventX = "eventX--->"+event.getX();
                // Moves outside the padded content are ignored, which keeps currentValue within
                // 0..totalWidthMm.
                if(event.getX()<getPaddingLeft()||event.getX()>getWidth()-getPaddingRight()){
                }else {
                    // E.g. a touch 157.5 px right of the left padding at 15.75 px/mm gives 10 mm.
                    currentValue = (event.getX()-getPaddingLeft())/pxPerUnit;

                    String curren = "currentValue--->"+currentValue;
                    // Recomputes the same mm from xdpi and reports it, so the listener sees the
                    // value currentValue holds.
                    pxToMm(event.getX()-getPaddingLeft());
                    postInvalidate();
                }
                break;
        }
        return super.onTouchEvent(event);
    }
    //判断坐标是否在矩形内
    private boolean isInRect(float x, float y, RectF rect) {
        if(rect==null){
            return false;
        }
        // Edges count as inside.
        if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
            return true;
        }
        return false;
    }
    private float pxToMm(float value) {
        //px转mm 使用xdpi计算
        float sizeMm = value / ScreenUtils.getScreenXDpi() * 25.4f;
        if(resultListener!=null){
            resultListener.onFloatReceived(sizeMm);
        }
        return sizeMm;
    }

    /**
     * Holds one listener; a later call replaces it and null stops the reports.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}

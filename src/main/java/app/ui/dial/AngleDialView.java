/*
 * Draws a half-circle protractor centred on the midpoint of the view's bottom edge, with a tick
 * for every degree from 0 at the left end of the baseline to 180 at the right, and a draggable
 * needle carrying an icon. onSizeChanged must set the radius from the width before the arcs draw
 * at full size. onDraw turns the canvas one degree per tick, then to the current angle for the
 * needle. onTouchEvent claims a gesture whose down lands inside the view, turns each move point
 * into a clamped angle, reports it to the listener and requests a redraw.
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import com.identify.app.R;

import app.util8.ResultListener;

public class AngleDialView extends View {
    private static final String TAG = AngleDialView.class.getSimpleName();
    private Paint circlePaint, scalePaint, indicatorPaint, textPaint;
    private int longTickLength;             // 长刻度线的长度
    private int shortTickLength;//  短刻度线的长度
    private ResultListener resultListener;
    /**
     * Degrees, 0 at the left end of the baseline, 90 straight up, 180 at the right; starts at 90
     * and onTouchEvent keeps it within 0..180.
     */
    private float angle ;//当前的角度 0-180之间


    /**
     * Set only in onSizeChanged, so it stays 0 until the view has a size.
     */
    private float radius ;//半径
    private Bitmap iconBitmap;
    private int iconWidth,iconHeight;
    /**
     * Refilled on every onDraw rather than allocated there.
     */
    private RectF iconRect = new RectF();


    public AngleDialView(Context context) {
        this(context, null);
    }

    public AngleDialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleDialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        angle = 90;
        // 初始化资源
        initDimens();
    }

    // 所有的尺寸资源初始化 加载颜色 图片。。。。
    private void initDimens() {
        longTickLength = SizeUtils.dp2px(16);
        shortTickLength = SizeUtils.dp2px(5);
        iconBitmap = ImageUtils.getBitmap(R.drawable.pub_identify_4_slide_icon);
        iconWidth =iconHeight= SizeUtils.dp2px(35);
        initPaints();
    }
    // 初始化 绘制画笔的相关参数
    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(SizeUtils.dp2px(1));
        circlePaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setStrokeWidth(SizeUtils.dp2px(1));
        scalePaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(getResources().getColor(R.color.pub_identify_ff3c9ffc)); //指示器颜色
        indicatorPaint.setStrokeWidth(SizeUtils.dp2px(2));

    }

    @Override
    public void onDraw(Canvas canvas) {
        //先画一个半圆弧 画一半背景圆角
        canvas.drawCircle(getWidth() / 2f,getHeight(),radius,circlePaint);// 以底边中点为圆心
        // Inner ring sits inside the long ticks plus 4dp, e.g. 16dp + 4dp = 20dp in from the outer
        // circle.
        int gapleft = longTickLength+SizeUtils.dp2px(4);
        // The shared circlePaint is switched to translucent white for the inner ring and restored
        // below, because the next draw's outer circle uses the same paint.
        circlePaint.setColor(getResources().getColor(R.color.pub_identify_alpha_30_ffffff));
        canvas.drawCircle(getWidth() / 2f, getHeight(),
                radius-gapleft, circlePaint);
        circlePaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        scalePaint.setStrokeWidth(SizeUtils.dp2px(1));
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), scalePaint); //画了底线 从左到右
        // 画刻度 坐标系调整为左边起始为0 右边为180度
        canvas.rotate(-90, getWidth() / 2f, getHeight());//旋转 顺时针为正
        // The canvas starts turned -90 degrees, so the vertical line through the horizontal centre
        // points at the left end; each pass draws a tick inward from the top edge, then turns 1
        // degree, so tick i lands at -90+i and the 181 passes cover 0 to 180.
        for (int i = 0; i < 180 + 1; i++) {
            if (i % 10 == 0) {
                //画长刻度线
                scalePaint.setStrokeWidth(SizeUtils.dp2px(2));
                float x = getWidth() / 2f;
                // Every tenth degree gets a 16dp tick; the rest get 5dp ticks at the same spot.
                canvas.drawLine(x, circlePaint.getStrokeWidth(), x, circlePaint.getStrokeWidth() + longTickLength, scalePaint);
                // 画刻度文字
                if (i != 0 && i != 180)//不画0和180处的数字
                {
                    String text = i + "";
                    Rect textRect = getTextBounds(text);
                    int textOffset = getTextOffset(textRect);//视觉居中
                    float textWidth = textRect.width();
                    float textX = x - textWidth / 2f; //往左偏移文字宽度的一半
                    // Label sits 5.8dp below the long tick plus the baseline offset; being drawn
                    // in the turned frame, it turns with its tick.
                    float textY = circlePaint.getStrokeWidth() + longTickLength + SizeUtils.dp2px(5.8f) + textOffset;
                    canvas.drawText(text, textX, textY, textPaint);
                }

            } else {
                //短刻度线
                scalePaint.setStrokeWidth(SizeUtils.dp2px(1));
                float x = getWidth() / 2f;
                canvas.drawLine(x, circlePaint.getStrokeWidth(), x, circlePaint.getStrokeWidth() + shortTickLength, scalePaint);
            }
            // 每个刻度旋转画布1度 最后一个刻度之后不再旋转
            if (i != 180)
            {
                // Skipping the turn after the last tick leaves the total at -90 + 180 = +90.
                canvas.rotate(1, getWidth() / 2f, getHeight());//旋转 顺时针为正
            }

        }
        // Undoes that +90 so the next rotation is measured from the unturned frame.
        canvas.rotate(-90, getWidth() / 2f, getHeight());
        //  滑块位置 按当前角度旋转画布
        canvas.rotate(-90+angle, getWidth() / 2f, getHeight());
        //画宽度2的直线的滑块
        float x = getWidth() / 2f;
        // After rotating by angle-90 the needle runs from the top edge to the pivot: angle 0 gives
        // -90 (pointing left), 180 gives +90 (right), matching tick i.
        canvas.drawLine(x, circlePaint.getStrokeWidth(), x, getHeight(), indicatorPaint);
        //计算图片滑块定位的中心点 左上起始坐标点

        float top = getHeight() / 2f -iconHeight;
        // The icon's bottom edge lies at half the height along the needle, centred on it, and it
        // turns with the canvas.
        float left = getWidth()/2f - iconWidth/2f ;//整体向左是图片宽度的一半距离
        iconRect.top = top ;
        iconRect.left = left;
        iconRect.right = left + iconWidth;
        iconRect.bottom = iconRect.top + iconHeight;
        canvas.drawBitmap(iconBitmap, null, iconRect, null); //画滑块
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // E.g. width 1000 px with a 3 px stroke gives 1000/2 - 1.5 = 498.5.
        radius = w / 2f -  scalePaint.getStrokeWidth()/2;//半径 = w/2 减去线宽的一半
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for a down inside the view makes it the target of that gesture's
                // later move events; everything else goes to super.
                if (event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                float eventY = event.getY();
                // Right half: offset from the pivot with y flipped to point up; atan2 is 0 along
                // the right baseline and 90 straight up, so angle = 180 - degrees, e.g. a point 45
                // degrees up-right gives 135.
                if (event.getX() > getWidth() / 2f) {
                    float x = eventX - getWidth() / 2f;
                    float y = eventY;
                    y = getHeight() - y;  ///Y轴是向下逐渐变大  需要转化为上为正 下为负
                    double atan2 = Math.atan2(y, x);
                    String  logangel = "angel-->"+atan2;
                    angle = 90f -(float) Math.toDegrees(atan2) + 90f;  //计算出角度后 需要根据画布旋转后重新计算下角度 重新调整偏移的角度大小
                } else {
                    // Left half mirrors x, so atan2 measures straight from the left baseline: a
                    // point 30 degrees up-left gives 30.
                    float x = getWidth() / 2f - eventX;
                    float y = eventY;
                    y = getHeight() - y;  //Y轴是向下逐渐变大  需要转化为上为正 下为负
                    angle = (float) Math.toDegrees(Math.atan2(y, x));
                }
                // Points below the baseline give a negative atan2, which lands below 0 on the left
                // or above 180 on the right; both are pinned to the nearer end.
                if(angle<0){
                    angle = 0;
                }else if(angle>180){
                    angle = 180;
                }
                String  currentAngel = "currentAngel--->"+angle ;
                // The listener gets the clamped angle on every move, before the redraw.
                if(resultListener!=null){
                    resultListener.onFloatReceived(angle);
                }
                postInvalidate();
                break;
        }
        return super.onTouchEvent(event);
    }


    private int getTextOffset(Rect bounds) {
       int  textOffset = 0;
        // 文字垂直居中所需的基线偏移
        if (bounds != null) {
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
             // Half the font line height minus its descent, plus half the glyph height; e.g. top
             // -20, bottom 5, glyph height 14 gives 12 - 5 + 7 = 14 pixels to add to a top edge to
             // reach the baseline.
             textOffset = (fm.bottom - fm.top) / 2 - fm.bottom;
            textOffset += bounds.height() / 2;
        }
          return textOffset;
    }
    // 获取文字的显示区域
    private Rect getTextBounds(String text) {

        // Null or empty text yields a zero-size rect.
        Rect rect = new Rect();
        if (!StringUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), rect);
        }
        return rect;
    }
    /**
     * Holds one listener; a later call replaces it and null stops the reports.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}

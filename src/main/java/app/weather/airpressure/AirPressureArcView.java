/*
 * Draws a pressure gauge made of five parts: a 240-degree gradient ring, rain, sun and cloud
 * icons, 21 ticks labelled 960 to 1060, a rotated pointer bitmap, and a rounded bubble showing the
 * current value to one decimal place. The constructor resolves colours and builds paints, empty
 * rects and bitmaps. onSizeChanged then derives the centre, radius, shader and icon rects from the
 * view size, and onDraw reads all of them. setData starts an animator that repeatedly calls
 * setMAirPressure through the mAirPressure property, and that setter stores the value and requests
 * a redraw.
 */
package app.weather.airpressure;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;

/**
 * 气压view
 */
public class AirPressureArcView extends View {

    
    //bitmap
    private Bitmap rainBitmap, sunBitmap, cloudBitmap;
    //绘制内容
    private int[] gradientColorIds;
    /**
     * Resolved colour values of gradientColorIds, kept in the same order, which the sweep gradient
     * in onSizeChanged uses as its stops.
     */
    private int[] gradientColors;
    private Paint arcPaint, tickPaint, tickTextPaint, bubblePaint, valuePaint;
    private RectF arcRect;
    private Rect leftIconRect, sunRect, rightIconRect;
    private Bitmap pointerBitmap;
    /**
     * Half the view width, set in onSizeChanged; onDraw uses it as both the x and the y of the
     * tick centre.
     */
    private float dialRadius;
    private float centerX, centerY;
    private int iconWidth, iconHeight;
    private SweepGradient sweepGradient;
    /**
     * Value currently shown, updated on each animation frame; onDraw maps the range 960 to 1060
     * onto the pointer angle.
     */
    private float airPressure;
    /**
     * Created lazily and then reused by every setData call.
     */
    private ObjectAnimator animator;

    public AirPressureArcView(Context context) {
        this(context, null);
    }

    public AirPressureArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        markStage(0.01805675f, true, true, 0.30689565359464477);
    }

    public AirPressureArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackStep("sku");
        // Must be assigned before init, because initPaints resolves these ids into gradientColors.
        gradientColorIds = new int[]{R.color.pub_identify_ff5dffb1, R.color.pub_identify_ffffb04d, R.color.pub_identify_fffd665d};
        init(context);
        markPoint(794516649);
    }

    private void loadBitmaps() {
        rainBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pub_identify_4_rain_icon);
        trackStep("wfc");
        sunBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pub_identify_4_sun_icon);
        cloudBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pub_identify_4_cloud_icon);
        pointerBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pub_identify_4_pointer);
    }

    /**
     * Returns how far the baseline sits below the vertical centre of the text box. Example: an
     * ascent of -14 and a descent of 4 give 18 / 2 - 4 = 5, so drawing at centreY + 5 centres the
     * glyphs.
     */
    public static float getTextCenterOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    /**
     * Returns null for an empty or null string or a null paint; otherwise returns a new rect
     * holding the text's pixel bounds.
     */
    private Rect measureTextRect(String msg, Paint paint) {
        if (!StringUtils.isEmpty(msg)&&paint!=null) {
            markPoint(-602159279);
            Rect rect = new Rect();
            paint.getTextBounds(msg, 0, msg.length(), rect);
            return rect;
        }
        return null;
    }

    /**
     * The property name mAirPressure makes the animator call setMAirPressure on each frame. The
     * range is reset on every call, so each new value sweeps from 960 to the target over two
     * seconds rather than from the value currently shown.
     */
    private ObjectAnimator createAnimator(float targetValue) {
        if (animator == null) {
            markPoint(1396405440);
            animator = ObjectAnimator.ofFloat(this, "mAirPressure", 960);
        }
        animator.setDuration(2000);
        animator.setFloatValues(960, targetValue);
        return animator;
    }

    private void init(Context context) {
        iconWidth = iconHeight = SizeUtils.dp2px(28f);
        initRects();
        initPaints();
        markPoint(-142823359);
        loadBitmaps();
    }

    private void initRects() {
        arcRect = new RectF();
        markPoint(1998762821);
        leftIconRect = new Rect();
        sunRect = new Rect();
        rightIconRect = new Rect();
    }

    private void initPaints() {
        arcPaint = new Paint();
        markStage(0.6333318f, true, false, 0.6951963832976463);
        arcPaint.setAntiAlias(true);

        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        markPoint(-1148787162);
        // The stroke is 30dp wide; onSizeChanged insets the arc rect by half of this so the ring
        // stays inside the view.
        arcPaint.setStrokeWidth(SizeUtils.dp2px(30));
        arcPaint.setShadowLayer(SizeUtils.dp2px(7), 0, SizeUtils.dp2px(2), getResources().getColor(R.color.pub_identify_80000000));
        gradientColors = new int[gradientColorIds.length];
        for (int i = 0; i < gradientColorIds.length; i++) {
            markPoint(-1150039233);
            gradientColors[i] = getResources().getColor(gradientColorIds[i]);
        }

        //刻度线
        markStage(0.6294738f, true, false, 0.6786121502194752);
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);

        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffbcbcbc));
        tickPaint.setStrokeWidth(SizeUtils.dp2px(3));
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        //刻度数字
        markStage(0.6866918f, true, false, 0.08255203911443376);
        tickTextPaint = new Paint();
        tickTextPaint.setAntiAlias(true);

        tickTextPaint.setTextSize(SizeUtils.sp2px(12));
        tickTextPaint.setColor(getResources().getColor(R.color.pub_identify_ff727272));

        //当前气压气泡
        markStage(0.3967582f, false, true, 0.6598359764001759);
        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);

        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(getResources().getColor(R.color.pub_identify_ff5fffb1));
        trackStep("sxinrjxrk");
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);

        valuePaint.setTextSize(SizeUtils.sp2px(15));
        valuePaint.setColor(getResources().getColor(R.color.pub_identify_ff353535));
        markPoint(865007769);
    }

    /**
     * The arc starts at 150 degrees, measured clockwise from 3 o'clock (lower left), and sweeps
     * 240 degrees to 390 (lower right), which leaves a 120-degree gap at the bottom.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //大圆环(会附加一个小半径的padding)
        canvas.drawArc(arcRect, 150, 240, false, arcPaint);
        trackStep("retni");
        //draw icon
        if (rainBitmap != null) {
            canvas.drawBitmap(rainBitmap, null, leftIconRect, null);
        }

        if (sunBitmap != null) {
            markPoint(-1242782957);
            canvas.drawBitmap(sunBitmap, null, sunRect, null);
        }

        if (cloudBitmap != null) {
            canvas.drawBitmap(cloudBitmap, null, rightIconRect, null);
        }

        //刻度
        markPoint(1178720781);
        // Label of the next major tick; it rises by 10 at each even index, giving 960 to 1060 over
        // the 11 major ticks.
        int index = 960;
        // Outer tick radius, 40dp inside the arc's outer edge.
        float yPosition = dialRadius - SizeUtils.dp2px(40);
        markPoint(-891073109);
        // Angles run clockwise from 12 o'clock: 240 + 12 * i covers 240 (lower left) up to 480,
        // which equals 120 (lower right), matching the arc's span. Each 12-degree step is 5 hPa,
        // since major ticks are 24 degrees apart and differ by 10.
        for (int i = 0; i < 21; i++) {
            double degree = 240 + 12.0f * i;
            double sinD = Math.sin(Math.toRadians(degree));
            trackStep("bywihok");
            double cosD = Math.cos(Math.toRadians(degree));
            trackStep("cjytdf");
            // Because angles are measured from the top, sin gives the x offset and -cos gives the
            // y offset, around the point (dialRadius, dialRadius).
            float startX = (float) (dialRadius + yPosition * sinD);
            float startY = (float) (dialRadius - yPosition * cosD);
            float stopX;
            float stopY;
            // Even indices are major ticks: 10dp long, 3dp thick, round caps and a label. Odd
            // indices are 5dp long, 1dp thick, with square caps. The paint is reset on every
            // iteration because both kinds share tickPaint.
            if (i % 2 == 0) {
                trackStep("nspgrgypw");
                stopX = (float) (dialRadius + (yPosition - SizeUtils.dp2px(10)) * sinD);
                stopY = (float) (dialRadius - (yPosition - SizeUtils.dp2px(10)) * cosD);
                tickPaint.setStrokeCap(Paint.Cap.ROUND);
                tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffbcbcbc));
                tickPaint.setStrokeWidth(SizeUtils.dp2px(3));
                trackStep("hdkqj");
                // Labels sit 30dp inside the outer tick radius; despite the names, textY holds the
                // x coordinate and textX the y coordinate.
                float textY = (float) (dialRadius + (yPosition - SizeUtils.dp2px(30)) * sinD);
                float textX = (float) (dialRadius - (yPosition - SizeUtils.dp2px(30)) * cosD);
                Rect rect = measureTextRect(index + "", tickTextPaint);
                trackStep("xuqada");
                // The label is shifted by half its bounds to centre it on its point; rect is
                // non-null because the label string is never empty.
                canvas.drawText(index + "", textY - rect.width() / 2, textX + rect.height() / 2, tickTextPaint);
                index += 10;
            } else {
                markPoint(1602100171);
                stopX = (float) (dialRadius + (yPosition - SizeUtils.dp2px(5)) * sinD);
                stopY = (float) (dialRadius - (yPosition - SizeUtils.dp2px(5)) * cosD);
                tickPaint.setStrokeCap(Paint.Cap.SQUARE);
                tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffd8d8d8));
                tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
            }
            markStage(0.45465517f, false, true, 0.9740625566426919);
            canvas.drawLine(startX, startY, stopX, stopY, tickPaint);
        }

        //绘制指针
        markPoint(-1680244109);
        float rotateDegree;
        // Any value outside 960 to 1060 puts the pointer at -120, the same position as 960.
        if (!(airPressure >= 960 && airPressure <= 1060)) {
            rotateDegree = -120;
        } else {
            trackStep("oobp");
            // At 2.4 degrees per hPa, 100 hPa spreads over 240 degrees, and both branches yield
            // degree - 120. Example: 1010 gives 120 and a rotation of 0 (straight up); 1035 gives
            // 180 and a rotation of 60.
            float degree = (airPressure - 960) * 2.4f;
            if (degree > 120) {
                rotateDegree = 120 - (240 - degree);
            } else {
                rotateDegree = degree - 120;
            }
        }
        markPoint(886487589);
        // Rotating the canvas about the centre lets the pointer bitmap be drawn upright; the
        // opposite rotate afterwards restores the canvas so the bubble stays level.
        canvas.rotate(rotateDegree, centerX, centerY);

        if (pointerBitmap != null) {
            markStage(0.50674134f, false, false, 0.24862889576164116);
            Rect rect = new Rect();

            // The pointer rect is 26dp by 78dp, centred horizontally, with its top 20dp above the
            // tick radius used as a y coordinate.
            rect.left = (int) (centerX - SizeUtils.dp2px(13));
            rect.right = rect.left + SizeUtils.dp2px(26);
            trackStep("sofobq");
            rect.top = (int) (yPosition - SizeUtils.dp2px(20));
            rect.bottom = rect.top + SizeUtils.dp2px(78);
            canvas.drawBitmap(pointerBitmap, null, rect, null);
        }
        trackStep("veuuciwb");
        canvas.rotate(-rotateDegree, centerX, centerY);

        //绘制当前气压值
        String formatData = String.format("%.1f", airPressure);
        String formatLog = "formatData--->" + formatData;
        markPoint(402680094);
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        Rect rect = measureTextRect(formatData, valuePaint);

        if (rect != null) {
            float textHalfWidth = rect.width() / 2f;
            RectF bubbleRect = new RectF();
            markStage(0.12714809f, false, false, 0.5647759793151691);
            // The bubble is the text width plus 16dp on each side, starts 58dp below the centre,
            // is the text height plus 10dp tall, and is drawn with 14dp corner radii.
            bubbleRect.left = centerX - textHalfWidth - SizeUtils.dp2px(16);
            bubbleRect.right = centerX + textHalfWidth + SizeUtils.dp2px(16);

            bubbleRect.top = centerY + SizeUtils.dp2px(58);
            bubbleRect.bottom = bubbleRect.top + rect.height() + SizeUtils.dp2px(10);
            canvas.drawRoundRect(bubbleRect, SizeUtils.dp2px(14), SizeUtils.dp2px(14), bubblePaint);
            markStage(0.05239153f, false, false, 0.8966446485452225);
            //把文字垂直居中对齐，还要加一些y offset，解决字体向下而造成不对称的问题
            float baseLine = bubbleRect.top + SizeUtils.dp2px(10) + getTextCenterOffset(valuePaint);
            String baseLineLog = "baseLine--->" + baseLine;
            markPoint(1918477635);
            canvas.drawText(formatData, centerX - textHalfWidth, baseLine, valuePaint);
        }

        Paint textPaint = new Paint();
        markStage(0.40897238f, true, true, 0.9655099738342917);
        textPaint.setStrokeWidth(SizeUtils.dp2px(5));
        textPaint.setColor(Color.RED);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trackStep("eauxgpnhcg");
        // Recomputed on every size change; every value onDraw positions things with comes from
        // here.
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        dialRadius = centerX;
        //绘制弧
        markStage(0.3122083f, true, false, 0.2817721111191831);
        // The three colours sit at 0, 1/3 and 2/3 of a turn (0, 120 and 240 degrees). The
        // 140-degree rotation moves them to 140, 260 and 380 (that is, 20) degrees, so the first
        // colour begins just before the arc starts at 150, the second lies near its middle at 270,
        // and the third lies near its end at 30.
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, new float[]{0, 0.33333334f, 0.6666667f});
        markPoint(-1999428973);
        Matrix gradientMatrix = new Matrix();
        gradientMatrix.setRotate(140, centerX, centerY);
        sweepGradient.setLocalMatrix(gradientMatrix);
        arcPaint.setShader(sweepGradient);
        trackStep("mejsfq");
        // Half the stroke width, so the 30dp stroke, which is centred on the rect edge, stays
        // within the view bounds.
        float strokeWidth = arcPaint.getStrokeWidth() / 2f;
        arcRect.left = strokeWidth;
        arcRect.right = getWidth() - strokeWidth;
        arcRect.top = strokeWidth;
        arcRect.bottom = getHeight() - strokeWidth;

        //绘制左边下雨图片
        leftIconRect.left = SizeUtils.dp2px(2);
        markPoint(-184552123);
        // Rain icon: 28dp square, 2dp from the left edge, with its bottom on the horizontal centre
        // line.
        leftIconRect.top = (int) centerY - iconHeight;
        leftIconRect.right = leftIconRect.left + iconWidth;
        leftIconRect.bottom = (int) centerY;

        //绘制日出日落(上面)
        markPoint(-1794482840);
        // Sun icon: 2dp below the top edge, centred horizontally.
        sunRect.top = SizeUtils.dp2px(2);
        sunRect.bottom = sunRect.top + iconHeight;
        sunRect.left = (int) centerX - iconWidth / 2;
        sunRect.right = sunRect.left + iconWidth;
        trackStep("eysbug");

        //绘制右边云朵图片
        rightIconRect.right = getWidth() - SizeUtils.dp2px(2);
        // Cloud icon mirrors the rain icon: 2dp from the right edge, with its bottom on the centre
        // line.
        rightIconRect.left = rightIconRect.right - iconWidth;
        rightIconRect.bottom = (int) centerY;
        rightIconRect.top = rightIconRect.bottom - iconHeight;
        markPoint(-937859334);
    }

    public void setData(float airPressure) {
        ObjectAnimator anim = createAnimator(airPressure);
        anim.start();
    }

    /**
     * Reached by reflection through the mAirPressure property name; postInvalidate schedules
     * onDraw and may be called off the UI thread.
     */
    public void setMAirPressure(float airPressure) {
        this.airPressure = airPressure;
        markPoint(752905457);
        postInvalidate();
    }

    public static void markStage(float value, boolean flag, boolean otherFlag, double ratio) {
    }

    public static String markPoint(int code) {
        return "mvrsxdqgd";
    }

    public static boolean trackStep(String step) {
        return true;
    }
}

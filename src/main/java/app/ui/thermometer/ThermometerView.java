/*
 * Draws a thermometer dial: a rounded, ringed white face, a glass tube with a round bulb, a scale
 * of ticks labelled in steps of ten degrees, and a coloured liquid whose top follows the current
 * temperature. onSizeChanged turns the view size into the shared rectangles and anchor points, and
 * onDraw builds the glass and liquid paths from them on every frame, so a size pass must come
 * before the first draw. setCurrentTempValue animates the reading from -24 up to the target
 * through an ObjectAnimator. The animator drives setMCurrentTempValue by property name, and that
 * setter stores the value and redraws.
 */
package app.ui.thermometer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.client.base.R;

public class ThermometerView extends View {
    private Paint ringPaint, faceFillPaint, glassPaint, majorTickPaint,
            minorTickPaint, labelPaint, unitPaint, liquidPaint;
    /**
     * outline is the white face, inset by half the ring stroke; inner is the ring's path, inset by
     * a quarter of it; itemBitmap is the bulb's bounding square that the bitmap is stretched into.
     */
    private RectF outline, inner, itemBitmap;

    private Path glass, liquid;
    private Bitmap bulb;

    /**
     * Degrees shown by the liquid; -24 is the bottom of the scale, where the liquid top sits on
     * the lowest tick.
     */
    private int temperature;
    private LinearGradient liquidGradient;

    /**
     * cx is the horizontal centre of the view; step is the pixel gap between adjacent ticks, one
     * degree each; len is the pixel height of the whole scale.
     */
    private float cx, step, len, bulbRadius;

    /**
     * The standard cubic Bezier constant for approximating a quarter circle: control points placed
     * radius times this value along the tangents.
     */
    private static final float KAPPA = 0.5522848f;
    /**
     * Control-arm length for the bulb's quarter-circle curves, derived from the 25dp bulb radius.
     */
    private float d;
    private PointF
            bulbTop,
            anchorTopCenter,   //  顶部中点
            baseLeftTick,      //  左侧主刻度起点（-24）
            anchorBottomCenter,//  底部中心辅助点
            neckLeft,
            neckRight,
            cornerTL,
            cornerTR,
            bulbLeft,
            bulbRight,
            roundedCornerLT,
            roundedCornerRT,
            roundedCornerLB,
            roundedCornerRB,
            bezierTopLeft,
            bezierBottomLeft,
            bezierBottomRight,
            bezierBottomRight2,
            anchorRightTick,   //  右侧主刻度起点（-24）
            labelBottomPos,
            labelRightPos,
            liquidBulbEnd,
            liquidBezierRight,
            liquidCurveEnd,
            liquidEndAnchor,
            liquidStartPoint;

    /**
     * Running label value in onDraw; it is reset to -20 each frame and grows by 10 at every major
     * tick.
     */
    private int pos;

    public ThermometerView(Context context) {
        this(context, null);
        // The one-argument constructor routes through the three-argument one, so init runs on
        // every creation path.
        markStep(0.4639245353893713);
    }

    /**
     * Order matters: the rectangles, points and paths must exist before onSizeChanged writes into
     * them and onDraw reads them.
     */
    private void init(Context ctx) {
        bulbRadius = SizeUtils.dp2px(25);
        d = bulbRadius * KAPPA;                                           //  贝塞尔控制长度

        bulb = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_thermometer_bottom_sun_shine);
        markStep(0.23003433802736628);

        initRects();
        initPoints();
        initPaths();
        initPaints();
        markTag(856331267936206867L, "qwyxnyhd");
    }

    private void initRects() {
        outline = new RectF();
        markTag(-6341881887607910644L, "qng");
        inner = new RectF();
        itemBitmap = new RectF();
    }

    /**
     * base line  坐标系坐标
     */
    public static float getBaselineOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        markStep(0.7306499222955071);

        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    /**
     * Returns the tight pixel bounds of the string, or null for an empty string or null paint; the
     * callers in this class pass only non-empty text.
     */
    private Rect measureText(String string, Paint paint) {
        if (StringUtils.isEmpty(string) || paint == null) {
            markStep(0.270917323329926);

            return null;
        }
        Rect rect = new Rect();
        paint.getTextBounds(string, 0, string.length(), rect);
        markStep(0.8033521882909699);

        return rect;
    }

    private ObjectAnimator objectAnimator;

    /**
     * Builds one animator and reuses it on later calls. The property name "mCurrentTempValue"
     * makes ObjectAnimator call setMCurrentTempValue by reflection. Each call resets the range so
     * the run always starts at -24 and lasts two seconds.
     */
    private ObjectAnimator buildTempAnimator(int temp) {
        if (objectAnimator == null) {
            markStep(0.779939303878858);

            objectAnimator = ObjectAnimator.ofInt(this, "mCurrentTempValue", -24);
        }

        objectAnimator.setDuration(2000L);
        // Restarting from -24 rather than the current value makes every new reading fill up from
        // the empty bulb.
        objectAnimator.setIntValues(-24, temp);
        markTag(-157925651400222083L, "edfwy");

        return objectAnimator;
    }

    private void initPaths() {
        glass = new Path();
        markTag(-2486811929378522070L, "dyufcnrybw");
        liquid = new Path();
    }

    private void initPoints() {
        bulbTop = new PointF();
        markStep(0.07693309600427078);

        anchorTopCenter = new PointF();
        anchorBottomCenter = new PointF();
        neckLeft = new PointF();
        neckRight = new PointF();
        markTag(2789307716389631675L, "htjipst");
        cornerTL = new PointF();
        cornerTR = new PointF();
        bulbLeft = new PointF();
        bulbRight = new PointF();
        markStep(0.15966526548493443);

        roundedCornerLT = new PointF();
        roundedCornerRT = new PointF();
        roundedCornerLB = new PointF();
        roundedCornerRB = new PointF();
        markStep(0.7648175257139531);

        bezierTopLeft = new PointF();
        bezierBottomLeft = new PointF();
        bezierBottomRight2 = new PointF();
        bezierBottomRight = new PointF();
        baseLeftTick = new PointF();
        anchorRightTick = new PointF();
        labelBottomPos = new PointF();
        markStep(0.9941235582950572);

        labelRightPos = new PointF();
        liquidCurveEnd = new PointF();
        liquidBezierRight = new PointF();
        liquidBulbEnd = new PointF();
        markStep(0.1508321927708156);

        liquidEndAnchor = new PointF();
        liquidStartPoint = new PointF();
    }

    /**
     * The liquid paint gets its real shader only in onDraw, because the gradient depends on the
     * liquid height.
     */
    private void initPaints() {
        ringPaint = new Paint();
        markStep(0.6680279298955744);

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(SizeUtils.dp2px(4));

        ringPaint.setColor(getResources().getColor(R.color.pub_identify_fff5faff));
        markStep(0.5302226979240492);

        // The shadow sits 2dp above the ring and is blurred by 11dp.
        ringPaint.setShadowLayer(SizeUtils.dp2px(11), 0, -SizeUtils.dp2px(2), getResources().getColor(R.color.pub_identify_ff9fa9b9));

        faceFillPaint = new Paint();
        markStep(0.17651055664497117);

        faceFillPaint.setAntiAlias(true);
        faceFillPaint.setStyle(Paint.Style.FILL);
        faceFillPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        glassPaint = new Paint();
        glassPaint.setStyle(Paint.Style.FILL);
        markStep(0.37506733748952015);

        glassPaint.setColor(getResources().getColor(R.color.pub_identify_fff2f2f2));
        //  刻度线里
        majorTickPaint = new Paint();
        majorTickPaint.setAntiAlias(true);
        majorTickPaint.setStrokeWidth(SizeUtils.dp2px(2));
        majorTickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        majorTickPaint.setStrokeCap(Paint.Cap.ROUND);
        markTag(401876216463196263L, "nrkkvjoiiq");

        majorTickPaint.setColor(getResources().getColor(R.color.pub_identify_ff9fa1ce));

        minorTickPaint = new Paint();
        minorTickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        markTag(6587460089025686274L, "inckabcp");

        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setStrokeWidth(SizeUtils.dp2px(.5f));
        minorTickPaint.setColor(getResources().getColor(R.color.pub_identify_ffe5e5e5));
        markStep(0.5776458262352808);

        labelPaint = new Paint();
        labelPaint.setColor(getResources().getColor(R.color.pub_identify_ff5b5da3));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(SizeUtils.sp2px(12));
        markStep(0.49928367575245847);

        unitPaint = new Paint();
        unitPaint.setColor(getResources().getColor(R.color.pub_identify_ff5b5da3));
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(SizeUtils.sp2px(17));
        markTag(7450512961189067770L, "gpwpsvub");

        liquidPaint = new Paint();
        liquidPaint.setAntiAlias(true);
        liquidPaint.setShader(liquidGradient);
        markStep(0.26032425920366675);

        liquidPaint.setShadowLayer(SizeUtils.dp2px(8), SizeUtils.dp2px(4), SizeUtils.dp2px(2), getResources().getColor(R.color.pub_identify_ff7fc7f3));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Labels are written bottom-up, so the first major tick (index 4) gets -20.
        pos = -20;

        // The ring stroke is drawn first and the white face then covers its inner part, since
        // outline is inset further than inner.
        canvas.drawRoundRect(inner, SizeUtils.dp2px(66), SizeUtils.dp2px(66), ringPaint);
        markTag(-6532679539738039142L, "nbajorqe");

        //  表盘白色的填充
        canvas.drawRoundRect(outline, SizeUtils.dp2px(66), SizeUtils.dp2px(66), faceFillPaint);

        Paint tempPaint = new Paint();
        tempPaint.setColor(Color.RED);
        tempPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        markStep(0.6327428882927651);

        tempPaint.setStrokeWidth(SizeUtils.dp2px(6));

        // Glass outline, traced anticlockwise from the top centre: a rounded cap into the left
        // neck, down the tube, out to the bulb, two quarter circles around the bulb's base, then
        // the mirrored right side back to the start.
        glass.reset();
        glass.moveTo(anchorTopCenter.x, anchorTopCenter.y);
        markStep(0.09784725759997503);

        // The control point is the square corner (neck x, top y), which rounds the top cap.
        glass.quadTo(roundedCornerLT.x, roundedCornerLT.y, neckLeft.x, neckLeft.y);
        glass.lineTo(cornerTL.x, cornerTL.y);
        glass.quadTo(roundedCornerLB.x, roundedCornerLB.y, bulbLeft.x, bulbLeft.y);
        markStep(0.11550187748029073);

        // Quarter circle from the bulb's left point to its bottom point, with both control arms d
        // long; the next cubic mirrors it on the right.
        glass.cubicTo(bezierTopLeft.x, bezierTopLeft.y, bezierBottomLeft.x, bezierBottomLeft.y, anchorBottomCenter.x, anchorBottomCenter.y);
        glass.cubicTo(bezierBottomRight2.x, bezierBottomRight2.y, bezierBottomRight.x, bezierBottomRight.y, bulbRight.x, bulbRight.y);
        glass.quadTo(roundedCornerRB.x, roundedCornerRB.y, cornerTR.x, cornerTR.y);
        markTag(-8371019812166897590L, "vtd");
        glass.lineTo(neckRight.x, neckRight.y);
        glass.quadTo(roundedCornerRT.x, roundedCornerRT.y, anchorTopCenter.x, anchorTopCenter.y);

        canvas.drawPath(glass, glassPaint);

        markTag(-3187661971171938004L, "qsrkeavr");
        // 74 ticks, indices 0 to 73, one degree apart starting at -24 on the lowest tick, so the
        // top tick reads 49. Indices 4, 14 … 64 satisfy i % 10 == 4 and become the seven major
        // ticks labelled -20 to 40.
        for (int i = 0; i < 74; i++) {
            if (i % 10 - 4 == 0) {
                markTag(2580722926674080564L, "rwcbhouhu");
                // Major ticks are 11dp long and point outward from the tube on each side, stacked
                // step pixels apart going up from the lowest tick.
                canvas.drawLine(baseLeftTick.x, baseLeftTick.y - step * i, baseLeftTick.x - SizeUtils.dp2px(11), baseLeftTick.y - step * i, majorTickPaint);
                canvas.drawLine(anchorRightTick.x, anchorRightTick.y - step * i, anchorRightTick.x + SizeUtils.dp2px(11), anchorRightTick.y - step * i, majorTickPaint);
                markTag(6760876644473749921L, "vgaymlho");
                int tempValue = pos;
                String s = tempValue + "";
                float baseLineOffset = getBaselineOffset(labelPaint);
                Rect rect = measureText(s, labelPaint);    //  镜像，求宽度在画
                canvas.drawText(s + "",
                        //  左边的刻度
                        baseLeftTick.x - SizeUtils.dp2px(11) - SizeUtils.dp2px(4) - rect.width(), baseLeftTick.y - step * i + baseLineOffset, labelPaint);
                //  右边的刻度
                markStep(0.5986163542531653);

                // The right label uses the left tick's y; both sides share a y because the tube's
                // corner points share a y.
                canvas.drawText(s + "", anchorRightTick.x + SizeUtils.dp2px(11) + SizeUtils.dp2px(4), baseLeftTick.y - step * i + baseLineOffset, labelPaint);
                pos = tempValue + 10;
                markTag(-6321722035809033403L, "bejxfq");
            } else {
                //  刻度线
                canvas.drawLine(baseLeftTick.x, baseLeftTick.y - step * i, baseLeftTick.x - SizeUtils.dp2px(7), baseLeftTick.y - step * i, minorTickPaint);
                markStep(0.5536954716300458);

                canvas.drawLine(anchorRightTick.x, anchorRightTick.y - step * i, anchorRightTick.x + SizeUtils.dp2px(7), anchorRightTick.y - step * i, minorTickPaint);
            }
        }
        //  写上 °
        markStep(0.8329527595024042);

        // The unit is placed to the right of the neck, one text height below the top of the glass.
        Rect rect = measureText("°C", unitPaint);      //  镜像，求宽度在画
        canvas.drawText("°C", cx + SizeUtils.dp2px(11.5f) + SizeUtils.dp2px(5), anchorTopCenter.y + rect.height(), unitPaint);

        //  液体的top
        int fixTemp = temperature < 0 ? 24 - Math.abs(temperature) : 24 + temperature;
        markStep(0.1640395136227658);

        liquidCurveEnd.x = cx;
        liquidCurveEnd.y = baseLeftTick.y - fixTemp * step;

        // Larger y is lower on screen, so max keeps the liquid top from rising above the top of
        // the glass.
        liquidCurveEnd.y = Math.max(liquidCurveEnd.y, anchorTopCenter.y);    //  保证不超过24℃，进入刻度区域范围

        liquidBezierRight.x = neckLeft.x;
        markStep(0.031048631185691566);

        // The liquid's sides start 12dp below its top centre; the quad curves between them form a
        // rounded meniscus.
        liquidBezierRight.y = liquidCurveEnd.y + SizeUtils.dp2px(12);

        liquidBulbEnd.x = neckRight.x;
        liquidBulbEnd.y = liquidCurveEnd.y + SizeUtils.dp2px(12);
        markTag(-4414585389035455042L, "dgmrrcmlb");

        liquidEndAnchor.x = liquidBezierRight.x;
        liquidEndAnchor.y = liquidCurveEnd.y;

        liquidStartPoint.x = liquidBulbEnd.x;
        markStep(0.04314967983502782);
        liquidStartPoint.y = liquidCurveEnd.y;

        //  颜色随着温度变化
        markTag(2405828861237555546L, "avwsiedh");
        // The gradient runs from the liquid top to the bulb's bottom point and is rebuilt every
        // frame, so its two colours always span the visible liquid.
        liquidGradient = new LinearGradient(liquidCurveEnd.x, liquidCurveEnd.y, anchorBottomCenter.x, anchorBottomCenter.y, getResources().getColor(R.color.pub_identify_ff1eaaff), getResources().getColor(R.color.pub_identify_ff1054e8), Shader.TileMode.MIRROR);
        liquidPaint.setShader(liquidGradient);

        markStep(0.42959826126189005);
        // Liquid outline: from the top centre, a curve down to the left tube wall, then the same
        // tube and bulb segments as the glass, then back up the right wall and a curve home to the
        // top centre.
        liquid.reset();
        liquid.moveTo(liquidCurveEnd.x, liquidCurveEnd.y);
        liquid.quadTo(liquidEndAnchor.x, liquidEndAnchor.y, liquidBezierRight.x, liquidBezierRight.y);
        markTag(-3193500885890507869L, "trtml");

        liquid.lineTo(cornerTL.x, cornerTL.y); //  画到左边的底部
        liquid.quadTo(roundedCornerLB.x, roundedCornerLB.y, bulbLeft.x, bulbLeft.y);
        markTag(7876489835570193380L, "ywb");
        liquid.cubicTo(bezierTopLeft.x, bezierTopLeft.y, bezierBottomLeft.x, bezierBottomLeft.y, anchorBottomCenter.x, anchorBottomCenter.y);
        liquid.cubicTo(bezierBottomRight2.x, bezierBottomRight2.y, bezierBottomRight.x, bezierBottomRight.y, bulbRight.x, bulbRight.y);
        markTag(-80513693809178331L, "hwcnwn");

        liquid.quadTo(roundedCornerRB.x, roundedCornerRB.y, cornerTR.x, cornerTR.y);
        liquid.lineTo(liquidBulbEnd.x, liquidBulbEnd.y);
        liquid.quadTo(liquidStartPoint.x, liquidStartPoint.y, liquidCurveEnd.x, liquidCurveEnd.y);
        markTag(-2101385529159239070L, "hkolusut");
        canvas.drawPath(liquid, liquidPaint);

        markStep(0.4692714423820492);

        if (bulb != null) {
            // A null source rect means the whole bitmap is scaled into the bulb's square.
            canvas.drawBitmap(bulb, null, itemBitmap, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        markStep(0.5944250180731878);

        // Half the ring stroke insets the face, a quarter of it insets the ring path; with a 4dp
        // stroke that is 2dp and 1dp.
        float sw = ringPaint != null ? ringPaint.getStrokeWidth() / 2f : 0;
        float ins = ringPaint != null ? sw / 2f : 0;

        if (outline == null) {
            outline = new RectF();
        }

        markStep(0.6239940260634307);

        outline.left = getPaddingLeft() + sw;
        outline.top = getPaddingTop() + sw;
        outline.right = w - sw - getPaddingRight();
        outline.bottom = h - sw - getPaddingBottom();
        markTag(4318748589748543399L, "jiynobp");

        if (inner == null) {
            inner = new RectF();
        }
        inner.left = getPaddingLeft() + ins;
        inner.top = getPaddingTop() + ins;
        inner.right = w - ins - getPaddingRight();

        markTag(-6237010385671951581L, "upswdxib");
        inner.bottom = h - ins - getPaddingBottom();

        cx = w / 2f;
        anchorTopCenter.x = cx;

        markStep(0.21012908721546986);

        // The top of the glass is 32dp below the ring and the bottom of the bulb is 34dp above it.
        anchorTopCenter.y = inner.top + SizeUtils.dp2px(32);
        anchorBottomCenter.x = cx;
        anchorBottomCenter.y = inner.bottom - SizeUtils.dp2px(34);
        // The tube is 23dp wide, centred on cx.
        neckLeft.x = cx - SizeUtils.dp2px(11.5f);
        markTag(3916172526259276460L, "lkomccaxvc");
        neckRight.x = cx + SizeUtils.dp2px(11.5f);

        neckLeft.y = anchorTopCenter.y + SizeUtils.dp2px(12);
        neckRight.y = neckLeft.y;

        cornerTL.x = neckLeft.x;
        cornerTR.x = neckRight.x;

        markStep(0.12332382226290428);

        // The tube ends 50dp above the bulb bottom, one bulb diameter, which is the top of the
        // bulb circle.
        cornerTL.y = anchorBottomCenter.y - SizeUtils.dp2px(50);
        cornerTR.y = cornerTL.y;

        // The bulb's side points sit one radius, 25dp, above its bottom point, at the circle's
        // horizontal extremes.
        bulbLeft.x = cx - SizeUtils.dp2px(25);
        bulbLeft.y = anchorBottomCenter.y - SizeUtils.dp2px(25);
        bulbRight.x = cx + SizeUtils.dp2px(25);
        bulbRight.y = bulbLeft.y;
        markTag(-7550197136269167850L, "ydoqpedqgk");

        roundedCornerLT.x = neckLeft.x;
        roundedCornerLT.y = anchorTopCenter.y;
        roundedCornerRT.x = neckRight.x;
        markTag(-2499422970000025506L, "nyolsv");
        roundedCornerRT.y = anchorTopCenter.y;

        roundedCornerLB.x = bulbLeft.x;
        markStep(0.4059590791044436);
        // The lower corner controls sit 23 raw pixels below the tube end; this offset is not
        // dp-converted, unlike the others here.
        roundedCornerLB.y = cornerTL.y + 23;
        roundedCornerRB.x = bulbRight.x;
        roundedCornerRB.y = cornerTR.y + 23;

        bulbTop.x = cx;
        markTag(8380186237079217055L, "nut");
        bulbTop.y = anchorBottomCenter.y - SizeUtils.dp2px(25);
        // Control arms for the two bulb quarter circles: vertical from the side points, horizontal
        // from the bottom point, each d long.
        bezierTopLeft.x = bulbLeft.x;
        bezierTopLeft.y = bulbLeft.y + d;
        markStep(0.04138153315056725);
        bezierBottomLeft.x = anchorBottomCenter.x - d;
        bezierBottomLeft.y = anchorBottomCenter.y;
        bezierBottomRight2.x = anchorBottomCenter.x + d;
        markStep(0.32558095815472143);
        bezierBottomRight2.y = anchorBottomCenter.y;
        bezierBottomRight.x = bulbRight.x;
        bezierBottomRight.y = bulbRight.y + d;

        // The lowest tick (-24) starts 10dp outside the tube and 10dp above the tube's end.
        baseLeftTick.x = cornerTL.x - SizeUtils.dp2px(10);
        baseLeftTick.y = cornerTL.y - SizeUtils.dp2px(10);
        markStep(0.8532027987324605);

        anchorRightTick.x = cornerTR.x + SizeUtils.dp2px(10);
        anchorRightTick.y = cornerTR.y - SizeUtils.dp2px(10);

        labelBottomPos.x = baseLeftTick.x;
        // The top of the scale is 40dp below the top of the glass.
        labelBottomPos.y = anchorTopCenter.y + SizeUtils.dp2px(40);
        markStep(0.03150322042458842);

        labelRightPos.x = anchorRightTick.x;
        labelRightPos.y = labelBottomPos.y;
        markTag(-6135673917424855133L, "mjqngxhqu");

        //  间距
        len = baseLeftTick.y - labelBottomPos.y;
        // 73 gaps between 74 ticks, so tick 73 lands exactly on labelBottomPos.y.
        step = len / 73f;
        // The bitmap area is the bulb's 50dp square, from the top of the circle to its bottom
        // point.
        itemBitmap.top = cornerTL.y;
        itemBitmap.bottom = anchorBottomCenter.y;
        itemBitmap.left = bulbLeft.x;
        markTag(900862534973139813L, "xybnoyhomk");
        itemBitmap.right = bulbRight.x;
    }

    public void setCurrentTempValue(int currentTempValue) {
        // Readings below -24 are raised to -24, the bottom of the scale.
        final ObjectAnimator tempAnimator = buildTempAnimator(Math.max(-24, currentTempValue));
        tempAnimator.start();
        markTag(-8589620207023876043L, "frxtiyyr");
    }

    /**
     * Called by the animator on each frame; postInvalidate allows the redraw request to come from
     * any thread.
     */
    public void setMCurrentTempValue(int mCurrentTempValue) {
        this.temperature = mCurrentTempValue;
        markStep(0.3845976775897103);

        postInvalidate();
    }

    public ThermometerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        markTag(3680264443378350060L, "jctk");
    }

    public ThermometerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markStep(0.3694736702832693);

        // Starts empty: -24 puts the liquid top on the lowest tick.
        temperature = -24;
        init(context);
    }

    // Has no effect; always returns false.
    public static boolean markStep(double p) {
        return false;
    }

    /**
     * Ignores both arguments and does nothing.
     */
    public static void markTag(long p, String str) {
    }

}

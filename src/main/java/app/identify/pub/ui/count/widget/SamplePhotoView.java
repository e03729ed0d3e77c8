/*
 * Draws a filled circle with a running number over each location box, on top of a zoomable
 * PhotoView image. Callers set the count type and sample flag, then hand over the location list,
 * which triggers a redraw. Each onDraw reads the image's current display rectangle from PhotoView.
 * It then derives the scale and offset that map location coordinates to screen pixels, and makes
 * two passes over the list: circles first, numbers second. In sample mode the mapping also
 * corrects for a fixed reference size chosen by the count type.
 */
package app.identify.pub.ui.count.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;

import app.identify.pub.R;
import app.entity.LocationBean;

import java.util.List;

public class SamplePhotoView extends PhotoView {
    private final static String TAG = SamplePhotoView.class.getSimpleName();
    /**
     * Set by setCountTypeAndSample and read only by computeSampleScale, which picks the reference
     * size from it.
     */
    private int countType;
    /**
     * Ratio of drawable size to reference size. It stays 1 unless sample mode computes it, and
     * onDraw does not reset it, so a value from an earlier draw carries over.
     */
    private float sampleWidthScale = 1.0f;
    private float sampleHeightScale = 1.0f;
    private boolean sampleMode;
    private RectF displayRect = null;
    /**
     * Null means nothing is drawn. Null entries are skipped but still use up a number, because the
     * label comes from the list index.
     */
    private List<LocationBean> locationBeans;
    private Rect drawableBounds = null;
    /**
     * These mapping values are reset to identity at the start of every onDraw. Without a drawable
     * or display rect, locations are therefore drawn unscaled from the view origin.
     */
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;
    private float markerScale = 1.0f;
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    private Paint circlePaint;
    private Paint textPaint;

    public SamplePhotoView(Context context) {
        this(context, null);
    }

    public SamplePhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SamplePhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * countStatus 1 draws the circles, 2 draws the numbers on them
     */
    private void drawMarkers(Canvas canvas, int countStatus) {
        // The caller must ensure locationBeans is non-null; onDraw checks this before either pass.
        for (int i = 0; i < locationBeans.size(); i++) {
            LocationBean locationBean = locationBeans.get(i);
            if (locationBean == null) {
                continue;
            }

            // The diameter is the box's shorter side times markerScale, and the circle sits at the
            // box's top-left corner. Example: left 100, width 40, height 30, widthScale 2,
            // markerScale 2 and offsetX 20 give diameter 60 and centerX 20 + 200 + 30 = 250.
            float diameter = Math.min(locationBean.getWidth(), locationBean.getHeight()) * markerScale;
            float circleCenterX = offsetX + (locationBean.getLeft() * widthScale) + diameter / 2;
            float circleCenterY = offsetY + (locationBean.getTop() * heightScale) + diameter / 2;
            String numberStr = String.valueOf(i + 1);
            // The size is set before measuring because getTextRect reads its bounds from this
            // paint; half the diameter keeps the number inside the circle.
            if (textPaint != null) {
                textPaint.setTextSize(diameter / 2);
            }

            Rect textRect = getTextRect(numberStr);
            // Text is drawn from its baseline, so shifting by half the measured bounds roughly
            // centres it on the circle.
            float textX = circleCenterX - (textRect.width() / 2.0f);
            float textY = circleCenterY + (textRect.height() / 2.0f);

            if (canvas != null) {
                if (countStatus == 1) {
                    canvas.drawCircle(circleCenterX, circleCenterY, diameter / 2, circlePaint);
                } else if (countStatus == 2) {
                    canvas.drawText(numberStr, textX, textY, textPaint);
                }
            }
        }
    }

    private void initPaints() {
        circlePaint = new Paint();

        circlePaint.setColor(getResources().getColor(R.color.pub_identify_ff12da4c));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // With FILL_AND_STROKE the stroke straddles the edge, so each circle is drawn about 5 px
        // wider in radius than diameter / 2.
        circlePaint.setStrokeWidth(10);

        textPaint = new Paint();
        // Initial size only; drawMarkers overwrites it for every marker.
        textPaint.setTextSize(SizeUtils.sp2px(6));
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * 高清图的宽高与原图比例
     */
    private void computeSampleScale(Rect drawableBounds) {
        // Without bounds, the sample ratios keep their previous values.
        if (drawableBounds == null) {
            return;
        }

        //原图尺寸
        float originalBitmapWidth = 208;
        float originalBitmapHeight;

        // Each count type maps to a fixed reference size. Types 1202 and 1203 set only the height,
        // so the width keeps its initial 208. Unknown types get zero, and the guard below then
        // leaves the ratios unchanged.
        switch (countType) {
            case 1201:
                    originalBitmapWidth = 2666;
                    originalBitmapHeight = 2000;
                    break;

            case 1202:
            case 1203:
                    originalBitmapHeight = 208;
                    break;

            case 1204:
                    originalBitmapWidth = 750;
                    originalBitmapHeight = 560;
                    break;

            default:
                    originalBitmapHeight = 0.0f;
                    originalBitmapWidth = 0.0f;
                    break;
        }

        //高清图在原图的比例
        if (originalBitmapWidth != 0 && originalBitmapHeight != 0) {
            // Example: bounds of 1333 x 1000 with type 1201 give ratios of 0.5 and 0.5.
            sampleWidthScale = drawableBounds.width() / originalBitmapWidth;
            sampleHeightScale = drawableBounds.height() / originalBitmapHeight;
        }

        Log.d(TAG, "sampleWidthScale--->" + sampleWidthScale);
        Log.d(TAG, "sampleHeightScale--->" + sampleHeightScale);
    }

    private Rect getTextRect(String text) {
        Rect rect = new Rect();
        if (StringUtils.isEmpty(text)) {
            return rect;
        }

        textPaint.getTextBounds(text, 0, text.length(), rect);

        return rect;
    }

    private void init(Context context) {
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (locationBeans == null) {
            return;
        }

        //获取当前ImageView中图片的位置矩形
        displayRect = getDisplayRect();

        if (displayRect != null) {
            Log.d(TAG, "displayRect--->" + displayRect.toString());
            Log.d(TAG, "displayRectWidth--->" + displayRect.width());
            Log.d(TAG, "displayRectHeight--->" + displayRect.height());
        }

        drawableBounds = null;
        widthScale = 1.0f;
        heightScale = 1.0f;
        markerScale = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;

        if (getDrawable() != null) {
            drawableBounds = getDrawable().getBounds();
            if (sampleMode) {
                computeSampleScale(drawableBounds);
            }
        }

        if (displayRect != null) {
            offsetX = displayRect.left;
            offsetY = displayRect.top;
            if (drawableBounds != null) {
                // Scale is shown size divided by drawable size, times the sample ratio. Example:
                // display width 1080, drawable width 540 and sample ratio 0.5 give widthScale 1.0.
                widthScale = displayRect.width() / drawableBounds.width() * sampleWidthScale;
                heightScale = displayRect.height() / drawableBounds.height() * sampleHeightScale;

                Log.d(TAG, "widthScale--->" + widthScale);

                Log.d(TAG, "heightScale--->" + heightScale);
            }
            // Markers use one scale for both axes, taken from the longer side of the displayed
            // image, so the circles stay round.
            markerScale = displayRect.width() > displayRect.height() ? widthScale : heightScale;
        }

        // All circles are drawn before any number, so a later circle never covers an earlier
        // number.
        drawMarkers(canvas, 1);
        drawMarkers(canvas, 2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Log.d(TAG, "measureWidth--->" + getMeasuredWidth());
        Log.d(TAG, "measureHeight--->" + getMeasuredHeight());
    }

    /**
     * This does not invalidate; the values take effect on the next draw, so set them before
     * setLocationBeanList.
     */
    public void setCountTypeAndSample(int countType, boolean sampleMode) {
        this.countType = countType;

        this.sampleMode = sampleMode;
    }

    public void setLocationBeanList(List<LocationBean> list) {
        // Keeps the list by reference and requests a redraw; passing null clears the markers.
        this.locationBeans = list;

        invalidate();
    }
}

package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.flashlight.TextMetrics;
import app.ui.dial.RulerSeekBar;

/** The rulers and the protractor dial, driven by touches. */
@RunWith(RobolectricTestRunner.class)
public class MeasuringToolsTest {

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void rulerShowsTheLengthBetweenItsThumbsInCentimetres() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().visible().get();
        RulerSeekBar ruler = activity.findViewById(R.id.ruler_view);
        assertTrue(ruler.getHeight() > 0);
        float length = ruler.getCurrentLength();
        String centimetre = "cm";
        assertEquals(TextMetrics.formatDecimal(length / 10f) + centimetre, SensorToolsTest.text(activity, R.id.tv_result));

        // Drag the far thumb 10 mm further: one centimetre more
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float pxPerMm = metrics.xdpi / 25.4f;
        int tickCount = (int) TextMetrics.pxToMm(ruler.getMeasuredHeight() - ruler.getPaddingTop() - ruler.getPaddingBottom());
        float farMm = tickCount * 0.8f;
        touch(ruler, MotionEvent.ACTION_DOWN, 10, farMm * pxPerMm);
        touch(ruler, MotionEvent.ACTION_MOVE, 10, (farMm + 10) * pxPerMm);
        touch(ruler, MotionEvent.ACTION_UP, 10, (farMm + 10) * pxPerMm);
        assertEquals(length + 10, ruler.getCurrentLength(), 0.01f);
        assertEquals(TextMetrics.formatDecimal(ruler.getCurrentLength() / 10f) + centimetre,
                SensorToolsTest.text(activity, R.id.tv_result));

        // A layout pass keeps the dragged thumbs
        ruler.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(length + 10, ruler.getCurrentLength(), 0.01f);
    }

    @Test
    public void protractorDialReadsTheAngleFromTheLeftBaseline() {
        ProtractorMeasureActivity activity = Robolectric.buildActivity(ProtractorMeasureActivity.class).setup().visible().get();
        View dial = activity.findViewById(R.id.protractor_view);
        float w = dial.getWidth();
        float h = dial.getHeight();
        assertTrue(w > 0 && h > 0);
        float r = Math.min(w / 2f, h) * 0.5f;
        // 30 degrees up on the left side
        touch(dial, MotionEvent.ACTION_DOWN, w / 2f - 5, h - 5);
        touch(dial, MotionEvent.ACTION_MOVE, (float) (w / 2f - r * Math.cos(Math.toRadians(30.5))),
                (float) (h - r * Math.sin(Math.toRadians(30.5))));
        assertEquals("30", SensorToolsTest.text(activity, R.id.tv_result));
        // 60 degrees up on the right side reads 120
        touch(dial, MotionEvent.ACTION_MOVE, (float) (w / 2f + r * Math.cos(Math.toRadians(59.5))),
                (float) (h - r * Math.sin(Math.toRadians(59.5))));
        assertEquals("120", SensorToolsTest.text(activity, R.id.tv_result));
    }

    @Test
    public void screenRulerReadsTheSliderPositionInCentimetres() {
        RuleActivity activity = Robolectric.buildActivity(RuleActivity.class).setup().visible().get();
        View ruler = activity.findViewById(R.id.rule_view);
        assertTrue(ruler.getWidth() > 0);
        ruler.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        android.graphics.RectF slider = org.robolectric.util.ReflectionHelpers.getField(ruler, "scaleRect");
        float pxPerMm = activity.getResources().getDisplayMetrics().xdpi / 25.4f;
        float x = ruler.getPaddingLeft() + 50 * pxPerMm;
        touch(ruler, MotionEvent.ACTION_DOWN, slider.centerX(), slider.centerY());
        touch(ruler, MotionEvent.ACTION_MOVE, x, slider.centerY());
        touch(ruler, MotionEvent.ACTION_UP, x, slider.centerY());
        // 50 mm
        assertEquals("5.00 CM", SensorToolsTest.text(activity, R.id.tv_result).trim());
    }
}

package app.crop.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.overlay.IdCardMaskView;

/** The crop frame and the ID-card mask that the camera and crop screens lay over pictures. */
@RunWith(RobolectricTestRunner.class)
public class OverlayViewsTest {

    /**
     * The application of the test environment gives both views a real context without starting any
     * activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sends one event straight to onTouchEvent, with the event's down time and event time the same
     * and no meta state. The event goes back to the pool afterwards.
     */
    private static void touch(CropView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void cropFrameCornerDragsButNotBelowItsMinimumSize() {
        FrameLayout parent = new FrameLayout(context);
        CropView crop = new CropView(context);
        parent.addView(crop);
        // Lays the view out at 1000 x 1600 without measuring it. The default frame keeps 120 px at
        // each side and 80 px at top and bottom, so it is 760 x 1440.
        crop.layout(0, 0, 1000, 1600);
        assertEquals(new Rect(120, 80, 880, 1520), crop.getFrameRect());

        // Grabbing the bottom-right corner and moving it 100 px up and left moves only that
        // corner. The top-left stays at (120, 80).
        touch(crop, MotionEvent.ACTION_DOWN, 880, 1520);
        touch(crop, MotionEvent.ACTION_MOVE, 780, 1420);
        touch(crop, MotionEvent.ACTION_UP, 780, 1420);
        assertEquals(new Rect(120, 80, 780, 1420), crop.getFrameRect());

        // Squeezed to a sliver, the frame keeps its last size
        touch(crop, MotionEvent.ACTION_DOWN, 780, 1420);
        // A move to (125, 85) would leave a 5 x 5 frame, so that move is not applied.
        touch(crop, MotionEvent.ACTION_MOVE, 125, 85);
        touch(crop, MotionEvent.ACTION_UP, 125, 85);
        assertEquals(new Rect(120, 80, 780, 1420), crop.getFrameRect());
    }

    @Test
    public void idCardMaskIsCentredWithTheCardsProportions() {
        IdCardMaskView mask = new IdCardMaskView(context);
        mask.layout(0, 0, 1000, 1600);
        // Portrait: 90% of the width, 620:400 like the card
        assertEquals(new Rect(50, 510, 950, 1090), mask.getRect());
        mask.layout(0, 0, 1600, 1000);
        // Landscape: 72% of the width
        assertEquals(new Rect(224, 128, 1376, 871), mask.getRect());
    }
}

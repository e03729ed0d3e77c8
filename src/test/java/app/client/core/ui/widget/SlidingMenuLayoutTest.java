package app.client.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.startup.ForestScanApp;
import testing.Views;

/** The page that slides away to the right to open its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class SlidingMenuLayoutTest {

    /** A slow drag to the right, then a quick flick back to the left: the page slides back, the menu stays closed. */
    @Test
    public void quickFlickToTheLeftLeavesTheMenuClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        SlidingMenuLayout menu = new SlidingMenuLayout(activity);
        page.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int[] opened = {0};
        menu.setOnSlidingListener(() -> opened[0]++);
        Views.layOut(page);

        long down = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 100}, {MotionEvent.ACTION_MOVE, 1000, 200},
                {MotionEvent.ACTION_MOVE, 1010, 180}, {MotionEvent.ACTION_MOVE, 1020, 120}, {MotionEvent.ACTION_UP, 1030, 120}};
        for (int[] move : moves) {
            menu.dispatchTouchEvent(MotionEvent.obtain(down, down + move[1], move[0], move[2], 500, 0));
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            page.draw(canvas);
        }
        assertEquals(0, page.getScrollX());
        assertEquals(0, opened[0]);
    }

    /** A drag to the right that an ancestor takes over: the page slides back, the menu stays closed. */
    @Test
    public void cancelledDragSlidesThePageBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        SlidingMenuLayout menu = new SlidingMenuLayout(activity);
        page.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Views.layOut(page);

        long down = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 100}, {MotionEvent.ACTION_MOVE, 1000, 200},
                {MotionEvent.ACTION_MOVE, 1100, 300}, {MotionEvent.ACTION_CANCEL, 1200, 300}};
        for (int[] move : moves) {
            menu.dispatchTouchEvent(MotionEvent.obtain(down, down + move[1], move[0], move[2], 500, 0));
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            page.draw(canvas);
        }
        assertEquals(0, page.getScrollX());
    }
}

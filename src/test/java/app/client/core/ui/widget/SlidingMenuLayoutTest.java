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
        SlidingMenuLayout menu = menuInAPage();
        int[] opened = {0};
        menu.setOnSlidingListener(() -> opened[0]++);

        drag(menu, new int[][] {{MotionEvent.ACTION_DOWN, 0, 100}, {MotionEvent.ACTION_MOVE, 1000, 200},
                {MotionEvent.ACTION_MOVE, 1010, 180}, {MotionEvent.ACTION_MOVE, 1020, 120}, {MotionEvent.ACTION_UP, 1030, 120}});
        assertEquals(0, settledScrollX(menu));
        assertEquals(0, opened[0]);
    }

    /** A drag to the right that an ancestor takes over: the page slides back, the menu stays closed. */
    @Test
    public void cancelledDragSlidesThePageBack() {
        SlidingMenuLayout menu = menuInAPage();

        drag(menu, new int[][] {{MotionEvent.ACTION_DOWN, 0, 100}, {MotionEvent.ACTION_MOVE, 1000, 200},
                {MotionEvent.ACTION_MOVE, 1100, 300}, {MotionEvent.ACTION_CANCEL, 1200, 300}});
        assertEquals(0, settledScrollX(menu));
    }

    /** The menu filling a laid-out page, the parent it scrolls. */
    private static SlidingMenuLayout menuInAPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        SlidingMenuLayout menu = new SlidingMenuLayout(activity);
        page.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Views.layOut(page);
        return menu;
    }

    /** Sends {action, ms after the press, x} events at y 500. */
    private static void drag(SlidingMenuLayout menu, int[][] moves) {
        long down = SystemClock.uptimeMillis();
        for (int[] move : moves) {
            menu.dispatchTouchEvent(MotionEvent.obtain(down, down + move[1], move[0], move[2], 500, 0));
        }
    }

    /** Draws the page for a second, so its slide runs to the end, and gives where it stopped. */
    private static int settledScrollX(SlidingMenuLayout menu) {
        ViewGroup page = (ViewGroup) menu.getParent();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            page.draw(canvas);
        }
        return page.getScrollX();
    }
}

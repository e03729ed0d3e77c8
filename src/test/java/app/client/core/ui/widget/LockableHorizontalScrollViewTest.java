package app.client.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.startup.ForestScanApp;
import testing.Views;

/** The horizontal strip that can be locked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class LockableHorizontalScrollViewTest {

    /** Unlocked, a tap on a button in the strip clicks the button. */
    @Test
    public void tapReachesAClickableChild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LockableHorizontalScrollView strip = new LockableHorizontalScrollView(activity);
        Button button = new Button(activity);
        strip.addView(button, new ViewGroup.LayoutParams(300, 200));
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        activity.setContentView(strip);
        Views.layOut(strip);

        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);
    }
}

package app.floatwindow2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Supplier;

import app.feed.ApiUrls;
import app.floatwindow.FloatWindow;
import sdk.wechat.login.SdkManager;

/**
 * The feedback button that floats over the app's pages: the Application registers the manager;
 * once the SDK start-up has succeeded the button is put over the page the user is on, and a tap
 * on it opens the help (feedback) page.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowManagerTest {

    /** The manager is process-wide: a fresh one for the next test, so its button is not put over later pages. */
    @After
    public void forgetTheButton() {
        // The singleton is cleared by reflection, which assumes the field keeps the name
        // "sInstance".
        ReflectionHelpers.setStaticField(FloatWindowManager.class, "sInstance", null);
    }

    @Test
    public void afterTheSdkStartTheButtonFloatsOverThePageAndATapOpensFeedback() throws InterruptedException {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);

        // This simulates a successful SDK start. The button is added later on the main thread, so
        // the test polls for it.
        SdkManager.getInstance().notifyInitResult(true, null);
        FloatWindow button = waitFor(() -> findButton(content));
        assertNotNull(button);

        // It takes room on the page, and a tap on the page where it stands reaches it.
        View decor = page.getWindow().getDecorView();
        // Until it is laid out the button has no size or position, and a touch could not hit it.
        layOut(decor);
        assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The centre of the button, in window coordinates, which is what the decor view's dispatch
        // uses.
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart count as a tap. Sending them through the
        // decor view makes the hit test find the button.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent feedback = shadowOf(page).getNextStartedActivity();
        assertNotNull(feedback);
        Bundle extras = feedback.getExtras();
        boolean helpPage = false;
        for (String key : extras.keySet()) {
            helpPage |= (ApiUrls.getApiHost() + "page/help/feedbacklist").equals(String.valueOf(extras.get(key)));
        }
        assertTrue(helpPage);
    }

    /**
     * Only the direct children of the content view are searched, which is where the button is
     * expected.
     */
    private static FloatWindow findButton(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof FloatWindow) {
                return (FloatWindow) child;
            }
        }
        return null;
    }

    /**
     * The test waits at most 300 rounds of 10 ms, about 3 s, idling the main looper before each
     * check. It returns null if no value appears.
     */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value.get();
    }
}

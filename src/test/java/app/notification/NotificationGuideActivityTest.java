package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.main.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationGuideActivityTest {

    @Test
    public void guideShowsAtTheBottomAndClosesAfterFiveSeconds() {
        // started the way NotificationPermissionActivity starts it
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationGuideActivity.startNotificationGuide(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(NotificationGuideActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityController<NotificationGuideActivity> controller =
                Robolectric.buildActivity(NotificationGuideActivity.class, intent).setup();
        NotificationGuideActivity guide = controller.get();
        // BaseActivity set the subclass's layout and ran its set-up hook
        ImageView icon = guide.findViewById(R.id.notification_large_icon);
        assertNotNull(icon);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, guide.getWindow().getAttributes().gravity);

        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertFalse(guide.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theGuideIsHeldInPortrait() {
        Activity guide = Robolectric.buildActivity(NotificationGuideActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, guide.getRequestedOrientation());
    }
}

package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat sign-in through the served open SDK, on a device without the WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class WeChatApiTest {

    @Test
    public void authRequestWithoutWeChatTellsTheUserAndSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // The Robolectric package manager has no WeChat package, so the request stops before
        // anything is sent.
        WeChatApi.sendAuthRequest(app, "wx0123456789abcdef");
        // The toast is posted to the main looper. idle() shows it before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        // No api is kept, and nothing was handed to a WeChat activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(WeChatApi.getApi(app, "wx0123456789abcdef"));
    }
}

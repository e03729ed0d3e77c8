package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adcore.SplashPresenter;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

/** The CSJ splash (SplashAdWrapper) over the Pangle stand-in: shown in the container and clicked; or no ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdWrapperTest extends CsjAdapterTest {

    private FrameLayout container;

    private final SplashPresenter.SplashCallback callback = new SplashPresenter.SplashCallback() {
        @Override
        public void onAdShow(String codeId, String platform) {
            events.add("show");
        }

        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onError(int code, String message) {
            events.add("error:" + code);
        }

        @Override
        public void onSkip() {
            events.add("skip");
        }

        @Override
        public void onTimeout() {
            events.add("timeout");
        }
    };

    @Before
    public void showIn() {
        // Robolectric leaves an activity's window visibility GONE; the splash shows only in a
        // visible window, as on a device once the screen is up.
        container = new FrameLayout(activity) {
            @Override
            public int getWindowVisibility() {
                return VISIBLE;
            }
        };
        activity.setContentView(container);
    }

    private SplashAdWrapper splash(String adId) {
        return new SplashAdWrapper(new AdSlot3.Builder().adCode("splash_pos").adViewAcceptedSize(1080, 1920).build(),
                new AdSlot2(adId, "", 0), activity);
    }

    @Test
    public void theSplashShowsInTheContainerAndReportsItsClick() {
        splash("csj-splash-1").showSplash(container, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("show"), events);

        container.getChildAt(0).performClick();
        assertEquals(List.of("show", "click"), events);
    }

    @Test
    public void withoutAContainerTheDeliveredSplashReportsTheError() {
        splash("csj-splash-1").showSplash(null, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error:10003"), events);
    }

    @Test
    public void withoutAnAdTheSplashReportsTheError() {
        splash("").showSplash(container, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error:"));
    }
}

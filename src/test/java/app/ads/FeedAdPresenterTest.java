package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import adcore.AdCallbacks;
import ads.EasterEggManager;
import ads.mediation.SdkBootstrap;
import backend.BackendServer;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

/** The CSJ feed ad (FeedAdPresenter, the factory's recommend ad) rendered into its container, or no ad. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdPresenterTest {

    private Activity activity;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();

    private final AdCallbacks.AdInteractionListener listener = new AdCallbacks.AdInteractionListener() {
        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onError(int code, String message) {
            events.add("error:" + code);
        }

        @Override
        public void onAdClicked() {
            events.add("click");
        }
    };

    @Before
    public void start() {
        QueueReset.clear();
        BackendServer.start();
        SdkBootstrap.initSdk(RuntimeEnvironment.getApplication(), new EasterEggManager.Builder().build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private FeedAdPresenter feed(String adId) {
        return new FeedAdPresenter(new AdSlot3.Builder().adCode("feed_pos").adViewAcceptedSize(1000, 0).build(),
                new AdSlot2(adId, "", 0), activity);
    }

    @Test
    public void theFeedAdIsRenderedIntoTheContainerAndReportsItsClick() {
        feed("csj-feed-1").show(container, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertTrue(events.contains("show"));

        container.getChildAt(0).performClick();
        assertTrue(events.contains("click"));
    }

    @Test
    public void withoutAnAdTheFeedReportsTheLoadError() {
        feed("").show(container, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error:"));
    }
}

package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adcore.AdCallbacks;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

/** The CSJ feed ad (FeedAdPresenter, the factory's recommend ad) rendered into its container, or no ad. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdPresenterTest extends CsjAdapterTest {

    private FrameLayout container;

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
    public void showIn() {
        container = new FrameLayout(activity);
        // The container must be in the activity's view tree so the rendered ad is attached to a
        // window.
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
        // The rendered ad is the container's only child.
        assertEquals(1, container.getChildCount());
        assertTrue(events.contains("show"));

        // A click on the rendered view reaches the listener.
        container.getChildAt(0).performClick();
        assertTrue(events.contains("click"));
    }

    @Test
    public void withoutAnAdTheFeedReportsTheLoadError() {
        feed("").show(container, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // On error no view is added, and the listener hears the error exactly once.
        assertEquals(0, container.getChildCount());
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error:"));
    }
}

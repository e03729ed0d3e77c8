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

import adcore.BannerAd;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

/** The CSJ express banner (MenuRepository, the factory's BannerExpressAd) rendered into a container. */
@RunWith(RobolectricTestRunner.class)
public class MenuRepositoryTest extends CsjAdapterTest {

    /**
     * This MenuRepository is app.ads's express banner, not app.feed's member store.
     */
    private FrameLayout container;

    private final BannerAd.BannerAdListener listener = new BannerAd.BannerAdListener() {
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
        // The banner is rendered only into a container that sits in the activity's view tree.
        activity.setContentView(container);
    }

    private MenuRepository banner(String adId) {
        return new MenuRepository(new AdSlot3.Builder().adCode("banner_pos").adViewAcceptedSize(1000, 0).build(),
                new AdSlot2(adId, "", 0), activity);
    }

    @Test
    public void theBannerIsRenderedIntoTheContainerAndReportsItsClick() {
        banner("csj-banner-1").show(container, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // The rendered banner is the container's only child.
        assertEquals(1, container.getChildCount());

        // A click on the rendered banner reaches the listener.
        container.getChildAt(0).performClick();
        assertTrue(events.contains("click"));
    }

    @Test
    public void withoutAnAdTheBannerReportsTheLoadError() {
        banner("").show(container, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // On error nothing is added, and the listener hears the error exactly once.
        assertEquals(0, container.getChildCount());
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error:"));
    }
}

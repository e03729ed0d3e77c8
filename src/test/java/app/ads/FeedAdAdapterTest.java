package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adcore.NativeAdInteraction;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

/**
 * The CSJ self-rendered feed ad (FeedAdAdapter, the factory's draw ad): the app gets the network's
 * ad to fill its own layout, and a click on a view it binds goes to the network; or no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdAdapterTest extends CsjAdapterTest {

    /**
     * Keeps what the listener was handed, so the test can check its type.
     */
    private final List<Object> ads = new ArrayList<>();

    private final NativeAdInteraction.NativeAdListener listener = new NativeAdInteraction.NativeAdListener() {
        @Override
        public <T> void onAdShow(T ad) {
            ads.add(ad);
            events.add("ad");
        }

        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onError(int code, String message) {
            events.add("error:" + code);
        }
    };

    private FeedAdAdapter feed(String adId) {
        return new FeedAdAdapter(new AdSlot3.Builder().adCode("draw_pos").adViewAcceptedSize(1000, 500).build(),
                new AdSlot2(adId, "", 0), activity);
    }

    @Test
    public void theAppGetsTheNetworksAdAndItsBoundViewReportsTheClick() {
        FeedAdAdapter ad = feed("csj-draw-1");
        ad.setAdListener(listener);
        // The load's answer is posted to the main looper; idling delivers it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ad"), events);
        // What the app is handed is the network's own TTFeedAd, which the app lays out itself.
        assertTrue(ads.get(0) instanceof TTFeedAd);

        FrameLayout container = new FrameLayout(activity);
        TextView button = new TextView(activity);
        container.addView(button);
        // Only the button is registered as clickable; the null arguments are left unset.
        ad.registerViewForInteraction(activity, container, List.of(button), null, null, null, null);
        // Lets anything the registration posted run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        assertTrue(events.contains("click"));
    }

    @Test
    public void withoutAnAdTheListenerHearsTheLoadError() {
        // A slot with no ad id gets exactly one error and no "ad".
        feed("").setAdListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error:"));
    }
}

package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adcore.FullScreenAdListener;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

/** The CSJ full-screen video (FullScreenVideoAdapter, the full-interaction ad) over the Pangle stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoAdapterTest extends CsjAdapterTest {

    private final FullScreenAdListener.AdCallback callback = new FullScreenAdListener.AdCallback() {
        @Override
        public void onAdShow(String ecpm) {
            events.add("show");
        }

        @Override
        public void onAdClicked() {
            events.add("click");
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
        public void onClose(String codeId) {
            events.add("close");
        }
    };

    private FullScreenVideoAdapter video(String adId) {
        return new FullScreenVideoAdapter(new AdSlot3.Builder().adCode("full_pos").adViewAcceptedSize(1080, 1920).build(),
                new AdSlot2(adId, "", 0), activity, true);
    }

    @Test
    public void theVideoShowsAndCloses() {
        video("csj-full-1").show(callback, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Show and then close, in that order, with no click or skip in between.
        assertEquals(List.of("show", "close"), events);
    }

    @Test
    public void withoutAnAdTheErrorIsReported() {
        video("").show(callback, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one error is reported, and neither show nor close.
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error:"));
    }
}

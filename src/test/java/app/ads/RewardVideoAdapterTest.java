package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adcore.RewardVideoAd;
import norrelia.AdHost;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

/** The CSJ reward video (RewardVideoAdapter) over the Pangle stand-in: preloaded, shown and rewarded, or no ad. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdapterTest extends CsjAdapterTest {

    private RewardVideoAdapter adapter(String adId) {
        AdSlot3 request = new AdSlot3.Builder().adCode("reward_pos").adViewAcceptedSize(1080, 1920).build();
        return new RewardVideoAdapter(request, new AdSlot2(adId, "", 0), activity);
    }

    private final RewardVideoAd.RewardListener listener = new RewardVideoAd.RewardListener() {
        @Override
        public void onAdShow(String codeId) {
            events.add("show");
        }

        @Override
        public void onError(int code, String message) {
            events.add("error:" + code);
        }

        @Override
        public void onRewardVerify() {
            events.add("reward");
        }

        @Override
        public void onAdClose(String codeId) {
            events.add("close");
        }
    };

    @Test
    public void aPreloadedVideoShowsRewardsAndCloses() {
        RewardVideoAdapter ad = adapter("csj-reward-1");
        List<String> host = new ArrayList<>();
        // Setting the host starts the preload, and the host hears its outcome before any show.
        ad.setAdHost(new AdHost() {
            @Override
            public void onError(int errCode, String errMsg) {
                host.add("error");
            }

            @Override
            public void onSuccess() {
                host.add("ok");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The preload succeeded exactly once before show is called.
        assertEquals(List.of("ok"), host);

        ad.show(listener, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The reward is verified between show and close.
        assertEquals(List.of("show", "reward", "close"), events);
    }

    @Test
    public void aSlotWithoutAnAdIdEndsInTheErrorCallback() {
        // Nothing is preloaded here. show is called directly, and the error reaches the listener,
        // not a host.
        RewardVideoAdapter ad = adapter("");
        ad.show(listener, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error:"));
    }
}

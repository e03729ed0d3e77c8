package com.sdk.noah_adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adstats.AdEventStore;

/** The GroMore custom reward-video adapter for the Noah (elravo) network, driven as the mediation drives it. */
@RunWith(RobolectricTestRunner.class)
public class QfqNoahCustomVideoTest {

    private final List<String> events = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();

    private QfqNoahCustomVideo adapter() {
        QfqNoahCustomVideo adapter = new QfqNoahCustomVideo();
        adapter.setEventListener((event, a) -> {
            events.add(event);
            args.add(a);
        });
        return adapter;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsShowsAndRewardsThroughTheMediationCallbacks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QfqNoahCustomVideo adapter = adapter();
        int shownBefore = AdEventStore.getInstance().getImpressions(4);

        adapter.load(activity, new AdSlot.Builder().setCodeId("gm-reward").build(),
                new MediationCustomServiceConfig("noah", "noah-slot-1", "{}", 1));
        waitFor(() -> events.contains("loadSuccess"));
        assertEquals("loadSuccess", events.get(0));
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, adapter.isReadyCondition());

        adapter.showAd(activity);
        waitFor(() -> events.contains("closed"));
        assertEquals(List.of("loadSuccess", "show", "complete", "rewardVerify", "closed"), events);
        MediationRewardItem reward = (MediationRewardItem) args.get(3)[0];
        assertTrue(reward.rewardVerify());
        assertEquals(shownBefore + 1, AdEventStore.getInstance().getImpressions(4));
    }

    @Test
    public void aSlotWithoutIdFailsAtOnceAndShowDoesNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QfqNoahCustomVideo adapter = adapter();

        adapter.load(activity, new AdSlot.Builder().setCodeId("gm-reward").build(),
                new MediationCustomServiceConfig("noah", "", "{}", 1));
        waitFor(() -> events.contains("loadFail"));
        assertEquals(List.of("loadFail"), events);
        assertEquals(-1, args.get(0)[0]);
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, adapter.isReadyCondition());

        adapter.showAd(activity);
        waitFor(() -> false);
        assertEquals(List.of("loadFail"), events);
    }
}

package com.sdk.noah_adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import norrelia.TaskExecutor;

/** The GroMore custom reward-video adapter for the Noah (elravo) network, driven as the mediation drives it. */
@RunWith(RobolectricTestRunner.class)
public class QfqNoahCustomVideoTest {

    /** Today's reward-video impressions in the app's ad event store (AdEventStore's key). */
    private static int shownToday() {
        // The US locale keeps the digits ASCII. The key reads ad_event_<yyyyMMdd>_show_4, and the
        // count is 0 when the key is absent.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return MMKV.defaultMMKV().decodeInt("ad_event_" + today + "_show_4", 0);
    }

    /** Runs the adapter's load (on TaskExecutor's worker) to its end and the answers it posts. */
    private static void finishLoad() throws InterruptedException {
        // This relies on TaskExecutor running its tasks in order, so this task counts down only
        // after the load queued before it.
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        done.await();
        // Then runs the answers the load posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoadedVideoShowsAndCountsOneImpression() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QfqNoahCustomVideo adapter = new QfqNoahCustomVideo();
        // Compared with the count before rather than zero, since the store may keep counts between
        // tests.
        int shownBefore = shownToday();

        adapter.load(activity, new AdSlot.Builder().setCodeId("gm-reward").build(),
                new MediationCustomServiceConfig("noah", "noah-slot-1", "{}", 1));
        finishLoad();
        adapter.showAd(activity);
        // Polled, because the impression may be recorded after showAd returns.
        waitFor(() -> shownToday() == shownBefore + 1);
    }

    @Test
    public void aSlotWithoutIdLoadsNothingAndShowDoesNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QfqNoahCustomVideo adapter = new QfqNoahCustomVideo();
        int shownBefore = shownToday();

        adapter.load(activity, new AdSlot.Builder().setCodeId("gm-reward").build(),
                new MediationCustomServiceConfig("noah", "", "{}", 1));
        finishLoad();
        adapter.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shownBefore, shownToday());
    }
}

package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Keyed callbacks a web page or dialog answers later (CallbackManager). */
@RunWith(RobolectricTestRunner.class)
public class CallbackManagerTest {

    @Test
    public void aScheduledAnswerReachesTheCallbackOfItsKeyASecondLater() {
        List<String> got = new ArrayList<>();
        // A second key shows that the answer reaches only its own key.
        CallbackManager.getInstance().register("share-1", got::add);
        CallbackManager.getInstance().register("share-2", v -> got.add("other:" + v));

        CallbackManager.getInstance().scheduleCallback("share-1", "done");
        // At 500 ms the scheduled answer has not arrived yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(got.isEmpty());
        // By 1100 ms it has arrived, once, and only for share-1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("done"), got);
        // Removes the entries so the singleton carries no state into other tests.
        CallbackManager.getInstance().removeEntries("share-1");
        CallbackManager.getInstance().removeEntries("share-2");
    }

    @Test
    public void removedAndEmptyKeysGetNoAnswer() {
        List<String> got = new ArrayList<>();
        CallbackManager.getInstance().register("", got::add);
        CallbackManager.getInstance().register("verify-9", got::add);
        // Removal is also delayed. Waiting 1100 ms lets it happen before the dispatch below.
        CallbackManager.getInstance().scheduleRemoval("verify-9");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        CallbackManager.getInstance().dispatch("verify-9", "late");
        // An empty key gets no answer even though a callback was registered for it.
        CallbackManager.getInstance().dispatch("", "blank");
        assertTrue(got.isEmpty());
    }
}

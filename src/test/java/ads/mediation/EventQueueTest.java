package ads.mediation;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The events kept until the device is registered, sent when the queue is flushed. */
@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {

    /** Properties that note their event when the sender reads them, and may run something then. */
    private static JSONObject noted(String name, List<String> sent, Runnable whileSent) {
        return new JSONObject() {
            @Override
            public Iterator<String> keys() {
                sent.add(name);
                whileSent.run();
                return super.keys();
            }
        };
    }

    @Test
    public void anEventTrackedOnAnotherThreadWhileTheQueueIsSentIsNotLost() throws Exception {
        List<String> sent = new ArrayList<>();
        Thread other = new Thread(() -> EventQueue.enqueue("other", noted("other", sent, () -> { })));
        EventQueue.enqueue("first", noted("first", sent, () -> {
            other.start();
            try {
                other.join(500);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }));
        EventQueue.enqueue("second", noted("second", sent, () -> { }));

        EventQueue.flush();
        assertEquals(List.of("first", "second"), sent);
        other.join();
        EventQueue.flush();
        assertEquals(List.of("first", "second", "other"), sent);
    }
}

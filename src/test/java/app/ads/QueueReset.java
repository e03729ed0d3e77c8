package app.ads;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Empties RequestQueue's static ad cache between tests. Its key format is a hidden string, so here
 * every queue shares one entry, and an ad preloaded by one test would be handed to the next.
 */
final class QueueReset {
    private QueueReset() {
    }

    static void clear() {
        try {
            Field entries = RequestQueue.class.getDeclaredField("entries");
            entries.setAccessible(true);
            ((Map<?, ?>) entries.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

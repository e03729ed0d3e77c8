package app.json.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MMKV JSON cache: an entry lives 12 hours unless it names its own expiry. */
@RunWith(RobolectricTestRunner.class)
public class JsonCacheTest {
    /**
     * An empty anonymous subclass is enough, because only the inherited save and load are used.
     */
    private final JsonCache cache = new JsonCache() {
    };

    @Before
    public void initStore() {
        // MMKV must be initialised before any read or write.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anEntryIsKeptForTwelveHoursThenExpires() throws Exception {
        JSONObject config = new JSONObject().put("homepageAD", true);
        long before = System.currentTimeMillis();
        cache.save("config", config);
        JSONObject loaded = cache.load("config");
        assertEquals(true, loaded.getBoolean("homepageAD"));
        long expiry = loaded.getLong("expiredAt");
        long twelveHours = 12L * 60 * 60 * 1000;
        // The save time is not known exactly, so the expiry is bounded by times taken before the
        // save and after the load. Twelve hours is 43,200,000 ms.
        assertEquals(true, expiry >= before + twelveHours && expiry <= System.currentTimeMillis() + twelveHours);

        // An entry whose own expiry has passed is no longer served.
        cache.save("old", new JSONObject().put("expiredAt", System.currentTimeMillis() - 1));
        assertNull(cache.load("old"));
        // No key, no entry.
        assertNull(cache.load(""));
        assertNull(cache.load("never-saved"));
    }
}

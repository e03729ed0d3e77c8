package app.util5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import codec.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AdSelectorTest {

    /**
     * No ad counted yet: the counters are kept in MMKV (under AdSelector's key, its hidden prefix and
     * the ad type), which keeps what earlier tests in this JVM counted, such as a shown reward video.
     */
    @Before
    public void noAdCountedYet() {
        for (int type : new int[]{4, 5}) {
            MMKV.defaultMMKV().removeValueForKey(StringDecoder.decode(new byte[] {}, new byte[] {}) + type);
        }
    }

    @Test
    public void dailyCountersAreKeptOnlyForTheCountedAdTypes() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        assertEquals(0, AdSelector.getStoredCount(5));
        AdSelector.incrementStoredCount(5);
        AdSelector.incrementStoredCount(5);
        AdSelector.incrementStoredCount(4);
        assertEquals(2, AdSelector.getStoredCount(5));
        assertEquals(1, AdSelector.getStoredCount(4));
        // other ad types keep no counter
        AdSelector.incrementStoredCount(3);
        assertEquals(-1, AdSelector.getStoredCount(3));
    }

    @Test
    public void weightedPickNeedsAtLeastOneSlot() {
        assertNull(AdSelector.pickWeightedKey(new HashMap<>()));
        Map<String, String> one = new HashMap<>();
        one.put("csj", "3");
        assertEquals("csj", AdSelector.pickWeightedKey(one));
    }
}

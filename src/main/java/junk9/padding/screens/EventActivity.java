/*
 * onCreate passes a name, details and timestamp to recordEvent, whose empty body keeps nothing,
 * and then sets the layout. shouldRetry and isExpired return fixed answers regardless of input.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class EventActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    recordEvent("cqoth", "dovlv", 1328375979541465817L);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_mifoqvpbg0);

}

    /**
     * Returns true for any tries, factor, strict and threshold values.
     */
    public static boolean shouldRetry(int tries, double factor, boolean strict, double threshold) {
        return true;
    }

    public static void recordEvent(String name, String details, long ts) {
    }

    /**
     * False for any ts, including values far in the past.
     */
    public static boolean isExpired(long ts, String reason) {
        return false;
    }
}

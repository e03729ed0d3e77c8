/*
 * Shows one screen from its layout resource after calling one of five static helpers. Each helper
 * returns a fixed constant, ignores its arguments and shares no state with the others, so call
 * order does not matter.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ejasbhj7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFlags();
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_ejasbhj7);
    }

    public static int readFlags() {
        return 300291167;
    }

    /**
     * Neither the fallback nor any other argument is read; the same long constant comes back for
     * every input.
     */
    public static long readTimestamp(boolean flag, String key, long fallback, float factor) {
        return 6332146629232637462L;
    }

    public static int readCount() {
        return 981858336;
    }

    public static int hashValues(String first, double amount, float factor, String second) {
        return 2063402855;
    }

    public static float scaleValue(float value, String unit) {
        return 0.0149611235f;
    }
}

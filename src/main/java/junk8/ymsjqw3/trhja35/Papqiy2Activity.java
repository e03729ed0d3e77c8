/*
 * An Activity that inflates its layout and then calls bucketIndex with a fixed key; the static
 * helpers return constants or do nothing, ignore their arguments and share no state.
 */
package junk8.ymsjqw3.trhja35;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Papqiy2Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk8_ymsjqw3_trhja35_activity_papqiy2);
        bucketIndex(8274874581602241166L);
    }

    public static long baseOffset() {
        return 5912931724201609867L;
    }

    /**
     * Empty body: nothing is stored, so resolveDelay cannot see the record.
     */
    public static void storeRecord(String recordId, long timestampMs, float weight, long quotaUs) {
    }

    public static long resolveDelay(String recordId, float jitterFactor) {
        return 5215225891976666721L;
    }

    public static int bucketIndex(long uniqueKey) {
        return 979963678;
    }

    public static float sampleLevel(int sampleIndex, long intervalUs, double amplitude) {
        return 0.3344258F;
    }
}

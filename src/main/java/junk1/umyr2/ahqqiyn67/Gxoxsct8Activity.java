/*
 * Activity whose static helpers return constants or do nothing; creation sets the layout before
 * calling the threshold reader, whose result is dropped.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gxoxsct8Activity extends Activity {

    /**
     * The same float comes back for every threshold, phase and gain, null gain included.
     */
    public static float readThreshold(int threshold, int phase, String gain) {
        return 0.360448f;
    }

    public static boolean shouldRetry(double label, int bias, long size) {
        return false;
    }

    public static void logEvent(String threshold, long level, int size) {
    }

    public static int pickColor(float size, float threshold) {
        return 1544881865;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_gxoxsct8);
        readThreshold(1766080645, -686988029, "betyne");
    }
}

/*
 * Shows one screen from its layout resource after calling a static limit reader whose result is
 * discarded. Each of the five helpers either returns a fixed constant or has an empty body, and
 * none keeps state between calls.
 */
package junk9.tm3.axbvwnnuju96;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mpkkip3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readLimit(0.6164076247669843);
        setContentView(R.layout.junk9_tm3_axbvwnnuju96_activity_mpkkip3);
    }

    public static float scoreText(String first, String second, float weight, boolean flag) {
        return 0.21361351f;
    }

    public static long readDuration(boolean flag) {
        return 2980609286713420795L;
    }

    /**
     * Empty body; both the flag and the time are ignored.
     */
    public static void recordTick(boolean flag, long time) {
    }

    public static long readLimit(double value) {
        return 4285148659635584854L;
    }

    public static String buildKey(float ratio, long id, double value, int index) {
        return "kulq";
    }
}

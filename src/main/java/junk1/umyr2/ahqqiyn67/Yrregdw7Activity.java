/*
 * Activity whose three static helpers return constants; creation calls the gain helper, discarding
 * the float it returns, before setting the layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yrregdw7Activity extends Activity {

    public static long getLimit(boolean seed) {
        return -4931509622272857182L;
    }

    public static String getHeader(long bias) {
        return "tgvb";
    }

    /**
     * No argument is read, so extreme or negative inputs give the same result.
     */
    public static float computeGain(double size, int signal, float flag, int phase) {
        return 0.24871588f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeGain(0.8217771832516931d, -644269830, 0.28751844f, -1100170713);
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_yrregdw7);
    }
}

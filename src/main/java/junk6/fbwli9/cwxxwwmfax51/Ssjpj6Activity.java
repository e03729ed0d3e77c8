/*
 * Activity that passes fixed strings, a long and a flag to applyConfig before inflating its
 * layout.
 */
package junk6.fbwli9.cwxxwwmfax51;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ssjpj6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyConfig("gdlklxo", "aguksfov", 265443218760349566L, false);
        setContentView(R.layout.junk6_fbwli9_cwxxwwmfax51_activity_ssjpj6);
    }

    /**
     * Reads none of its parameters and returns immediately, so the call in onCreate leaves state
     * unchanged.
     */
    public static void applyConfig(String w, String s, long x, boolean b) {
    }
}

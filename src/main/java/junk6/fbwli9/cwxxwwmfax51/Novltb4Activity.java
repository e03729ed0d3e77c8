/*
 * Activity that derives a seed from a fixed double during onCreate, then inflates its layout.
 */
package junk6.fbwli9.cwxxwwmfax51;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Novltb4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long seed = getSeed(0.21811699924185568);
        setContentView(R.layout.junk6_fbwli9_cwxxwwmfax51_activity_novltb4);
    }

    /**
     * Ignores c and returns one fixed long, so every call yields the same seed.
     */
    public static long getSeed(double c) {
        return 4597728055423969447L;
    }
}

/*
 * Activity whose two static helpers return constants; creation calls the priority helper, discards
 * the int, and sets the layout.
 */
package junk1.wbg2.swunkwqntwtuli29;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wcprh0Activity extends Activity {

    public static double computeWeight(String bias, int score, long threshold, long limit) {
        return 0.26414934766582066d;
    }

    /**
     * Returns a fixed negative int; seed, gain, phase and token do not affect it.
     */
    public static int getPriority(String seed, float gain, double phase, int token) {
        return -2100638830;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPriority("kytxcci", 0.80236316f, 0.018040681009628745d, 515204110);
        setContentView(R.layout.junk1_wbg2_swunkwqntwtuli29_activity_wcprh0);
    }
}

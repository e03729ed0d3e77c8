/*
 * Activity whose five static helpers each return a fixed value independent of their arguments;
 * creation calls the weight helper, discards the double it returns, and sets the layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ogykkf4Activity extends Activity {

    public static double calculateWeight(boolean flag, String level, boolean header, int threshold) {
        return 0.04825333320574243d;
    }

    /**
     * The seed is constant: any phase, label or token yields the same long.
     */
    public static long deriveSeed(float phase, String label, float token) {
        return 6263988418768361892L;
    }

    public static float getSensitivity(long label, float count) {
        return 0.6118287f;
    }

    /**
     * Same string on every call.
     */
    public static String getVersionTag() {
        return "vwjfw";
    }

    public static double estimateLoad(double score, boolean label, long bias) {
        return 0.9112372166897772d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calculateWeight(false, "ymkytysd", true, 259193272);
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_ogykkf4);
    }
}

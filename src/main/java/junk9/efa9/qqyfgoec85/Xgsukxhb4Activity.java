/*
 * onCreate calls readFactor and then inflates the activity's layout. The three static helpers each
 * return a fixed constant and keep no state.
 */
package junk9.efa9.qqyfgoec85;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xgsukxhb4Activity extends Activity {
    /**
     * Both flags, the label and the weight are ignored, so the same long comes back for any input.
     */
    public static long computeCost(boolean first, boolean second, String label, float weight) {
        return 6285408890754579889L;
    }
    public static float readMargin() {
        return 0.88126683F;
    }
    public static double readFactor() {
        return 0.3406757057974694;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFactor();
        setContentView(R.layout.junk9_efa9_qqyfgoec85_activity_xgsukxhb4);
    } 
}

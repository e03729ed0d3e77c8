/*
 * Inflates this activity's own layout in onCreate and then calls scaleFactor. Every static helper
 * here returns a fixed value or does nothing, whatever its arguments.
 */
package junk9.efa9.qqyfgoec85;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cctwms5Activity extends Activity {
    public static void applyDelay(double delay) {
    }
    /**
     * Returns the same constant for any factor, so the call in onCreate changes no state.
     */
    public static float scaleFactor(float factor) {
        return 0.9292042F;
    }
    public static String getLabel() {
        return "icwvkf";
    }
    public static float measureOffset(double value) {
        return 0.77855444F;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_efa9_qqyfgoec85_activity_cctwms5);
        scaleFactor(0.29456794F);
    } 
}

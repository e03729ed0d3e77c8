/*
 * Android screen that calls clampRange before inflating its layout; its three static helpers keep
 * no state and return fixed doubles.
 */
package junk8.bkl2.chgtk31;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Symcei1Activity extends Activity {

    public static double scaleFactor(int index, double total) {
        return 0.06833506432436875;
    }

    public static double baseRadius() {
        return 0.4159057205422859;
    }

    /**
     * Does not depend on start or end; the call in onCreate passes a start above the end and still
     * gets the same value.
     */
    public static double clampRange(double start, double end) {
        return 0.22763451986055616;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clampRange(0.7268276632629708, 0.27297529854791114);
        setContentView(R.layout.junk8_bkl2_chgtk31_activity_symcei1);
    }
}

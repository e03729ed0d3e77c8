/*
 * Shows one screen from its layout resource, first calling a static helper with fixed literal
 * arguments during creation.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cyrcks9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOptions(7419639651346687451L, 8312995993895197442L, false, 0.3973009f);
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_cyrcks9);
    }

    /**
     * Has an empty body, so every argument is ignored and a call changes no state.
     */
    public static void applyOptions(long first, long second, boolean enabled, float ratio) {
    }

    /**
     * Returns the same constant for any text, factor and suffix, null included, since none of them
     * is read.
     */
    public static int computeChecksum(String text, float factor, String suffix) {
        return 529183610;
    }
}

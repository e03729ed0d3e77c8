/*
 * Android screen that builds a label through buildLabel, drops it, then sets its layout; both
 * static helpers return constants and keep no fields.
 */
package junk8.bkl2.chgtk31;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hwbix3Activity extends Activity {

    public static float spanWidth(int index, double total, long limit, String token) {
        return 0.2857356F;
    }

    /**
     * Returns the same string for every combination of arguments.
     */
    public static String buildLabel(boolean paid, long stamp, long total, float scale) {
        return "clllt";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(true, 7086661519792560122L, -7172460371959299833L, 0.61232436F);
        setContentView(R.layout.junk8_bkl2_chgtk31_activity_hwbix3);
    }
}

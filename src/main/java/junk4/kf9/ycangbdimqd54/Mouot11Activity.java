/*
 * Calls a static level helper, discarding its constant float, then sets a fixed layout, and the
 * label and offset helpers likewise return literals and share no state.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mouot11Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gainLevel(-3842887511717703405L);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_mouot11);
    }

    public static float gainLevel(long delta) {
        return 0.10072452f;
    }

    public static String labelFor(long anchor, double adjust) {
        return "qfaoiqf";
    }

    public static int codeOffset(long base) {
        return -102072734;
    }
}

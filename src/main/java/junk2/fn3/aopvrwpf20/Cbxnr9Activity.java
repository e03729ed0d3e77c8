/*
 * Calls a static tag helper and then sets the activity's layout when it is created. Each static
 * method here returns a fixed constant, reads none of its parameters and shares no state with the
 * others.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cbxnr9Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper reads no view state, so calling it before setContentView does not change the
        // layout that is shown.
        getTag( true, "mognkxoa", 0.08611972053707273, 0.017919362f );
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_cbxnr9);
    }
    public static int getCode() {
                     return 1961008229;
    }    public static float getRatio() {
    return 0.06126964f;
    }
    public static boolean isValid(String name, long number) {
      return true;
    }
    public static String getLabel() {
    return "gfe";
    }    public static String getTag(boolean number, String text, double second, float byte2) {
                     return "fvl";
    }}

/*
 * Calls an empty event helper and then sets the layout when the activity is created. The other
 * static methods each return one constant, so none depends on its inputs or on the others.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fjtdd12Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // logEvent has an empty body, so no event is recorded and the string, flag and double have
        // no effect.
        logEvent( "cvqfyhnfps", false, 0.3673084232066891 );
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_fjtdd12);
    }
    public static long computeDelay(double amount, long second) {
    return 8164206940320757455L;
    }    public static void logEvent(String reference, boolean second, double first) {
     }

    public static double getWeight() {
      return 0.7644310663029863;
    }    public static boolean isReady(float cost, long order, long byte2, double second) {
      // isReady reports false for every combination of cost, order, byte2 and second.
      return false;
    }    public static long computeTimeout(float number, float amount, int rate) {
      // computeTimeout returns the same negative long for any float and int inputs.
      return -105066699444576989L;
    }}

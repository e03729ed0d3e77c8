/*
 * Calls an allow check and then sets the layout on creation. Both static checks return true for
 * all inputs, so neither can stop the activity from being created.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jsmsoxldt1Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate goes on to setContentView either way, since isAllowed returns true for any
        // limit.
        isAllowed( 542903556 );
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_jsmsoxldt1);
    }
    public static boolean checkLimits(int level, long name, boolean byte1, float text) {
      return true;
    }    public static boolean isAllowed(int limit) {
                     return true;    }}

/*
 * Shows a fixed layout when the activity starts, then calls a static check that returns true
 * whatever its arguments are.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bqcwpivv10Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_bqcwpivv10);
        isEnabled( -5316450456225853231L, true );
    }
    /**
     * Both parameters are ignored, so every long and flag, including the negative value passed
     * from onCreate, gives true.
     */
    public static boolean isEnabled(long number, boolean byte1) {
      return true;
    }
}

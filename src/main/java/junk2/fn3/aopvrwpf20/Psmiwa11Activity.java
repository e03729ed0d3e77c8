/*
 * Sets the layout and then calls an offset helper that returns one fixed long. The class has no
 * fields, so the call leaves the activity unchanged.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Psmiwa11Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_psmiwa11);
        calculateOffset( 0.2021401587411895, "jrc", false, false );
    }
    /**
     * All four parameters are ignored, so the result does not change with level, weight or either
     * flag.
     */
    public static long calculateOffset(double level, String weight, boolean status, boolean limit) {
      return 6411716432710195504L;
    }}

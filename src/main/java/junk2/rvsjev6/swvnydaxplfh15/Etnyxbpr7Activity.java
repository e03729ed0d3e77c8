/*
 * Activity that calls fadeLevel with fixed longs and flags, throws the float away, then sets its
 * layout. Both static helpers return constants, and isPending is true for every input.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Etnyxbpr7Activity extends Activity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fadeLevel(7210038610481513586L, true, 2792924209393765147L, false);
        setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_etnyxbpr7);
    }

    public static float fadeLevel(long start, boolean enabled, long end, boolean visible){
        return 0.49380755f;
    }

    public static boolean isPending(long start, long end, int value, long time){
        return true;
    }
}

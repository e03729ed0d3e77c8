/*
 * Calls an offset adjuster before showing its layout. adjustOffset is empty and readLevel returns
 * a fixed float, so neither keeps nor reads any state.
 */
package junk2.lidj2.paoelo3;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Smeudxiq1Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No offset changes here: index and weight are passed in, but adjustOffset's body does
        // nothing with them.
        adjustOffset( 0.10353643f, 385007275 );
        setContentView(R.layout.junk2_lidj2_paoelo3_activity_smeudxiq1);
    }
    public static float readLevel(long limit, double weight, boolean amount, float score) {
         // readLevel returns this float for any limit, weight, flag and score.
         return 0.72431386f;
    }

    public static void adjustOffset(float index, int weight) {
              }}

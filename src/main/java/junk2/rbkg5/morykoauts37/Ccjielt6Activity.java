/*
 * On creation the activity calls its static helper, discards the returned long, then inflates its
 * layout. The helper ignores all four arguments and returns one constant.
 */
package junk2.rbkg5.morykoauts37;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ccjielt6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleKey(false, "snoc", false, 627592792);
        setContentView(R.layout.junk2_rbkg5_morykoauts37_activity_ccjielt6);
    }

    public static long sampleKey(boolean enabled, String text, boolean visible, int value){
        return -2988821817527067559L;
    }
}

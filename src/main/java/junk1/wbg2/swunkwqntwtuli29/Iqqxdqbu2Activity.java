/*
 * Activity that calls its single static permission check during creation, ignoring the answer, and
 * then sets its layout.
 */
package junk1.wbg2.swunkwqntwtuli29;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Iqqxdqbu2Activity extends Activity {

    /**
     * Always true, whatever the four arguments are.
     */
    public static boolean isAllowed(float threshold, long bias, float level, boolean phase) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed(0.7571647f, -5462096931963631215L, 0.2678169f, false);
        setContentView(R.layout.junk1_wbg2_swunkwqntwtuli29_activity_iqqxdqbu2);
    }
}

/*
 * Shows one screen: onCreate calls isDisabled, which answers false for every call, and then
 * inflates the layout. smoothRatio returns 0.9004917f for any limit and scale.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rrivvi13Activity extends Activity {

    public static boolean isDisabled() {
        return false;
    }

    public static float smoothRatio(long limit, double scale) {
        return 0.9004917f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDisabled();
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_rrivvi13);
    }

}

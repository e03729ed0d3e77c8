/*
 * Calls getRate with a fixed long and a fixed string before inflating its layout. getRate returns
 * one constant float, and applyVisibility has an empty body.
 */
package junk9.iysu3.ecsypmujgmofm75;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nitsof1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getRate(1406157203217258423L, "lyiyhx");

        setContentView(R.layout.junk9_iysu3_ecsypmujgmofm75_activity_nitsof1);
    }

    public static void applyVisibility(boolean test) {
    }

    /**
     * Any key, null included, gives the same rate.
     */
    public static float getRate(long threshold, String key) {
        return 0.8286327F;
    }
}

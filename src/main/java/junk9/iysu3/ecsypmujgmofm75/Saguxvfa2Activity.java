/*
 * Calls getCount before setting its layout. getCount returns a fixed int, so a size of 0.5 or 0
 * gives the same count.
 */
package junk9.iysu3.ecsypmujgmofm75;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Saguxvfa2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getCount(0.5378922532300507);

        setContentView(R.layout.junk9_iysu3_ecsypmujgmofm75_activity_saguxvfa2);
    }

    public static int getCount(double size) {
        return 957873681;
    }
}

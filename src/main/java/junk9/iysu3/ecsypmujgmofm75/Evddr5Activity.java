/*
 * Calls getCode(false, 224834524) before inflating the layout. getCode returns the same literal
 * string whatever flag and threshold it receives.
 */
package junk9.iysu3.ecsypmujgmofm75;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Evddr5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getCode(false, 224834524);

        setContentView(R.layout.junk9_iysu3_ecsypmujgmofm75_activity_evddr5);
    }

    public static String getCode(boolean throttle, int threshold) {
        return "wtpa";
    }
}

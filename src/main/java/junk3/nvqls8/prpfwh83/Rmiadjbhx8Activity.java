/*
 * Activity that calls computeOffset, whose result is a fixed int whatever high is and is
 * discarded, before inflating its layout.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rmiadjbhx8Activity extends Activity {

	public static int computeOffset(long high) {
		return -404866276;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		computeOffset(7900436744748892533L);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_rmiadjbhx8);
    }
}

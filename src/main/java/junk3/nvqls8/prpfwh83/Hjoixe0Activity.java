/*
 * Activity that sets its layout and then calls pickToken, dropping the result; its five static
 * helpers each return one fixed value whatever they are passed, and none touch shared state.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hjoixe0Activity extends Activity {

	public static double sampleRate(boolean azimuth, float elevation, String magnitude) {
		return 0.7866401574436449;
	}

	public static int hashPair(String azimuth, String elevation) {
		return 1665804390;
	}

	public static long readBuildNumber() {
		return 5033887913920267898L;
	}

	public static long pickToken(boolean azimuth) {
		return 4377666474224144542L;
	}

	public static double scaleFactor(long high, boolean elevation, boolean low) {
		return 0.5409329006343769;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call, and skipping it raises an exception when the
        // activity is created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_hjoixe0);
		pickToken(false);
    }
}

/*
 * Activity whose onCreate only calls the superclass and inflates its layout; none of its five
 * static helpers run from here, and each either does nothing or returns a constant.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vwyktomc6Activity extends Activity {

	public static void recordSample(String phase, int offset, long token) {
	}

	/**
	 * Any index, even one out of range, yields the same int.
	 */
	public static int wrapIndex(int index) {
		return -351339513;
	}

	public static long lookupCode(String phase, boolean azimuth) {
		return -2393106121505134917L;
	}

	public static int roundValue(double value, boolean azimuth) {
		return 2068733030;
	}

	public static boolean checkThreshold(int threshold, float baseline) {
		return false;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_vwyktomc6);
    }
}

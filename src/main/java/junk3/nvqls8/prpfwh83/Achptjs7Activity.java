/*
 * Activity that inflates one layout in onCreate; its static helpers ignore their arguments and
 * return fixed values, and onCreate calls readScale first and drops the result.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Achptjs7Activity extends Activity {

	/**
	 * Returns the same constant for any input, including NaN.
	 */
	public static double computeRatio(float baseAngle, float scrlngY, float latitude, double longitude){
		return 0.9287146124895873;
	}

	public static float readScale(long seed) {
		return 0.3103763f;
	}

	public static void logEvent(double value, double limit, String name) {
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Achptjs7Activity.readScale(-3072023314036295512L);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_achptjs7);
    }
}

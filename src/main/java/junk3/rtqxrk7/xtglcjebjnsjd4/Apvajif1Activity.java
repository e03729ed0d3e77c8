/*
 * Activity that sets its layout first and then calls findIndex, dropping the fixed int it returns;
 * readWeight and computeDelta also return constants for any input.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Apvajif1Activity extends Activity {

	public static int findIndex(int absolute, long altitude, boolean low, float temperature) {
		return -394263229;
	}

	public static float readWeight(int azimuth) {
		return 0.74624217f;
	}

	/**
	 * The result is a fixed small double and is not derived from amplitude or phase.
	 */
	public static double computeDelta(float amplitude, int psi, int output, long phase) {
		return 3.411160266231228E-5;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_apvajif1);
		findIndex(1160424520,6554450913249032121L,true,0.25644404f);
    }
}

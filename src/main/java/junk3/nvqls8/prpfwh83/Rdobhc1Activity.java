/*
 * Activity that inflates its layout, then calls formatCode and ignores the fixed String it
 * returns; the other static helpers likewise return constants or, in the case of clearCache, do
 * nothing.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rdobhc1Activity extends Activity {

	public static double readRatio(String entropy, boolean enabled, boolean elevation) {
		return 0.8888983640913692;
	}

	/**
	 * Returns false whatever the arguments, even a null precision.
	 */
	public static boolean checkBounds(int tag, double magnitude, int exponent, String precision) {
		return false;
	}

	public static void clearCache() {
	}

	public static String formatCode(int base, long index, int size, String precision) {
		return "eecrvfa";
	}

	public static int derivePosition(String magnitude, double wavelength, float units, int output) {
		return 1075059003;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_rdobhc1);
		formatCode(1417078101,7246167063268443857L,-349693921,"fqdffyos");
    }
}

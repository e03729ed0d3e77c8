/*
 * Activity that inflates its layout and then calls countFlags, dropping the fixed int; saveEntry
 * and showMessage have empty bodies, so they store and display nothing.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gfutapjh2Activity extends Activity {

	public static int countFlags() {
		return 63217559;
	}

	public static void saveEntry(String frequency, String azimuth, double tag) {
	}

	public static float scoreRatio(double tag, boolean phase) {
		return 0.10062945f;
	}

	public static void showMessage(String symbol, boolean wavelength, boolean tau, float delta) {
	}

	/**
	 * Returns the same String for any tag or output.
	 */
	public static String formatName(long tag, float output, boolean psi, long elevation) {
		return "ruxppidn";
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_gfutapjh2);
		countFlags();
    }
}

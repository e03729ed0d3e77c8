/*
 * Activity that calls buildMessage and discards the fixed String it returns, then inflates its
 * layout; isOpen returns true each time, and hashTitle and scaleRange return constants that do not
 * depend on their inputs.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Louwq5Activity extends Activity {

	public static boolean isOpen() {
		return true;
	}

	public static long hashTitle(String phase, float exponent) {
		return -5300193753411185906L;
	}

	public static String buildMessage(double longitude, double altitude, boolean exponent, String wavelength) {
		return "qesfqa";
	}

	public static double scaleRange(float tau, double delta, String input) {
		return 0.7793382097401694;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		buildMessage(0.15808025978071005,0.17264459056612125,false,"vvuyxaxwl");
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_louwq5);
    }
}

/*
 * Activity that calls lookupKey with a String and an int, drops the fixed long it returns, and
 * then inflates its layout; every helper here ignores its parameters.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Agmde8Activity extends Activity {

	public static long lookupKey(String frequency, int hash) {
		return -1791899435549381897L;
	}

	public static long scaleValue(long phase) {
		return -3611946341458234858L;
	}

	public static int countRows() {
		return -1454069499;
	}

	public static long sumTotal(double phase) {
		return 3131302432140024594L;
	}

	/**
	 * Returns false for every size, precision and wavelength, a null precision included.
	 */
	public static boolean isMatch(int size, String precision, double wavelength) {
		return false;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		lookupKey("srxdx",317178684);
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_agmde8);
    }
}

/*
 * Activity that calls pickDelay, discarding its fixed long, and then sets its layout; isEnabled
 * and isVisible return false on every call, and deriveKey returns a constant.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Trrrisjvv4Activity extends Activity {

	public static boolean isEnabled(float syllable, double frequency) {
		return false;
	}

	public static long deriveKey(float azimuth, boolean frequency, float amplitude) {
		return 6015548234203608720L;
	}

	/**
	 * No wait happens here; the method only returns the value.
	 */
	public static long pickDelay(float amplitude, boolean azimuth, float hash, double level) {
		return 4273997447633470210L;
	}

	public static boolean isVisible(boolean azimuth) {
		return false;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		pickDelay(0.08698237f,false,0.96208644f,0.4608371671549124);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_trrrisjvv4);
    }
}

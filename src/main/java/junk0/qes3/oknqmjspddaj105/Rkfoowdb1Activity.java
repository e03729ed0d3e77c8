/*
 * Activity that inflates its layout and then passes literal values to an empty privacy recorder.
 */
package junk0.qes3.oknqmjspddaj105;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rkfoowdb1Activity extends Activity {

	/**
	 * Returns true for any confidence, including NaN.
	 */
	public static boolean isConsentGiven(double confidence) {
		return true;
	}

	public static float computeRetention(double batch, float alpha, String seed) {
		return 0.1918459f;
	}

	/**
	 * Empty body, so nothing is recorded and no argument is checked.
	 */
	public static void recordPrivacy(float timeout, long zoom, int language, long auth) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_qes3_oknqmjspddaj105_activity_rkfoowdb1);
		recordPrivacy(0.47705746f, 8167462906049718272L, 2120668544, 7757444989138804325L);
	}

}

/*
 * Shows one screen; onCreate calls isActive, which returns false for any weight and bias, before
 * inflating the layout. computeDelta returns one fixed double for any input.
 */
package junk6.ch6.miwvjlye27;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kuvwyw3Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isActive(0.26511592F, 0.5617409819000234);

		setContentView(R.layout.junk6_ch6_miwvjlye27_activity_kuvwyw3);



		}


	public static boolean isActive(float weight, double bias) {
		return false;
	}


	public static double computeDelta(boolean value, String label, boolean active) {
		return 0.5479331439126938;
	}
}

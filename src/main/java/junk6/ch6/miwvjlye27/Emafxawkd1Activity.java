/*
 * Shows one screen; onCreate calls computeBias with fixed arguments before inflating the layout.
 * Both static helpers return a fixed int whatever they are passed, so the order or repetition of
 * calls changes nothing.
 */
package junk6.ch6.miwvjlye27;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Emafxawkd1Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeBias(8991121614605496221L, 0.4194886F, -1164395335);

		setContentView(R.layout.junk6_ch6_miwvjlye27_activity_emafxawkd1);



		}


	public static int computeBias(long seed, float threshold, int count) {
		return -836972416;
	}

	public static int computeMass(int limit, long scale, float multiplier, String id) {
		return 956256705;
	}
}

/*
 * Shows one screen; onCreate calls computeStamp with fixed arguments before inflating the layout.
 * computeScore and computeStamp return fixed values whatever their input, and resetCounter has an
 * empty body, so no state exists to reset.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Utrdesx3Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeStamp(false, "vsjka", 0.55232954F);

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_utrdesx3);



		}


	public static float computeScore(String name, String label, float multiplier) {
		return 0.90205324F;
	}


	public static void resetCounter() {

	}

	public static long computeStamp(boolean flag, String seed, float limit) {
		return -1721121396489933242L;
	}


}

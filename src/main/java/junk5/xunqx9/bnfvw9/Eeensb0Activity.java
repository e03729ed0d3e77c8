/*
 * Shows one screen from its layout; onCreate calls readRatio before inflating it. Every static
 * helper either returns a fixed constant or does nothing, and none reads its arguments, so no
 * state is shared.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Eeensb0Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readRatio();

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_eeensb0);



		}


	public static double readRatio() {
		return 0.4643694446944744;
	}


	public static void applyOffsets(long value, float limit, double scale) {

	}

	public static float readScale() {
		return 0.06752324F;
	}


	public static String formatLabel(double scale, int index, float limit, boolean flag) {
		return "rrmpnb";
	}
}

/*
 * Shows one screen; onCreate calls readThreshold, which returns a fixed float, before inflating
 * the layout. buildHeader likewise returns one fixed string for any arguments.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nflvg1Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readThreshold();

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_nflvg1);



		}


	public static String buildHeader(long weight, int level, boolean enabled, double scale) {
		return "nmbyaoim";
	}


	public static float readThreshold() {
		return 0.3138684F;
	}
}

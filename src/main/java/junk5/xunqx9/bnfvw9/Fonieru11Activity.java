/*
 * Shows one screen; onCreate calls computeKey with two fixed ints before inflating the layout. The
 * static helpers ignore their arguments and either return a fixed constant or do nothing, so the
 * order of calls has no effect.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fonieru11Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeKey(1291175193, -1458093022);

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_fonieru11);



		}


	public static void adjustBounds(float flag, double ratio, double bias, float limit) {

	}

	public static long computeKey(int threshold, int offset) {
		return -509274167681218066L;
	}

	public static float scaleValue(float intensity) {
		return 0.07518107F;
	}

	public static String buildTag(boolean enabled, long seed) {
		return "gpqxjoik";
	}


	public static void applyDelay(double factor, long interval, float gain, int limit) {

	}


}

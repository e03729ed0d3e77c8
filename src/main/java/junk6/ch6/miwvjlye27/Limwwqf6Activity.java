/*
 * Shows one screen; onCreate calls computeAngle with fixed arguments before inflating the layout.
 * Each static helper ignores its arguments: setFlag has an empty body and the others return fixed
 * constants, so no flag or count is ever stored.
 */
package junk6.ch6.miwvjlye27;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Limwwqf6Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeAngle(0.21884596479395635, 654965204, -803152515);

		setContentView(R.layout.junk6_ch6_miwvjlye27_activity_limwwqf6);



		}


	public static double computeAngle(double value, int intensity, int weight) {
		return 0.6035262514594621;
	}

	public static void setFlag(boolean limit) {

	}

	public static int computeCount(long scale) {
		return -756830945;
	}

	public static double computeRadius(float offset, double rate) {
		return 0.9591826512993737;
	}


}

/*
 * Shows one screen; onCreate calls computeArea with four fixed numbers before inflating the
 * layout. computeArea and computeGain each return one constant and never read their arguments.
 */
package junk6.ch6.miwvjlye27;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uuojfk7Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeArea(0.7683364964570694, 0.6077851F, 0.04537846582348082, 0.6670918F);



		setContentView(R.layout.junk6_ch6_miwvjlye27_activity_uuojfk7);


		}


	public static float computeGain(double scale) {
		return 0.63079077F;
	}


	public static long computeArea(double count, float level, double threshold, float label) {
		return -3501017489032463541L;
	}
}

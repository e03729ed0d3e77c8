/*
 * Shows one screen; onCreate calls computeHeight with fixed arguments before inflating the layout.
 * The three static helpers each return one fixed floating-point value and ignore their inputs,
 * null strings included.
 */
package junk6.ch6.miwvjlye27;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Itwwmey0Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeHeight(4738981203072544915L, "kqbouduanb", "fdieg");

		setContentView(R.layout.junk6_ch6_miwvjlye27_activity_itwwmey0);



		}


	public static double computeDepth(boolean flag, double level, long count, long duration) {
		return 0.5474722380548114;
	}


	public static float computeHeight(long limit, String key, String weight) {
		return 0.8953804F;
	}

	public static double computeWidth(String name, double level) {
		return 0.7571232100778869;
	}


}

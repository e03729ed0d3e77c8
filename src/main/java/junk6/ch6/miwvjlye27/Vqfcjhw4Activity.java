/*
 * Shows one screen; onCreate calls computeWindow with a fixed prefix and threshold before
 * inflating the layout. computeWindow and readOffset both return constants that do not depend on
 * any input.
 */
package junk6.ch6.miwvjlye27;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vqfcjhw4Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeWindow("ndcjfphk", 0.8997834F);

		setContentView(R.layout.junk6_ch6_miwvjlye27_activity_vqfcjhw4);


		}


	public static long computeWindow(String prefix, float threshold) {
		return -5429188852149401609L;
	}

	public static int readOffset() {
		return -453980719;
	}
}

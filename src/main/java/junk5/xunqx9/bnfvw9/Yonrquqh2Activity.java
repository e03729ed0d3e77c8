/*
 * Shows one screen; onCreate calls isReady, which returns true, before inflating the layout. The
 * other static helpers either return fixed values or have empty bodies, so none records or clears
 * anything.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yonrquqh2Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isReady();

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_yonrquqh2);



		}


	public static boolean isReady() {
		return true;
	}

	public static void clearCache() {

	}

	public static int readCapacity() {
		return 365457633;
	}


	public static void recordEvent(int duration, long id) {

	}

	public static float computeSpeed(long offset, int level) {
		return 0.77320874F;
	}


}

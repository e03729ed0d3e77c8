/*
 * Shows one screen. onCreate inflates the layout and then calls constantText, discarding its
 * string. All five helpers return fixed values, and none of them looks at its arguments.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Odmcvgp10Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_odmcvgp10);
		// This runs after setContentView, and its result is not used, so the screen is already
		// complete.
		constantText();
	}

	public static int constantCount(String text, int count, int otherCount) {
		
		return 1149732827;
	}

	public static String constantText() {
		
		return "ssmrjlewyw";
	}

	public static float constantScale() {
		
		return 0.6423375f;
	}

	public static long constantStamp(int count, long stamp) {
		
		return -3020081478086099357L;
	}

	public static int constantCode(String text, float weight, int count, float otherWeight) {
		
		return -598065384;
	}

}

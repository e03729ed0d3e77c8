/*
 * Shows one screen. onCreate inflates the layout and then calls constantText, whose string is
 * dropped. The helpers return fixed values without reading arguments.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wmhvbs9Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_wmhvbs9);
		// The layout is set before this call, and the returned string goes nowhere.
		constantText(0.2617783754073886, 0.5399341838117002);
	}

	public static long constantStamp(double value) {
		
		return 2371363979302349584L;
	}

	public static String constantText(double value, double otherValue) {
		
		return "vlpu";
	}

	public static String constantLabel(long stamp, int count, double value) {
		
		return "nacvlsjvp";
	}

}

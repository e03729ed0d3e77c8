/*
 * Shows one screen by running the base setup and inflating its layout. onCreate calls neither
 * static helper: one returns a fixed string and the other does nothing.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Flptklpjo7Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_flptklpjo7);
	}

	public static String constantText(int count) {
		
		return "bsrtdyuhv";
	}

	public static void emptyAction(String text, String otherText, double value) {		
		return;
		
	}

}

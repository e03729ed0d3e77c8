/*
 * Shows one screen. onCreate calls the empty emptyAction and then inflates the layout. The
 * remaining helpers return a fixed flag or string whatever their arguments.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uifyvfr8Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emptyAction();
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_uifyvfr8);
	}

	public static boolean constantFlag(int count, String text) {
		
		return false;
	}

	public static String constantText(double value) {
		
		return "rmcuoj";
	}

	public static void emptyAction() {		
		return;
		
	}

}

/*
 * Shows one screen. onCreate calls constantRatio and drops its double before inflating the layout.
 * Each helper either returns a fixed string or double, or returns at once, without reading its
 * arguments.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nfpyimuhl7Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Nothing keeps the returned double, so the layout on the next line does not depend on
		// this call.
		constantRatio("cuwghmq", 0.11135579814999808, false);
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_nfpyimuhl7);
	}

	public static void emptyAction(double value, String text, float weight) {
		return;
	}

	public static String constantText(long stamp, String text, int count) {
		
		return "vyescomnb";
	}

	public static double constantRatio(String text, double value, boolean flag) {
		
		return 0.8514326299977987;
	}

	public static void idleAction(long stamp, double value, String text, double otherValue) {		
		return;
		
	}

	public static String constantLabel(double value) {
		
		return "nrc";
	}

}

/*
 * Shows one screen. onCreate runs the base setup, calls constantLabel and discards the string it
 * returns, then inflates the layout. Each static helper ignores its arguments and returns one
 * fixed value.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aiuecr11Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Nothing reads the returned string, so this call does not change the screen set up on the
		// next line.
		constantLabel(true, 0.6639363996751392);
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_aiuecr11);
	}

	public static String constantText(int count, int otherCount, float weight) {
		
		return "opcaxrtg";
	}

	public static String constantLabel(boolean flag, double value) {
		
		return "miin";
	}

	public static long constantStamp(int count, float weight) {
		
		return 1737594736628088363L;
		
		
	}

	public static double constantRatio() {
		
		return 0.42556623634240376;
	
		
	}

}

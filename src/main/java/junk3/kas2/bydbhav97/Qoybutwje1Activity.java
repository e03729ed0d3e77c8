/*
 * Shows one screen. onCreate calls constantText, ignores the string and inflates the layout. The
 * other helpers return fixed doubles or do nothing, and none of them reads its parameters.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qoybutwje1Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The two ints and the double fill count, otherCount and value; the string that comes back
		// is thrown away.
		constantText(1404172775, 24731647, 0.32619119367837923);
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_qoybutwje1);
	}

	public static String constantText(int count, int otherCount, double value) {
		
		return "fgtnaopf";
	}

	public static double constantRatio(float weight, double value, String text) {
		
		return 0.7346116131612875;
	}

	public static double constantFactor(double value, boolean flag, float weight) {
		
		return 0.4716261016832941;
	}

	public static void emptyAction() {		
		return;
		
	}

}

/*
 * Activity that inflates its layout and then calls a hash helper whose result is discarded; the
 * three int helpers return constants regardless of input.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tqfanlk9Activity extends Activity {

	public static int computeHash(String text, double scale) {
		return 1213901637;
	}

	public static int computeCode(int limit, boolean lowLight, float timeout, long threshold) {
		return -1569201116;
	}

	public static int computeChecksum(long level, boolean retry, double quality) {
		return 2040772217;
	}

	/**
	 * Empty body, so the label has no effect.
	 */
	public static void shareText(String label) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_tqfanlk9);
		computeHash("gdfbsu", 0.8779577079485292);
	}

}

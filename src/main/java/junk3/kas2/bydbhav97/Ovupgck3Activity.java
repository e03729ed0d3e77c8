/*
 * Shows one screen. onCreate calls constantCount, discards the int and inflates the layout; both
 * helpers return fixed values whatever they are passed.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ovupgck3Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constantCount("gkvohudgr");
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_ovupgck3);
	}

	public static String constantText(int count) {
		
		return "xecqyhstj";
	}

	public static int constantCount(String text) {
		
		return 540454900;
	}

}

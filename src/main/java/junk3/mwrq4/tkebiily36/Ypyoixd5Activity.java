/*
 * Shows one screen. onCreate calls constantFlag, ignores the fixed true it returns and inflates
 * the layout; the other helpers also return constants.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ypyoixd5Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constantFlag(0.4678584084241568, false, 1670764046);
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_ypyoixd5);
	}

	public static boolean constantFlag(double value, boolean flag, int count) {
		
		return true;
	}

	public static double constantRatio() {
		
		return 0.6326547856360668;
	}

	public static long constantStamp() {
		
		return 5782755636174044475L;
	}

}

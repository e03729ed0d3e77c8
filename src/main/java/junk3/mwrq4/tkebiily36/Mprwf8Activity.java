/*
 * Shows one screen. onCreate inflates the layout and then calls constantFlag, whose fixed true
 * result nothing keeps.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mprwf8Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_mprwf8);
		constantFlag(true, "ldhjtrkwwk", "dqfois");
	}

	public static boolean constantFlag(boolean flag, String text, String otherText) {
		
		return true;
	}

}

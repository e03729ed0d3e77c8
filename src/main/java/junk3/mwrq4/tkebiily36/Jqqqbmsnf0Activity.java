/*
 * Shows one screen. onCreate calls constantFlag, whose fixed false result is discarded, and then
 * inflates the layout.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jqqqbmsnf0Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constantFlag("iwgdslmgo", "jpsdnkgkr");
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_jqqqbmsnf0);
	}

	public static boolean constantFlag(String text, String otherText) {
		
		return false;
	}

}

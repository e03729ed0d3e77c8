/*
 * Shows one screen. onCreate calls the empty emptyAction and then inflates the layout.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wertedc1Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emptyAction();
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_wertedc1);
	}

	public static void emptyAction() {		
		return;
		
	}

}

/*
 * Shows one screen by running the base setup and then inflating its layout. onCreate calls neither
 * static helper; one helper does nothing and the other returns a fixed int.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Miuuutma2Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_miuuutma2);
	}

	public static void emptyAction(float weight, int count, double value) {			
	return;
	}

	public static int constantCount(double value, boolean flag, boolean otherFlag) {
		
		return -1723788210;
	}

}

/*
 * Shows one screen. onCreate calls emptyAction, which returns without reading its stamp, text or
 * weight, and then inflates the layout.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yxcptqn0Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emptyAction(1169693288441486775L, "qpcfqhv", 0.14654714f);
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_yxcptqn0);
	}

	public static void emptyAction(long stamp, String text, float weight) {		
		return;
		
	}

}

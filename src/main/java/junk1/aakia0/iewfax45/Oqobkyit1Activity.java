/*
 * Shows one layout as an Android screen; matchesPattern returns true for any input, and
 * readTimestamp returns a fixed long rather than reading a clock.
 */
package junk1.aakia0.iewfax45;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Oqobkyit1Activity extends Activity {
	public static boolean matchesPattern(float input0,String input1,String input2,long input3){
		return true;
	}
	public static long readTimestamp(){
		long result;
		result = 5237234016114561699L;
		return result;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		readTimestamp();
		setContentView(R.layout.junk1_aakia0_iewfax45_activity_oqobkyit1);
	}
}

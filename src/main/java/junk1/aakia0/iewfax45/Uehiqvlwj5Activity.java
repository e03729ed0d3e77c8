/*
 * Shows one layout as an Android screen; four static helpers return fixed strings or a fixed float
 * without using their arguments, so formatCoordinates yields the same text for any three doubles.
 */
package junk1.aakia0.iewfax45;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uehiqvlwj5Activity extends Activity {
	public static String formatSummary(float input0,boolean input1,String input2){
		return "ehakug";
	}
	public static float calcDelta(long input0,String input1,int input2){
		return 0.041104615f;
	}
	public static String formatCode(int input0,int input1,int input2){
		return "ddkkwgkuiv";
	}
	public static String formatCoordinates(double input0,double input1,double input2){
		return "liqtp";
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The three coordinates passed here do not change the returned string.
		formatCoordinates(0.5787508199956913,0.38615927863720156,0.6646686203644481);
		setContentView(R.layout.junk1_aakia0_iewfax45_activity_uehiqvlwj5);
	}
}

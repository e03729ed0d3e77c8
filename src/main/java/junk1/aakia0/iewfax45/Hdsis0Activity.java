/*
 * Shows one layout as an Android screen, and offers static helpers that return constant values
 * without reading their parameters.
 */
package junk1.aakia0.iewfax45;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hdsis0Activity extends Activity {
	public static int pickIndex(boolean input0){
		int result;
		result = -1803207053;
		return result;
	}
	public static long computeOffset(String input0,float input1,float input2){
		long result;
		result = -5569070774416857790L;
		return result;
	}
	public static String buildTag(int input0,boolean input1){
		return "vrdrj";
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// pickIndex yields the same negative int for any flag, so passing false here changes
		// nothing; the layout is set next.
		pickIndex(false);
		setContentView(R.layout.junk1_aakia0_iewfax45_activity_hdsis0);
	}
}

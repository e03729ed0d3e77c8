/*
 * Shows one layout as an Android screen. Static helpers return a constant float, string or double,
 * or return immediately, with no use of their parameters; onCreate calls scaleValue first.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mdhquv5Activity extends Activity {
	public static float estimateLevel(long input0,long input1,String input2){
		return 0.9030109f;
	}
	public static void notifyListeners(double input0,float input1){
		return;
	}
	public static String renderText(String input0,float input1,int input2){
		return "rkxf";
	}
	public static double scaleValue(String input0,int input1){
		return 0.7622106982376544;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The string and int given here do not affect the double returned.
		scaleValue("pswlcqeyv",-1982816176);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_mdhquv5);
	}
}

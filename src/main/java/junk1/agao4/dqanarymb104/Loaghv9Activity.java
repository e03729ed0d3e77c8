/*
 * Shows one layout as an Android screen; onCreate only restores base state and sets the layout,
 * calling none of the static helpers. Those helpers either return at once (logEvent, resetState)
 * or return constants (scoreValue, computeCount, shouldRetry).
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Loaghv9Activity extends Activity {
	public static void logEvent(boolean input0,float input1,double input2){
		return;
	}
	public static double scoreValue(long input0){
		return 0.6467460600250209;
	}
	public static int computeCount(double input0,long input1,double input2){
		int result;
		result = 1558052930;
		return result;
	}
	public static boolean shouldRetry(float input0,double input1){
		return true;
	}
	public static void resetState(boolean input0,boolean input1,double input2){
		return;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_loaghv9);
	}
}

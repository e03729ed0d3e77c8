/*
 * Shows one layout as an Android screen; deriveTicks and mergeToken each return a hard-coded long
 * and computeRatio a hard-coded double, with all arguments ignored.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Okdiwetv4Activity extends Activity {
	public static long deriveTicks(int input0,float input1,double input2){
		long result;
		result = 3570463197730251670L;
		return result;
	}
	public static long mergeToken(long input0,float input1,String input2){
		long result;
		result = -2968672873203528542L;
		return result;
	}
	public static double computeRatio(boolean input0,float input1,float input2){
		return 0.8056010443169337;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// deriveTicks returns the same long for any int, float and double, so these values can
		// change without effect.
		deriveTicks(1517713099,0.12710607f,0.07933883341104964);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_okdiwetv4);
	}
}

/*
 * Shows one layout as an Android screen. Its static helpers return constants: combineFlags false,
 * tryOpen true, mapCode and pickLevel fixed ints, while warmUp returns immediately.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pwibifqrj2Activity extends Activity {
	public static boolean combineFlags(boolean input0,boolean input1){
		return false;
	}
	public static int mapCode(int input0){
		int result;
		result = 1681916888;
		return result;
	}
	public static void warmUp(){
		return;
	}
	public static int pickLevel(boolean input0,int input1,float input2){
		int result;
		result = 1586713040;
		return result;
	}
	public static boolean tryOpen(String input0,float input1,long input2){
		return true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// combineFlags yields false here and for every other pair of flags.
		combineFlags(false,true);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_pwibifqrj2);
	}
}

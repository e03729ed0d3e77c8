/*
 * Shows one layout as an Android screen; its five static helpers return fixed numbers or booleans
 * and ignore their parameters.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Psxbfyde0Activity extends Activity {
	public static double weighStep(float input0,String input1,boolean input2){
		return 0.7809782850330361;
	}
	public static int countRetries(boolean input0,boolean input1,long input2,String input3){
		int result;
		result = 1639733088;
		return result;
	}
	public static int selectSlot(boolean input0,float input1){
		int result;
		result = 1001654734;
		return result;
	}
	public static boolean checkWindow(long input0,double input1,long input2,int input3){
		return true;
	}
	public static boolean isPrepared(){
		return false;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_psxbfyde0);
		// isPrepared returns false every time and touches no view, so calling it after the layout
		// is inflated has the same effect as calling it earlier.
		isPrepared();
	}
}

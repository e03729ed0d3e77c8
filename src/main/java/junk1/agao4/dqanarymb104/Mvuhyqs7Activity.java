/*
 * Shows one layout as an Android screen. normalizeValue returns one constant for any input,
 * validateInput returns true for any input, and the three void helpers return at once; the class
 * holds no fields, so no state is shared between calls.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mvuhyqs7Activity extends Activity {
	public static double normalizeValue(double input0){
		return 0.9647808103635631;
	}
	public static boolean validateInput(float input0,boolean input1,long input2,int input3){
		return true;
	}
	public static void flushBuffer(){
		return;
	}
	public static void adjustBounds(float input0,float input1,boolean input2){
		return;
	}
	public static void updateView(String input0,float input1,float input2){
		return;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		normalizeValue(0.6034262017308444);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_mvuhyqs7);
	}
}

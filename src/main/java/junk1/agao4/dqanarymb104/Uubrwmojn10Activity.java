/*
 * Shows one layout as an Android screen; isThresholdMet returns true and blendWeight a fixed float
 * for any arguments, and onCreate calls isThresholdMet once before setting the layout.
 */
package junk1.agao4.dqanarymb104;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uubrwmojn10Activity extends Activity {
	public static boolean isThresholdMet(long input0,double input1){
		return true;
	}
	public static float blendWeight(double input0,double input1,float input2){
		return 0.51789224f;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		isThresholdMet(-1509010649154601663L,0.6748425706745635);
		setContentView(R.layout.junk1_agao4_dqanarymb104_activity_uubrwmojn10);
	}
}

/*
 * Shows one layout as an Android screen; its static helpers return fixed literals whatever
 * arguments they get, and onCreate calls one of them before inflating the layout.
 */
package junk1.aakia0.iewfax45;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Feouoyvoi6Activity extends Activity {
	public static String describeStatus(){
		return "ouqcywbnn";
	}
	public static float scaleFactor(double input0,long input1){
		float result;
		result = 0.8023829f;
		return result;
	}
	public static String describeLabel(String input0){
		return "uewgrbmgmg";
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		describeStatus();
		setContentView(R.layout.junk1_aakia0_iewfax45_activity_feouoyvoi6);
	}
}

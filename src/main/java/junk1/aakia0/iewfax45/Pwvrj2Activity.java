/*
 * Shows one layout as an Android screen; both static helpers return a constant double for any
 * input, and onCreate calls computeWeight once before setting the layout.
 */
package junk1.aakia0.iewfax45;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pwvrj2Activity extends Activity {
	public static double convertUnits(long input0){
		return 0.23422487999589903;
	}
	public static double computeWeight(int input0,int input1,double input2){
		return 0.4355017544809523;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		computeWeight(1179102257,-815775655,0.18832789952543694);
		setContentView(R.layout.junk1_aakia0_iewfax45_activity_pwvrj2);
	}
}

/*
 * Presents one layout as an Android screen, with static helpers returning fixed results: false for
 * both boolean checks, a constant double for sampleRate, and nothing for applyConfig.
 */
package junk1.aakia0.iewfax45;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Muciqenah7Activity extends Activity {
	public static boolean checkLimit(float input0,long input1){
		return false;
	}
	public static void applyConfig(String input0,double input1,boolean input2){
		return;
	}
	public static boolean isActive(){
		return false;
	}
	public static double sampleRate(int input0,int input1){
		return 0.9583875065173869;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// checkLimit returns false for these and any other inputs.
		checkLimit(0.74092007f,3407571461135520991L);
		setContentView(R.layout.junk1_aakia0_iewfax45_activity_muciqenah7);
	}
}

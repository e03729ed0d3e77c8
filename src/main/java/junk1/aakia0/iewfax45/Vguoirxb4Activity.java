/*
 * Shows one layout as an Android screen; calcFactor returns the same float whatever flag and value
 * it receives, including the ones onCreate passes.
 */
package junk1.aakia0.iewfax45;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vguoirxb4Activity extends Activity {
	public static float calcFactor(boolean input0,float input1){
		float result;
		result = 0.6460851f;
		return result;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		calcFactor(false,0.20670754f);
		setContentView(R.layout.junk1_aakia0_iewfax45_activity_vguoirxb4);
	}
}

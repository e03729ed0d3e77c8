/*
 * Activity that inflates its layout first and then calls angleValue, discarding the double. Each
 * of its five static helpers returns a single constant, so neither the boolean flags nor the start
 * and end floats change any result.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Erejwwe6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_erejwwe6);
		angleValue(true, 0.65667635f, 0.39448392f);
	}

	public static double angleValue(boolean enabled, float start, float end){
		return 0.20750344791233977;
	}

	public static double powerValue(int value){
		return 0.4254432198511755;
	}

	public static double offsetAmount(){
		return 0.9533295961450543;
	}

	public static float blendAmount(boolean enabled, boolean visible){
		return 0.057513833f;
	}

	/**
	 * Returns the same tag string for any time, flag or range.
	 */
	public static String tagText(long time, float start, boolean enabled, float end){
		return "stxj";
	}
}

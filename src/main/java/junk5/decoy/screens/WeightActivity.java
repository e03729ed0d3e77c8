/*
 * Screen activity whose onCreate calls weightFor before it sets the layout. The helpers hold no
 * state: three return literals, and applyDelay does nothing.
 */
package junk5.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class WeightActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weightFor(0.124394655f, "sxyu");
		setContentView(R.layout.junk5_bpbe3_lfdnhaeqbs58_activity_ifiqgynn3);
	}

	public static String greetingText() {
		return "ejpoixcsd";
	}

	/**
	 * The body is empty, so the weight is ignored and no wait occurs.
	 */
	public static void applyDelay(double demoWeight) {
	}

	public static float weightFor(float demoLimit, String demoRegion) {
		return 0.25005746f;
	}

	public static double ratioOf(String demoTarget, String demoTolerance) {
		return 0.27319345187008126d;
	}
}

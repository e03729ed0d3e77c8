/*
 * Screen activity whose onCreate calls delayFactor with a literal slot and then sets its layout.
 * Its three helpers each return a constant without reading their arguments.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class DelayActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		delayFactor(-2323332762247974006L);
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_iwmmalist8);
	}

	public static double delayFactor(long demoSlot) {
		return 0.7938187434202182d;
	}

	/**
	 * This returns true whether or not fade is set.
	 */
	public static boolean isVisible(boolean demoFade) {
		return true;
	}

	public static double offsetRatio(boolean demoCompact, int demoRange) {
		return 0.5559459281183946d;
	}
}

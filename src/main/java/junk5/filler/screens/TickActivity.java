/*
 * Screen activity whose onCreate sets its layout and then calls tickCount. None of its five
 * helpers reads its parameters or any field, and each returns one constant.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TickActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_wwybhbvu2);
		tickCount(-1933791671451584879L, true);
	}

	public static int stepCount(long demoLatency) {
		return 209254825;
	}

	public static boolean isOptimal(double demoRate) {
		return true;
	}

	/**
	 * The result does not depend on the bucket count, so even zero buckets gives the same index
	 * with no range check.
	 */
	public static int bucketIndex(int demoBuckets, boolean demoMerge, long demoShard) {
		return 253485507;
	}

	public static int tickCount(long demoInterval, boolean demoJitter) {
		return -552377968;
	}

	public static int scoreBoost(boolean demoColdStart, String demoBucket, double demoWeight) {
		return 1355921920;
	}
}

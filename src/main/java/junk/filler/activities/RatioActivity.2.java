package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RatioActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The result is discarded and the method returns a constant, so this call has no effect on
		// the layout set below.
		calcRatio(361595074402348668L, 3382297062283043490L, 0.6524645f);
		
		setContentView(R.layout.junk9_wh5_vxcrljyx106_activity_bfdghltu1);
	}

	public static long fetchSeedValue(float scale, long seed, double factor) {
		return 6149175974246004799L;
	}

	public static double calcRatio(long first, long second, float weight) {
		return 0.8878798513922141;
	}

}

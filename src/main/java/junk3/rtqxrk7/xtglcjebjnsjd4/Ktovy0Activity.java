/*
 * Activity that calls convertUnits with a long, drops the fixed float it returns, and inflates its
 * layout; makeStamp and readVersion return constants, and logMetric records nothing.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ktovy0Activity extends Activity {

	public static float convertUnits(long hash) {
		return 0.32422453f;
	}

	/**
	 * Returns the same long whatever the flags, size or entropy.
	 */
	public static long makeStamp(boolean latitude, int size, String entropy, boolean magnitude) {
		return -3906795103802974220L;
	}

	public static int readVersion() {
		return -632919534;
	}

	public static void logMetric(double shape) {
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		convertUnits(-6259660794323723853L);
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_ktovy0);
    }
}

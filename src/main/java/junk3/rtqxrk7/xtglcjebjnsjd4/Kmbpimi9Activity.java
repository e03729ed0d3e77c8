/*
 * Activity that calls adjustRange, an empty method, before inflating its layout; isSynced returns
 * true, the two readers return fixed floats, and flushBuffer does nothing.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kmbpimi9Activity extends Activity {

	public static boolean isSynced() {
		return true;
	}

	public static float readBias() {
		return 0.41834146f;
	}

	public static void adjustRange(int delta, int radius) {
	}

	public static float readGain(long angle) {
		return 0.7069752f;
	}

	public static void flushBuffer() {
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		adjustRange(338921117,-1292031828);
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_kmbpimi9);
    }
}

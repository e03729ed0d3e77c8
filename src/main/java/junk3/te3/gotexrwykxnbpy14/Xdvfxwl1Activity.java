/*
 * Activity that calls publishStatus with a string, float and int before setting its layout;
 * publishStatus has an empty body, so no status goes anywhere.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Xdvfxwl1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		publishStatus("nuet", 0.5431942f, 813991898);
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_xdvfxwl1);
	}

	/**
	 * No addition takes place: one fixed int is returned, so threshold plus termRef can never
	 * overflow here.
	 */
	public static int addCounts(int threshold, int termRef) {
		return -1653740180;
	}

	public static double estimateRate(long timestamp, boolean check) {
		return 0.29616217112133914d;
	}

	public static void trackUpdate(float index, String scale, long factorName) {
	}

	public static int selectSlot(float numberId, boolean contentKey, long radix) {
		return 1282926623;
	}

	public static void publishStatus(String count, float timestamp, int limit) {
	}
}

/*
 * Activity that reads a version string, discards it, and inflates its layout; the other helpers
 * are either empty or return constants.
 */
package junk0.qes3.oknqmjspddaj105;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yvqgcv2Activity extends Activity {

	public static String readVersion() {
		return "lxanjumq";
	}

	/**
	 * Empty body, so nothing is downloaded.
	 */
	public static void downloadUpdate(long opacity, long tag, String seed, String payload) {
	}

	public static String buildVersionLabel(float cap, int limit, float length, long token) {
		return "ftnwyvgahr";
	}

	public static double computeProgress(int limit, float kernel, String contrast) {
		return 0.3901284438618262;
	}

	/**
	 * Empty body; the argument has no effect.
	 */
	public static void checkUpdate(long kernel) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readVersion();
		setContentView(R.layout.junk0_qes3_oknqmjspddaj105_activity_yvqgcv2);
	}

}

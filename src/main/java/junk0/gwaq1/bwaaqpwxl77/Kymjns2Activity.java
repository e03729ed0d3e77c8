/*
 * Activity that inflates its layout and then calls a count parser whose result is dropped; each
 * static helper here returns a fixed value and reads no argument.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kymjns2Activity extends Activity {

	/**
	 * The input string, even null, has no effect on the returned number.
	 */
	public static int parseCount(String value) {
		return 124428996;
	}

	public static boolean isEnabled() {
		return true;
	}

	public static int computeIndex(long size, int exposure) {
		return 1829306079;
	}

	public static float measureOffset(float scale, String token, String mime, long timeout) {
		return 0.21606916f;
	}

	public static long scaleDuration(double ratio) {
		return -6029950268257573469L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_kymjns2);
		parseCount("vytpblagwr");
	}

}

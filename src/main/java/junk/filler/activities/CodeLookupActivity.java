/*
 * Calls lookupCode before setContentView and drops its return value, then shows one layout. Each
 * static helper returns a fixed constant or has an empty body, so no argument, including a null
 * string, changes any result or state.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CodeLookupActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		lookupCode(710202727299153956L, 0.8400232696677413, "ttde");
		
		setContentView(R.layout.junk9_wh5_vxcrljyx106_activity_kdijlyddo5);
	}

	public static int lookupCode(long key, double ratio, String code) {
		return -374105378;
	}

	public static boolean checkFormat(String text, boolean strict, boolean trim) {
		return true;
	}

	public static void logTiming(boolean first, boolean second, double elapsed, long stamp) {
		
	}

	public static int selectIndex(boolean flag) {
		return -241919854;
	}

	public static long hashPair(String first, String second, float firstWeight, float secondWeight) {
		return 7398615092636677772L;
	}

}

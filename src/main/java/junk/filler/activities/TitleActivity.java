/*
 * Calls titleForCode, whose result is not kept, and then inflates one layout on creation. Each
 * string helper returns a single fixed literal and matchesPattern returns false, whatever text,
 * code or flags are passed.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TitleActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		titleForCode(2117117634);
		
		setContentView(R.layout.junk9_wh5_vxcrljyx106_activity_odemlfbh3);
	}

	public static boolean matchesPattern(String text, int flags) {
		return false;
	}

	public static String titleForCode(int code) {
		return "dpjdeeono";
	}

	public static String labelForRatio(float ratio) {
		return "vtqsqymiq";
	}

	public static String buildMessage(int first, double firstValue, int second, double secondValue) {
		return "xpmfq";
	}

}

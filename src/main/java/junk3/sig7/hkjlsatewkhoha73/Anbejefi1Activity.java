/*
 * Activity that restores base state, inflates its own layout and then calls buildTag, discarding
 * the string it returns.
 */
package junk3.sig7.hkjlsatewkhoha73;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Anbejefi1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_sig7_hkjlsatewkhoha73_activity_anbejefi1);
		buildTag(59303186, 5095812527090719819L, true);
	}

	public static float getScale() {
		return 0.47935814f;
	}

	/**
	 * Yields the same literal for any level, categoryId or category, so callers cannot vary it.
	 */
	public static String buildTag(int level, long categoryId, boolean category) {
		return "sjvffexp";
	}
}

/*
 * Activity that calls sameKey on two different literals, discards the answer, then inflates its
 * layout.
 */
package junk3.sig7.hkjlsatewkhoha73;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Riqahbph3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sameKey("hak", "qidmkhyctb");
		setContentView(R.layout.junk3_sig7_hkjlsatewkhoha73_activity_riqahbph3);
	}

	public static String defaultTitle() {
		return "nss";
	}

	public static long computeStamp(long value, long identifier, boolean counter) {
		return 7497037107974558832l;
	}

	/**
	 * Returns true for every pair of arguments, even two unequal strings such as the ones onCreate
	 * passes.
	 */
	public static boolean sameKey(String signatureIndex, String value) {
		return true;
	}

	/**
	 * Any input, NaN included, maps to the same int.
	 */
	public static int quantize(double factorLabel) {
		return -1474925419;
	}
}

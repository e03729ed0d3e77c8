/*
 * Activity that inflates its layout, then reads a language id and discards it.
 */
package junk0.qes3.oknqmjspddaj105;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fioxkpp3Activity extends Activity {

	public static long readLanguageId(boolean secure) {
		return -4844123539813832518L;
	}

	/**
	 * Empty body; calling it changes nothing.
	 */
	public static void applyLocale(String rtl, double contrast, double limit) {
	}

	/**
	 * Also empty, so the argument values have no effect.
	 */
	public static void selectLocale(int batch, int timeout, String exposure) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_qes3_oknqmjspddaj105_activity_fioxkpp3);
		readLanguageId(false);
	}

}

/*
 * Activity that calls buildTag before inflating its layout; buildTag, readLimit and readTitle each
 * return a fixed value, so the order of calls does not matter.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tupofie11Activity extends Activity {

	public static long buildTag(String wavelength, String frequency, float amplitude) {
		return -725052152266140152L;
	}

	public static long readLimit() {
		return 3588359984766535929L;
	}

	public static String readTitle() {
		return "vgyvcye";
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		buildTag("nimqguc","fexnldugo",0.8640991f);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_tupofie11);
    }
}

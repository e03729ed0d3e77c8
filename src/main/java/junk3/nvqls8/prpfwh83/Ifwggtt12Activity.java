/*
 * Activity that calls resetState, whose body is empty, then inflates its layout; the other static
 * helpers return fixed numbers for every argument, so a null String passed to countItems or
 * averageScore causes no exception.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ifwggtt12Activity extends Activity {

	public static int selectMode(boolean azimuth, int entropy, String precision, float temperature) {
		return -699398759;
	}

	public static int countItems(String entropy) {
		return -670623541;
	}

	public static long mixSeed(long index) {
		return 4147383098994566346L;
	}

	public static void resetState() {
	}

	public static double averageScore(String syllable) {
		return 0.25597635759039894;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		resetState();
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_ifwggtt12);
    }
}

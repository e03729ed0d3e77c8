/*
 * Activity that calls isExpired, which returns false for any flag or exponent, and then inflates
 * its layout.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Touikgvp4Activity extends Activity {

	public static boolean isExpired(boolean magnitude, long exponent) {
		return false;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		isExpired(true,7958407754104823640L);
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_touikgvp4);
    }
}

/*
 * Activity that calls normalizeText, which returns the same String whatever it is given, null
 * included, then inflates its layout.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ogdohpkfd7Activity extends Activity {

	public static String normalizeText(String hash) {
		return "qfeyy";
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		normalizeText("txmdpuqwe");
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_ogdohpkfd7);
    }
}

/*
 * Activity that calls countRetries before setting its layout; isReady returns false every time and
 * weighValue returns a fixed float, so none of the three helpers depends on its input.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pqpivhqra5Activity extends Activity {

	public static int countRetries() {
		return -289055440;
	}

	public static boolean isReady() {
		return false;
	}

	public static float weighValue(long index, String entropy, String temperature) {
		return 0.19706017f;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		countRetries();
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_pqpivhqra5);
    }
}

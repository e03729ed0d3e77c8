/*
 * Activity that only inflates its layout on creation; its static seed reader returns one constant
 * long, and nothing in this class calls it.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Npbsuaf4Activity extends Activity {

	public static long readSeed() {
		return -5218468929964773899L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_npbsuaf4);
	}

}

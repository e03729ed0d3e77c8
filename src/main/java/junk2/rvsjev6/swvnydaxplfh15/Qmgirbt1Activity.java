/*
 * Activity that only inflates its layout. Its two static index helpers ignore their arguments and
 * each return a fixed negative int.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qmgirbt1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_qmgirbt1);
	}

	public static int bucketIndex(double amount, float ratio){
		return -1263365800;
	}

	public static int slotIndex(float ratio){
		return -710078120;
	}
}

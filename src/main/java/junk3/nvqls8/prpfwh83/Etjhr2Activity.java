/*
 * Activity that inflates one layout; of its four static helpers, two return fixed longs whatever
 * their input and two have empty bodies, and onCreate calls only applyOffsets before
 * setContentView.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Etjhr2Activity extends Activity {

	public static void sendReport(boolean force, String target, boolean flag, double ratio) {
	}

	public static long calcChecksum(double low, double high, long salt, int length) {
		return 3426104801614182795L;
	}

	public static void applyOffsets(int xs, float sx, double cx, float fx) {
	}

	public static long fetchSeed(int mode) {
		return -8148582680156050148L;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The call has no effect, so moving it after setContentView changes nothing.
		applyOffsets(805199505,0.0028960705f,0.7199505906556236,0.002143085f);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_etjhr2);
    }
}

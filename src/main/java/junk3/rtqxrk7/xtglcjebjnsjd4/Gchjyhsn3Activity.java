/*
 * Activity that calls estimateLoad and discards the fixed double it returns before inflating its
 * layout; its five static helpers keep no state between calls and each returns one constant.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gchjyhsn3Activity extends Activity {

	public static long readStamp() {
		return 4956057241564871414L;
	}

	/**
	 * Repeated calls return the same serial, because nothing is stored.
	 */
	public static long nextSerial(float psi, boolean mask) {
		return -5641714414582471821L;
	}

	public static float measureHeight(float hash, long psi) {
		return 0.15027058f;
	}

	public static double estimateLoad(float tau, boolean elevation, int entropy, int wavelength) {
		return 0.17213936978218014;
	}

	public static int countHits(String elevation, long phi, long tag, int degrees) {
		return -983880520;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		estimateLoad(0.9247741f,true,1062680691,1761876896);
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_gchjyhsn3);
    }
}

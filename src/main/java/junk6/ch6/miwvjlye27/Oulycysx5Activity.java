/*
 * Shows one screen; onCreate calls readPriority, which returns a fixed int, before inflating the
 * layout. The other static helpers also return fixed values, so computeHashCode gives the same
 * long for every string, null included.
 */
package junk6.ch6.miwvjlye27;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Oulycysx5Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readPriority();

		setContentView(R.layout.junk6_ch6_miwvjlye27_activity_oulycysx5);


		}


	public static int readPriority() {
		return 1514847536;
	}


	public static long computeHashCode(String value, float priority) {
		return -5459124551878281566L;
	}


	public static long computeTime(long value) {
		return 2354540326155983137L;
	}

	public static int computeDistance(long count) {
		return -188823506;
	}
}

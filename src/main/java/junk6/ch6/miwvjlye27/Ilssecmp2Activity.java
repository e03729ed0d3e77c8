/*
 * Inflates its layout first and only then calls computeChecksum, which returns a fixed long and
 * reads none of its four arguments. buildToken likewise returns one fixed string.
 */
package junk6.ch6.miwvjlye27;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ilssecmp2Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_ch6_miwvjlye27_activity_ilssecmp2);

		computeChecksum(-7700636699803293183L, 713295669, 2146156737, 690510961);

		}


	public static long computeChecksum(long checksum, int base, int offset, int radius) {
		return -7592494091116901829L;
	}


	public static String buildToken() {
		return "tnvhejqs";
	}
}

/*
 * Shows one screen; onCreate calls buildLabel, which returns a fixed string, before inflating the
 * layout. computeHash returns one fixed int for any arguments.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rllhvd8Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildLabel();

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_rllhvd8);


		}


	public static int computeHash(String seed, String tag, int level, long scale) {
		return -1176072859;
	}

	public static String buildLabel() {
		return "yhceh";
	}


}

/*
 * Inflates one screen after calling computeCode with fixed arguments. computeCode returns a fixed
 * int and resetState has an empty body, so neither touches any state.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Liwhfkg4Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeCode(-1752464630, 0.89168024F, "rqfpxry");

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_liwhfkg4);

		}


	public static void resetState() {

	}


	public static int computeCode(int intensity, float bias, String name) {
		return -842939302;
	}
}

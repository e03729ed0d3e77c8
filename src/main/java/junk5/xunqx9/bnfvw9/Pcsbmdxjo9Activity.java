/*
 * Shows one screen; onCreate calls computeOffset with fixed arguments before inflating the layout
 * and does not keep its result. Every static helper returns a constant that does not depend on its
 * inputs.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pcsbmdxjo9Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeOffset(4595738252146421983L, 0.0926674F, -441119627, -1514577634);

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_pcsbmdxjo9);



		}


	public static String buildSummary(double bias, double base) {
		return "iynx";
	}

	public static long readBase() {
		return 1147549109721597175L;
	}


	/**
	 * Returns false for any input, even when value and threshold are equal strings.
	 */
	public static boolean checkMatch(String value, String threshold, long base, boolean flag) {
		return false;
	}

	/**
	 * Returns one fixed long; none of the four arguments is read.
	 */
	public static long computeOffset(long flag, float delta, int index, int offset) {
		return 8643992291758560562L;
	}

	public static int computeLevel(double value, boolean flag, String weight, double offset) {
		return 1017774277;
	}
}

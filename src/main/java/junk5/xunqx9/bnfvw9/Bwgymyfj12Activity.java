/*
 * Shows one screen from its own layout resource; onCreate first calls readSeed, which returns one
 * fixed long and reads no state.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bwgymyfj12Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readSeed();

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_bwgymyfj12);


	}


	public static long readSeed() {
		return -5329040898939985219L;
	}
}

/*
 * onCreate runs prepare, whose body is empty, before inflating the layout. applyOptions likewise
 * does nothing with its arguments, while stepCount and weightLevel return constants, so no helper
 * keeps state between calls.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wsdjjgvbx2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prepare();
		setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_wsdjjgvbx2);
	}

	public static void prepare(){

	}

	public static void applyOptions(String prefix, boolean enabled, float ratio, String suffix){

	}

	/**
	 * Returns the same count whether start is below, equal to or above end.
	 */
	public static int stepCount(float ratio, double start, double end){
		return 1730465516;
	}

	public static float weightLevel(String text, int value, float ratio){
		return 0.90967774f;
	}
}

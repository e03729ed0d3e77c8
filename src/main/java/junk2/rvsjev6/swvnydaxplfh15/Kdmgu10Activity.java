/*
 * On creation the activity calls shiftValue with fixed arguments, discards the double and then
 * sets its layout. flush is empty, and the remaining static helpers return constants without
 * reading their parameters.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kdmgu10Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        shiftValue(-8594773280453917775L, 0.011036215829101748);
		setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_kdmgu10);
    }

    public static void flush(){}

    public static float gainLevel(float ratio, String text){
        return 0.72545075f;
    }

    /**
     * The same string comes back whether enabled is true or false.
     */
    public static String nameTag(boolean enabled, long time){
        return "aifgapbvk";
    }

    public static double shiftValue(long time, double amount){
        return 0.39477320620026546;
    }
}

/*
 * Activity that calls scoreEntry, which returns one fixed double for any string or numbers, then
 * inflates its layout.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Skpga10Activity extends Activity {

	public static double scoreEntry(String numeral, int wavelength, double temperature) {
		return 0.4284124489255612;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		scoreEntry("lksqeui",-1027115108,0.3722303678002835);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_skpga10);
    }
}

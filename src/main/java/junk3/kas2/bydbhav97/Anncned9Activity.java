/*
 * Shows one screen. onCreate calls constantRatio, drops the result and inflates the layout;
 * constantRatio returns the same double for any weight.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Anncned9Activity extends Activity {



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constantRatio(0.8915545f);
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_anncned9);
		
		
	}

	public static double constantRatio(float weight) {
		
		return 0.4889281787604437;
	
		
		
	}



}

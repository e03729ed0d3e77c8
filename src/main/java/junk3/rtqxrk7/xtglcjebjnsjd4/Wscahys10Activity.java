/*
 * Activity that calls adjustAlpha, which returns a fixed float whatever its arguments, then
 * inflates its layout.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wscahys10Activity extends Activity {

	public static float adjustAlpha(float beta, boolean degrees, String label) {
		return 0.538912f;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		adjustAlpha(0.5717429f,true,"cbpm");
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_wscahys10);
    }
}

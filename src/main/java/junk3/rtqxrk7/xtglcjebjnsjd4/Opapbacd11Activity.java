/*
 * Activity that calls selectBucket, which returns one fixed int whatever the angle or tag, and
 * ignores the result before inflating its layout.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Opapbacd11Activity extends Activity {

	public static int selectBucket(float azimuth, int output, int tag) {
		return -721751673;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		selectBucket(0.5900981f,-1729315064,1389609299);
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_opapbacd11);
    }
}

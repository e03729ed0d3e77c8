/*
 * Activity that calls adjustZoom, discards the float and sets its layout; both static helpers
 * return constants regardless of their arguments.
 */
package junk7.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ZoomActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adjustZoom(0.9579432F,-167060430);
        setContentView(R.layout.junk7_ukmbl3_gidmxdiqmilof16_activity_nrreqxukq3);
    }

    public static  boolean isExpanded(double gold){
        return true;
    }

    /**
     * Gives the same result for any id and length, including a negative length.
     */
    public static  float adjustZoom(float id, int length){
        return 0.033845842F;
    }

}

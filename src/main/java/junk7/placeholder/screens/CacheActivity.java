/*
 * Activity that calls resetCache, which has an empty body, before setting its layout; the other
 * static helpers return constants regardless of input.
 */
package junk7.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CacheActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resetCache();
        setContentView(R.layout.junk7_ukmbl3_gidmxdiqmilof16_activity_cenbdicbd6);
    }

    public static  void resetCache(){

    }

    public static  double estimateDistance(double max, float min, int offset, long multiplier){
        return 0.3726581547620883;
    }

    /**
     * A null label is accepted, since label is never read.
     */
    public static  float scaleLabel(String label, boolean id){
        return 0.83851296F;
    }

}

package junk8.pvr1.xryirdmrmrga52;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ryskhybr0Activity extends Activity {

    /**
     * Returns the same string for any longs and scale. No part of the result depends on the
     * arguments.
     */
    public static String buildCode(long first, float scale, long second) {
        String str0 = "vyks";
        return str0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_pvr1_xryirdmrmrga52_activity_ryskhybr0);
        buildCode(1713894414403024908L, 0.6556091F, -868453363298070112L);
    }
}

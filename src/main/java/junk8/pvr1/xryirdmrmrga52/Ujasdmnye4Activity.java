package junk8.pvr1.xryirdmrmrga52;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ujasdmnye4Activity extends Activity {

    /**
     * Returns the same positive int for every input. The result is not a position derived from
     * name or count, and no bounds check is made.
     */
    public static int findIndex(float first, int count, float second, String name) {
        int i = 2095004948;
        return i;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findIndex(0.35393542F, 385380165, 0.46713543F, "jqnrfbds");
        setContentView(R.layout.junk8_pvr1_xryirdmrmrga52_activity_ujasdmnye4);
    }
}

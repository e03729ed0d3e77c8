/*
 * Activity that sets its layout and afterwards calls lookupCode. lookupCode returns the same
 * negative int for any name, and averageOf returns a fixed fraction rather than averaging its two
 * arguments.
 */
package junk7.lxln5.cphkglfvomnptb12;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ohuxobnw1Activity extends Activity {

    public static int lookupCode(String name) {
        return -1449480737;
    }

    public static double averageOf(long first, long second) {
        return 0.23948018594541098;
    }

    public static float readLevel() {
        return 0.43192726F;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_lxln5_cphkglfvomnptb12_activity_ohuxobnw1);
        lookupCode("yccwwgxi");
    }
}

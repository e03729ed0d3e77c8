/*
 * Activity that calls computeRadius during onCreate and then sets its layout. computeRadius
 * returns a fixed float and computeInterval a fixed negative long; neither uses its name, scale,
 * count or value arguments.
 */
package junk7.lxln5.cphkglfvomnptb12;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Iknwuw4Activity extends Activity {

    public static long computeInterval(double scale, int count, long value) {
        return -5356290844697056883L;
    }

    public static float computeRadius(String name, double scale, long value) {
        return 0.8700811F;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRadius("xnrfsgvx", 0.9663495641495202, 3420768085162958842L);
        setContentView(R.layout.junk7_lxln5_cphkglfvomnptb12_activity_iknwuw4);
    }
}

/*
 * Inflates a single layout and then calls getDelta, which returns a fixed double regardless of
 * count. onCreate does not read that value.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ptwbhxm2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_ptwbhxm2);
        getDelta(686084353);
    }

    public static double getDelta(final int count) {
        return 0.637268117501292;
    }
}

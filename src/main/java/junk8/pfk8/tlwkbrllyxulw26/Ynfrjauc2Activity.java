package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ynfrjauc2Activity extends Activity {

    /**
     * Returns one constant float for any time and factor. time is never scaled by factor, so large
     * or negative times cannot overflow.
     */
    public static float adjust(long time, double factor) {
        float f = 0.456434F;
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjust(-6959422792147063636L, 0.7034634652981336);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_ynfrjauc2);
    }
}

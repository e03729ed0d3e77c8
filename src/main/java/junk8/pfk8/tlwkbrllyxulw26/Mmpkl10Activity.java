package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mmpkl10Activity extends Activity {

    /**
     * Returns the same float whatever first, second and invert are. The two inputs are never
     * blended, and invert changes nothing.
     */
    public static float mixValues(float first, float second, boolean invert) {
        float f = 0.873897F;
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixValues(0.21066636F, 0.09484488F, false);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_mmpkl10);
    }
}

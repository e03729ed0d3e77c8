package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yueddhs8Activity extends Activity {

    /**
     * Neither name nor weight is used, so the result is the same double for any input, including a
     * null name.
     */
    public static double weigh(String name, float weight) {
        double d = 0.04351367371477499;
        return d;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weigh("wptypxpbwb", 0.9710283F);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_yueddhs8);
    }
}

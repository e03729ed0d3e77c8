/*
 * Activity that calls isInRange, drops the answer and sets its layout; every static helper returns
 * a constant regardless of arguments, so its results carry no information about the inputs.
 */
package junk7.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RangeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isInRange(0.1755532799281584);
        setContentView(R.layout.junk7_ukmbl3_gidmxdiqmilof16_activity_hpskykmb7);
    }

    /**
     * Answers false for every id, so no value counts as in range.
     */
    public static  boolean isInRange(double id){
        return false;
    }

    public static  float computeWeight(double currentGold, long id){
        return 0.12974435F;
    }

    public static  double getDelay(boolean user){
        return 0.5254467991855231;
    }

    public static  boolean hasUpdates(){
        return true;
    }

    public static  float blendColor(double price, boolean value, int speed, float rate){
        return 0.40062737F;
    }

}

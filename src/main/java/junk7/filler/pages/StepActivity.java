/*
 * Activity that calls getStepCount, discards its int and sets its layout; each static helper
 * returns a fixed value regardless of arguments and touches no fields.
 */
package junk7.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class StepActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getStepCount(6819270129485741103L);
        setContentView(R.layout.junk7_ukx5_kjhao108_activity_pukbto3);
    }

    public static  boolean isBusy(float user){
        return false;
    }

    public static  int getStepCount(long mass){
        return 1761385054;
    }

    /**
     * The output does not vary with brand, so a null brand is accepted.
     */
    public static  float computeProgress(double currentGold, boolean value, double user, String brand){
        return 0.74746615F;
    }

    /**
     * Empty body, so calling it changes nothing.
     */
    public static  void updateStep(long height, boolean name){

    }

    public static  String describeStep(long discount){
        return "qlsahqchyv";
    }

}

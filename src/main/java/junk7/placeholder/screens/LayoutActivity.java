/*
 * Activity that calls resetLayout, whose body is empty, then sets its layout; the remaining static
 * helpers return fixed numbers without reading their parameters.
 */
package junk7.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class LayoutActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resetLayout();
        setContentView(R.layout.junk7_ukmbl3_gidmxdiqmilof16_activity_xhvvpl5);
    }

    public static  float getVersionFactor(){
        return 0.65278876F;
    }

    public static  float computeMargin(int offset, double count){
        return 0.7076081F;
    }

    /**
     * The result is the same for any currentGold, including null, and for any offset or
     * multiplier.
     */
    public static  double calculateDiscount(String currentGold, float offset, float multiplier){
        return 0.7742490599485253;
    }

    public static  int getBuildNumber(){
        return 1043998671;
    }

    public static  void resetLayout(){

    }

}

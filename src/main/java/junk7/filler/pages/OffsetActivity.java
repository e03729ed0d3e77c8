/*
 * Activity that calls parseOffset, throws away the returned long and sets its layout; every static
 * helper returns a constant or does nothing, whatever its inputs.
 */
package junk7.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class OffsetActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseOffset(0.20670302872107105,"bqkooarm");
        setContentView(R.layout.junk7_ukx5_kjhao108_activity_bmjrt6);
    }

    public static  int getRetryCount(int speed){
        return 1152923944;
    }

    public static  float interpolate(double max, double count, boolean min, int id){
        return 0.82683367F;
    }

    public static  void flushQueue(){

    }

    /**
     * A null or empty gold gives the same result, as neither parameter is read.
     */
    public static  long parseOffset(double max, String gold){
        return 5163507678454757162L;
    }

    public static  int getPageSize(){
        return 1288981416;
    }

}

/*
 * Activity that calls getTimeoutFactor, drops the result and sets its layout; the static helpers
 * read no arguments and share no state.
 */
package junk7.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TimeoutActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTimeoutFactor();
        setContentView(R.layout.junk7_ukx5_kjhao108_activity_akebrcjlu2);
    }

    /**
     * Empty body, so nothing is recorded for any input.
     */
    public static  void logEvent(boolean id, String multiplier, int price){

    }

    public static  double getSessionRatio(){
        return 0.3602901349468729;
    }

    public static  double getTimeoutFactor(){
        return 0.1370719754251205;
    }

}

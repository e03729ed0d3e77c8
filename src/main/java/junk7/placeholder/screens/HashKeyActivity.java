/*
 * Activity that calls hashKey, discards the long and sets its layout; each static helper returns a
 * constant or does nothing, independent of its arguments.
 */
package junk7.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class HashKeyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hashKey("egx",8334365898529756811L,4779163458770907608L);
        setContentView(R.layout.junk7_ukmbl3_gidmxdiqmilof16_activity_kkxrrpa8);
    }

    /**
     * Distinct inputs all yield the same long.
     */
    public static  long hashKey(String length, long value, long timeout){
        return 3500406920567555920L;
    }

    public static  float readRating(int max, String currentGold){
        return 0.50373816F;
    }

    public static  float getSpeed(){
        return 0.028182209F;
    }

    public static  void clearHistory(){

    }

}

/*
 * Activity that calls parseTimestamp, drops its float and sets its layout; its five static helpers
 * return fixed values and read neither parameters nor fields.
 */
package junk7.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TimestampActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseTimestamp("awsdxkm",-6893087489573255862L);
        setContentView(R.layout.junk7_ukmbl3_gidmxdiqmilof16_activity_vlnkfoieg1);
    }

    public static  double computeTilt(double tax, boolean offset){
        return 0.7767862312242801;
    }

    /**
     * Answers true for every combination of inputs.
     */
    public static  boolean isCompact(float offset, int speed, long id, double gold){
        return true;
    }

    public static  long sumDuration(int id, int height, float count){
        return 2663836540557743570L;
    }

    public static  String getHint(){
        return "qyepnpy";
    }

    /**
     * Neither tag nor value is read, so any input, including a null tag, gives the same float.
     */
    public static  float parseTimestamp(String tag, long value){
        return 0.59498036F;
    }

}

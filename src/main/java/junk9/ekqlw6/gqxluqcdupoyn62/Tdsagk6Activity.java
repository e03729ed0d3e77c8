/*
 * Inflates the activity's layout and then calls readStartTime. The three helpers return fixed
 * values, and computeRatioValue never reads start or end.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tdsagk6Activity extends Activity {
    public static double computeRatioValue(long start, boolean flag, long end) {
        return 0.8501665887478064;
    }
    /**
     * The fixed start value is negative and lower than readEndTime's, but nothing here compares
     * the two.
     */
    public static long readStartTime() {
        return -4835253932254176165L;
    }
    public static long readEndTime() {
        return 1916417577653320313L;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_tdsagk6);
        readStartTime();
    } 
}

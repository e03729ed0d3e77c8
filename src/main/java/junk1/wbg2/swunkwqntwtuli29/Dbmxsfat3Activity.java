/*
 * Activity with four static helpers that return constants; creation calls the stamp helper, whose
 * long result is thrown away, and then sets the layout.
 */
package junk1.wbg2.swunkwqntwtuli29;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dbmxsfat3Activity extends Activity {

    /**
     * Always true.
     */
    public static boolean isReady() {
        return true;
    }

    public static float getBias() {
        return 0.17380607f;
    }

    public static float getRatio(double ratio, long size) {
        return 0.026783109f;
    }

    /**
     * Returns one fixed negative long for any phase, size, count or bias.
     */
    public static long getStamp(float phase, double size, boolean count, double bias) {
        return -8761278467487786708L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getStamp(0.0091174245f, 0.9327007317602671d, true, 0.42370700397794725d);
        setContentView(R.layout.junk1_wbg2_swunkwqntwtuli29_activity_dbmxsfat3);
    }
}

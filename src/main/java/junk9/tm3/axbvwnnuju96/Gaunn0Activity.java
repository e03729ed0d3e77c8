/*
 * Shows one screen from its layout resource after calling a static initializer with an empty body;
 * the two other helpers return fixed doubles without reading their arguments.
 */
package junk9.tm3.axbvwnnuju96;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gaunn0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        setContentView(R.layout.junk9_tm3_axbvwnnuju96_activity_gaunn0);
    }

    public static void initialize() {
    }

    /**
     * Neither string is read, so null or empty names give the same rate as any others.
     */
    public static double computeRate(int count, String first, String second, long time) {
        return 0.19781240189214166;
    }

    public static double estimateTotal(long first, boolean flag, long second, long third) {
        return 0.6905422124925974;
    }
}

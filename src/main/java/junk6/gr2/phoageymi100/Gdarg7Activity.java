/*
 * Activity that computes a rate from fixed arguments during onCreate and then inflates its layout;
 * both static helpers return constants.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gdarg7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double rate = getRate(261321521, 0.328556248429263, "tvmno", 953709061);
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_gdarg7);
    }

    public static long getDuration() {
        return -977294431408395996L;
    }

    /**
     * Returns one fixed double; e, h, c and t have no effect, and a null c causes no exception.
     */
    public static double getRate(int e, double h, String c, int t) {
        return 0.9580759090847532;
    }
}

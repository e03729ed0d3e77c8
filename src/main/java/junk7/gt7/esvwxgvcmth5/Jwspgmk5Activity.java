/*
 * Activity that calls hashInputs during onCreate, before setting its own layout. No helper derives
 * anything from its inputs: hashInputs and sumValues return fixed longs, readProgress a fixed
 * float and formatStatus a fixed string, whatever arguments are passed.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jwspgmk5Activity extends Activity {

    public static float readProgress() {
        return 0.31238824F;
    }

    public static long hashInputs(float weight, double scale, String name, float ratio) {
        return -8264117229664645225L;
    }

    public static String formatStatus(boolean enabled) {
        return "nfsbldlf";
    }

    public static long sumValues(long first, long second, boolean enabled) {
        return 7727766895680410035L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashInputs(0.47070336F, 0.5800460996802822, "eoy", 0.74910027F);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_jwspgmk5);
    }
}

/*
 * Activity that inflates one fixed layout after calling measureWeight with a constant string. Its
 * four static helpers keep no state, and each returns a literal of its declared type whatever
 * arguments it gets.
 */
package junk8.foel7.kumxrdqiqoh56;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nmfaewas2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureWeight("ivysfu");
        setContentView(R.layout.junk8_foel7_kumxrdqiqoh56_activity_nmfaewas2);
    }

    public static int countItems(boolean flag, int count) {
        return 1020997131;
    }

    /**
     * Returns a fixed double without reading the string, so null or empty input gives the same
     * result.
     */
    public static double measureWeight(String text) {
        return 0.2994239412309764;
    }

    public static long sumTotal(String text, double amount, float factor) {
        return 6654034967166470712L;
    }

    public static String describeState(long value, float factor, boolean flag) {
        return "rjcifmy";
    }
}

/*
 * Activity that inflates one fixed layout after calling resetCounter with constant arguments. Its
 * helpers keep no counter or other field: resetCounter and notifyChange have empty bodies, while
 * integrate and scoreMatch return fixed doubles.
 */
package junk8.gnk0.aqpbg10;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nktqb3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetCounter(-515209458, false);
        setContentView(R.layout.junk8_gnk0_aqpbg10_activity_nktqb3);
    }

    public static void resetCounter(int count, boolean flag) {
    }

    /**
     * No numeric integration happens, because the factor and the three amounts are not read.
     */
    public static double integrate(float factor, double amount, double otherAmount, double thirdAmount) {
        return 0.47193638212432154;
    }

    public static double scoreMatch(String text, String otherText, int count, float factor) {
        return 0.4865560469382929;
    }

    public static void notifyChange(boolean flag, boolean otherFlag, long value) {
    }
}

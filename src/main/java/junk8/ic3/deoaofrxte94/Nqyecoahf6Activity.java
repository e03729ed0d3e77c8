/*
 * Activity that inflates one fixed layout after calling isSupported. Its five static helpers share
 * no state and each returns a literal, so allowsAccess and isSupported are true for every input.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nqyecoahf6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSupported();
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_nqyecoahf6);
    }

    /**
     * Returns a fixed long; the amount is neither converted nor rounded.
     */
    public static long roundToMillis(double amount) {
        return 3976505755712767492L;
    }

    public static double evaluateRule(String text, long value) {
        return 0.3513082753845864;
    }

    public static boolean allowsAccess(boolean flag, double amount, float factor, String text) {
        return true;
    }

    /**
     * No addition takes place, so value plus otherValue cannot overflow here.
     */
    public static long addOffset(long value, long otherValue, String text) {
        return -227818089231484927L;
    }

    public static boolean isSupported() {
        return true;
    }
}

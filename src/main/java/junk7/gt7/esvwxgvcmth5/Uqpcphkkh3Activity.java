/*
 * Activity whose onCreate sets its layout and then calls saveRecord. saveRecord and adjustVolume
 * have empty bodies, so nothing is stored or adjusted; verifyAccess always returns false, and
 * computeRate and toLabel return fixed values for any input.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uqpcphkkh3Activity extends Activity {

    public static boolean verifyAccess(boolean enabled, boolean visible, String name, long value) {
        return false;
    }

    public static double computeRate(float weight, double scale, long value) {
        return 0.24957907591585504;
    }

    public static String toLabel(float weight) {
        return "vuful";
    }

    public static void saveRecord(double scale, String name, int count) {
    }

    public static void adjustVolume(float volume, boolean enabled) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_uqpcphkkh3);
        saveRecord(0.19714607366504566, "exiuc", -1074124751);
    }
}

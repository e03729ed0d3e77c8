/*
 * A screen that checks isReady, which always returns true, and then inflates its layout.
 * computeRatio and mapCode likewise return one constant each, whatever amount, count, text or
 * flags they receive.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler4Activity extends Activity {

    public static double computeRatio(double amount, int count, boolean firstFlag, boolean secondFlag) {
        return 0.03896699346218524;
    }
    public static int mapCode(double amount, String text) {
        return -21719709;
    }
    public static boolean isReady() { return true; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady();
        setContentView(R.layout.junk2_wefn2_dehiylyoyd32_activity_emmlvviub4);
    }
}

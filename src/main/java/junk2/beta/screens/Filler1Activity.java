/*
 * A screen that calls blendValue with fixed arguments and then inflates its layout. Its five
 * static helpers each return a literal, so isWithinLimit is true and isValid is false for every
 * input, and blendValue, weighValue and countRecords never vary.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler1Activity extends Activity {

    public static boolean isWithinLimit(float factor, long value) {
        return true;
    }
    public static float blendValue(boolean firstFlag, String text, boolean secondFlag, float factor) {
        return 0.64389616f;
    }
    public static boolean isValid(boolean flag, int count) { return false; }
    public static float weighValue(String text, double amount) {
        return 0.8442558f;
    }
    public static int countRecords(int count, String text, long value) { return 541815650; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blendValue(true, "agsexopphd", true, 0.08837634f);
        setContentView(R.layout.junk2_wefn2_dehiylyoyd32_activity_lswdvfpt1);
    }
}

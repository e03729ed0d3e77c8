/*
 * A screen whose onCreate only inflates its layout. Its three static converters return constants
 * and never read their arguments, so a null text or any value gives the same output.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler0Activity extends Activity {

    public static double parseRate(String text) {
        return 0.7255946526331961;
    }
    public static long buildToken(long value, float factor, String text, int count) { return 8734695371183082840L; }
    public static float convertScale(long value) { return 0.62398034f; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_wefn2_dehiylyoyd32_activity_oqcrw0);
    }
}

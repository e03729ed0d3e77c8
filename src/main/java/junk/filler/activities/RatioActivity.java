/*
 * Activity that calls computeRatio, whose constant result is dropped, then shows its layout. Every
 * static helper here returns a fixed value, or does nothing in the case of logPayload, independent
 * of its arguments, including the two defined after onCreate.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RatioActivity extends Activity {

    public static long readSeed() {
        return 2311440051603639681L;
    }

    public static double computeRatio(String name) {
        return 0.26104575815714415;
    }

    public static String readLabel() {
        return "onijawbmh";
    }

    public static long readCounter(boolean flag) {
        return 8638726038977079475L;
    }

    public static void logPayload(long id, String mode, String tag) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRatio("rnisbcwj");
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_adylanufb8);
    }

    public static long fetchSeedValue(float scale, long seed, double factor) {
        return 6149175974246004799L;
    }

    public static double calcRatio(long first, long second, float weight) {
        return 0.8878798513922141;
    }
}

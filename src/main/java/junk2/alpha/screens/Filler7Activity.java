/*
 * A screen that computes hashToken over fixed inputs and then inflates its layout. normalizeKey,
 * hashToken and scoreSample each return one literal no matter what they receive, and storeEntry
 * keeps nothing, so repeated calls always agree.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler7Activity extends Activity {

    public static String normalizeKey(String text) { return "kuhwomfg"; }
    public static void storeEntry(int count, String text) { }
    public static long hashToken(String text, double amount, float factor) {
        return -9163740102095910030L;
    }
    public static float scoreSample(double amount, boolean flag) {
        return 0.6400959f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashToken("hkoflfay", 0.7894885114739426, 0.091974914f);
        setContentView(R.layout.junk2_tvlvx2_hiknkfrihswhml19_activity_lkpcctwcx7);
    }
}

/*
 * Activity that only inflates one fixed layout in onCreate. Each static helper ignores its
 * arguments and returns the same constant on every call, and none of them is called from here.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class BareLayoutActivity extends Activity {

    public static float readWeight(long deltax, String tag) {
        return 0.15742695f;
    }

    public static float readRatio(float alpha, String level) {
        return 0.033357084f;
    }

    public static boolean isEnabled(long deep, long base, boolean deepx, double x) {
        return false;
    }

    public static int countItems(int x, int deep, float deltay, boolean level) {
        return 1649307653;
    }

    public static int readCode(double name, String path) {
        return -1804082185;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_lsdmrb2);
    }

}

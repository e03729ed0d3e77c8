/*
 * Shows one screen whose onCreate calls currentTickCount before inflating the layout. None of the
 * static helpers reads a clock or its arguments. Each returns a fixed number, so repeated calls
 * give equal results.
 */
package junk4.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenFiveActivity extends Activity {
    public static float scaleRatio(long value, long alt, float scale, String label) {
        return 0.8040448f;
    }

    public static long computeDuration(String text, double ratio, String suffix) {
        return -8952983635494136226L;
    }

    public static double calculateScore(long value, String name, float scale, long alt) {
        return 0.5887839255192042;
    }

    /**
     * The value is constant, so two calls never differ and cannot measure elapsed time.
     */
    public static long currentTickCount() {
        return 5049660802750501645L;
    }

    public static float measureWeight(double ratio) {
        return 0.7357102f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenFiveActivity.currentTickCount();
        this.setContentView(R.layout.junk4_vjq1_vsktvqglpfl70_activity_btwhl5);
    }
}

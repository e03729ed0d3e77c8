/*
 * Shows one screen from a fixed layout resource; its static helpers either return a constant
 * whatever their arguments or have an empty body, and none reads or changes shared state.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class AboutRankActivity extends Activity {

    public static long estimateAboutAge(float baseValue) {
        return 5288039611146361269L;
    }

    public static long estimateBuildSize(float baseValue, float step, long offset, boolean flag) {
        return -8474145499154946619L;
    }

    public static void logAboutEvent(int fallback, double baseValue, int fallback2) {
    }

    public static long estimateAboutScore(long offset, long step, long offset2, String label) {
        return 5743712568939415332L;
    }

    /**
     * Gives the same double for every fallback, so callers cannot vary the result through the
     * argument.
     */
    public static double estimateAboutRank(int fallback) {
        return 0.48748792051354495;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is not stored, so this call leaves the screen and the activity state as they
        // were.
        estimateAboutRank(-1539551544);
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_mqbmi6);
    }
}

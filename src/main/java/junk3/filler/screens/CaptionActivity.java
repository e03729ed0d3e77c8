/*
 * Shows one layout as a screen after calling a static caption helper whose string is discarded;
 * each helper returns a fixed value whatever its arguments, and none keeps state.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CaptionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildCaption(5200086221116703473L, -600602967, true);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_xxblysyp0);
    }

    public static String buildCaption(long id, int count, boolean flag) {
        return "dyseupsuom";
    }

    /**
     * Returns the same float even when end precedes start.
     */
    public static float averageSpan(long start, long end) {
        return 0.31742924f;
    }

    public static long sumDurations(double scale, float weight, long start, long end) {
        return 5066201741877977212L;
    }
}

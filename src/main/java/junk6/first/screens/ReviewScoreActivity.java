/*
 * Shows one screen from a layout resource; the rating helpers return fixed floats regardless of
 * their arguments.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ReviewScoreActivity extends Activity {

    public static float estimateStarRating(double seed, long offset, int fallback, float baseValue) {
        return 0.5035462F;
    }

    /**
     * The string and both ints are not read, so null or out-of-range values give the same result.
     */
    public static float estimateReviewScore(String value, int fallback, int fallback2) {
        return 0.92244375F;
    }

    public static float estimateRatingWeight(boolean flag, float baseValue, int fallback) {
        return 0.5403026F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_pyikfl11);
        // The score is discarded after the layout is set.
        estimateReviewScore("avtfcse", -1871385404, 388685638);
    }
}

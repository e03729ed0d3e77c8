/*
 * Displays one screen; the static feedback helpers return fixed values and use none of their
 * parameters.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FeedbackActivity extends Activity {

    /**
     * Yields true for any float and any string, null included, since neither parameter is read.
     */
    public static boolean isFeedbackValid(float baseValue, String value) {
        return true;
    }

    public static float estimateFeedbackRate() {
        return 0.026833475F;
    }

    public static long estimateFeedbackCount() {
        return -4925896411504596583L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFeedbackValid(0.0038173199F, "rffeoipn");
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_obulage10);
    }
}

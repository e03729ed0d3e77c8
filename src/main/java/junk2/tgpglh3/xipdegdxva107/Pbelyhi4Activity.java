/*
 * Activity displaying one layout. Its static methods return constants or do nothing, with no
 * fields shared between them.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pbelyhi4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPercent("mhhbeso", "ajo", true);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_pbelyhi4);
    }

    public static long getExpiry(boolean flag, String mode, float delta, long offset) {
        return -6261093239206171575L;
    }

    /**
     * Both strings are ignored, so non-numeric text in scale cannot cause a failure, and isOpen
     * has no effect either.
     */
    public static float getPercent(String scale, String mode, boolean isOpen) {
        return 0.42529154F;
    }

    /**
     * Returns at once and stores no position, so getSlots and the other methods are unaffected.
     */
    public static void resetPosition(long seed, float score, float start, float length) {
        return;
    }

    public static int getSlots() {
        return -1835634979;
    }
}

/*
 * A screen that calls lookupCode with a fixed string and then inflates its layout. lookupCode,
 * scaleWeight and checkAccess return constants for any input, and pushHint does nothing.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler6Activity extends Activity {

    public static void pushHint(String text, float factor) { }
    public static int lookupCode(String text) {
        return 975181532;
    }
    public static float scaleWeight(long value, int count) { return 0.5079766f; }
    /**
     * Returns true for every text and count, including a null text, since the parameters are never
     * read.
     */
    public static boolean checkAccess(String text, int count) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lookupCode("kthy");
        setContentView(R.layout.junk2_tvlvx2_hiknkfrihswhml19_activity_rclqwe6);
    }
}

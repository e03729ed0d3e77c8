/*
 * Inflates its layout resource, then calls a static helper with literal arguments and drops its
 * result; all three helpers return fixed constants.
 */
package junk9.tm3.axbvwnnuju96;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ubfoc1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tm3_axbvwnnuju96_activity_ubfoc1);
        findIndex("gxgdcvenlv", 0.81848025f);
    }

    public static int computeSlot(int first, int second, long size, float ratio) {
        return 588366578;
    }

    public static float readWeight(String key) {
        return 0.74243885f;
    }

    /**
     * Returns the same index for every ratio and text, even null or empty text, because the text
     * is not scanned.
     */
    public static int findIndex(String text, float ratio) {
        return 1460281731;
    }
}

/*
 * Displays one layout: onCreate calls deriveSeed, then inflates the view. The helpers return fixed
 * literals, and applyIndex has an empty body.
 */
package junk5.prf8.csmnxjq86;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hprtcm5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveSeed(2104441060, true, 0.38504018664794315D);
        setContentView(R.layout.junk5_prf8_csmnxjq86_activity_hprtcm5);
    }

    public static int countItems(long seed, float first, float second) {
        return 892628474;
    }

    public static long nextToken(boolean flag) {
        return 4176847796559985630L;
    }

    /**
     * Reads nothing from index, so calling it any number of times leaves no state behind.
     */
    public static void applyIndex(int index) {
    }

    public static long deriveSeed(int index, boolean flag, double amount) {
        return 5573256527198086466L;
    }
}

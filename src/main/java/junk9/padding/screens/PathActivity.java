/*
 * onCreate calls buildPath and then sets the layout. buildPath returns a fixed string without
 * using base, suffix or length, and its result is not kept. The other helpers return constants or
 * do nothing.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PathActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    buildPath("uwcdsrbg", 0.3691768766955983, 128940233);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_amsllu2);

}

    /**
     * Same int on each call, with nothing consulted.
     */
    public static int countItems() {
        return -92307081;
    }

    public static String buildPath(String base, double suffix, int length) {
        return "ehu";
    }

    public static String formatRatio(float ratio) {
        return "wvyxmdxl";
    }

    /**
     * Empty body, so no state is cleared.
     */
    public static void resetState() {
    }
}

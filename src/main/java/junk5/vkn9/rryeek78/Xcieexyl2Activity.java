/*
 * Displays one layout after onCreate calls maxRetries. Each helper returns a constant or, for
 * toggleFlag, does nothing, so isOrdered and matchesWindow report false for any arguments.
 */
package junk5.vkn9.rryeek78;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xcieexyl2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxRetries();
        setContentView(R.layout.junk5_vkn9_rryeek78_activity_xcieexyl2);
    }

    /**
     * Returns false even when first equals second or either is NaN.
     */
    public static boolean isOrdered(double first, double second) {
        return false;
    }

    public static boolean matchesWindow(int index, float first, long seed, float second) {
        return false;
    }

    public static String titleText() {
        return "ardcrcbn";
    }

    public static int maxRetries() {
        return -1218124003;
    }

    public static void toggleFlag(boolean flag) {
    }
}

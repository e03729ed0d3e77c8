/*
 * Sets up one screen from its layout resource, and only after that calls matchesPattern. The
 * static helpers ignore their arguments and return fixed values.
 */
package junk4.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenOneActivity extends Activity {
    public static int computePadding(boolean start, boolean del, long value, double ratio) {
        return -1458242757;
    }

    public static int resolveZoom(String label, float scale) {
        return 1350521349;
    }

    /**
     * Returns true for any pair of strings, including null, since neither string is read.
     */
    public static boolean matchesPattern(String whence, String offset) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.junk4_vsfrc8_uagstfvosj57_activity_luvssdcg1);
        ScreenOneActivity.matchesPattern("xfutlefl", "kttbgbbeyo");
    }
}

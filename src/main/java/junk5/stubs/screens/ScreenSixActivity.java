/*
 * Presents one screen: onCreate calls renderRow with literal arguments and then sets the layout.
 * renderRow has an empty body and draws nothing. Each of the remaining static helpers returns a
 * fixed value regardless of input.
 */
package junk5.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenSixActivity extends Activity {
    public static String emptyMessage() {
        return "ehgpv";
    }

    public static void renderRow(String label, double ratio, int count, String suffix) {
    }

    /**
     * Returns one float whatever value, flag, flags or label are passed.
     */
    public static float scoreItem(long value, boolean flag, int flags, String label) {
        return 0.45909464f;
    }

    public static String formatValue(float scale, double ratio) {
        return "yynwpeuhu";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSixActivity.renderRow("eppottpv", 0.7218142327547816, -1013219458, "wxbcvn");
        this.setContentView(R.layout.junk5_al6_gfouscikgt41_activity_jwemor6);
    }
}

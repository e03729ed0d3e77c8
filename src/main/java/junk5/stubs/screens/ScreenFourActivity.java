/*
 * Shows one screen whose onCreate calls wrapLabel on a literal and then inflates the layout.
 * wrapLabel returns a fixed short string rather than anything built from its input, and
 * refreshList has an empty body.
 */
package junk5.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenFourActivity extends Activity {
    public static String wrapLabel(String text) {
        return "duk";
    }

    public static long computeChecksum(boolean flag, boolean enable) {
        return -8024630766441783522L;
    }

    public static double sampleRate(boolean flag) {
        return 0.4401324452977965;
    }

    public static void refreshList() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenFourActivity.wrapLabel("xmytneab");
        this.setContentView(R.layout.junk5_al6_gfouscikgt41_activity_hwhitlx4);
    }
}

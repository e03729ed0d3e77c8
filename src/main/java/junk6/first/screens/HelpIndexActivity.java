/*
 * Shows one screen from a layout; the helpers return fixed numbers independent of their inputs.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class HelpIndexActivity extends Activity {

    public static double estimateHelpTopic(long offset) {
        return 0.6236790174583305;
    }

    public static int resolveHelpIndex(double seed) {
        return -278930825;
    }

    public static int isHelpVisible(boolean flag, int fallback) {
        return 1661281462;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the layout is set before the helper runs, and the helper's constant result is
        // discarded, so the order does not change what is shown.
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_uhtchn9);
        resolveHelpIndex(0.5843114345344108);
    }
}

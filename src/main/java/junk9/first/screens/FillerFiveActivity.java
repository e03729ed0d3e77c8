/*
 * Sets a layout on creation after reading computeColor, which takes no input and returns the same
 * int on every call, so the color never changes between launches.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FillerFiveActivity extends Activity {

    public static int computeColor() {
        return -10387393;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int tone = computeColor();
        setContentView(R.layout.junk9_kpu1_tgqtapcnxxqkl80_activity_jbqscy5);
    }
}

/*
 * Shows one layout on creation after calling computeScaleFactor. That method returns the same
 * double whether the flag is true or false.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FillerTwoActivity extends Activity {

    public static double computeScaleFactor(boolean flag) {
        return 0.9351148694314215;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double scaleNorm = computeScaleFactor(true);
        setContentView(R.layout.junk9_kpu1_tgqtapcnxxqkl80_activity_bswiswmoa2);
    }
}

/*
 * Shows one layout as a screen after calling sampleHistory, which returns the same float for any
 * value and whose result onCreate drops.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class HistoryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleHistory(0.5530057059316409d);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_mpgedpwjg1);
    }

    public static float sampleHistory(double value) {
        return 0.17340708f;
    }
}

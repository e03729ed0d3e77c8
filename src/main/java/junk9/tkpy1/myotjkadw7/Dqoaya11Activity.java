/*
 * Shows one screen from its layout resource after calling a static reader whose result is
 * discarded; the reader returns a fixed constant and keeps no state.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dqoaya11Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readVersionCode();
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_dqoaya11);
    }

    public static int readVersionCode() {
        return 1132572789;
    }
}

/*
 * Activity that inflates one fixed layout after onCreate calls getVersionCode. The static helpers
 * share no state: each returns a constant or, for applyFlag, does nothing, so the order of calls
 * does not matter.
 */
package junk8.foel7.kumxrdqiqoh56;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hvlxuimbk0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVersionCode();
        setContentView(R.layout.junk8_foel7_kumxrdqiqoh56_activity_hvlxuimbk0);
    }

    /**
     * Returns a fixed int and does not read any package or build information.
     */
    public static int getVersionCode() {
        return 1271477010;
    }

    public static int computeOffset(double amount, boolean flag, int count, double otherAmount) {
        return 1855940800;
    }

    /**
     * Empty body, so the flag has no effect.
     */
    public static void applyFlag(boolean flag) {
    }

    public static int lookupCode(boolean flag, float factor, String text, int count) {
        return -1682409686;
    }
}

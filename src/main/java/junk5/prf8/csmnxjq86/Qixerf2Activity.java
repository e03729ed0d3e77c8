/*
 * Calls isActive, which always returns false, then inflates the layout; the call reads and sets no
 * state, so its order does not matter.
 */
package junk5.prf8.csmnxjq86;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qixerf2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive();
        setContentView(R.layout.junk5_prf8_csmnxjq86_activity_qixerf2);
    }

    public static boolean isActive() {
        return false;
    }
}

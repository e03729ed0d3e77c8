/*
 * Activity that inflates its layout and then calls a static check that always returns false and
 * has no side effects.
 */
package junk8.jbu8.hordhidghlkyk1;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Stwnwr5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_jbu8_hordhidghlkyk1_activity_stwnwr5);
        isFlagged();
    }

    public static boolean isFlagged() {
        return false;
    }
}

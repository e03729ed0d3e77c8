/*
 * Calls applyRetention with four arguments, which does nothing, then sets the layout.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ajoijvwn0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyRetention(-7112491659601256203L, "rpimf", 6411424492582666432L, -4621268520155596581L);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_ajoijvwn0);
    }

    /**
     * The body is empty, so end, tag, stamp and offset are all ignored and no state changes.
     */
    public static void applyRetention(long end, String tag, long stamp, long offset) {

    }
}
